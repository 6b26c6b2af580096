/*
 * Handles the result of saving a custom color for a category by logging it and, on success,
 * reloading the view model's custom colors.
 */
package com.dm.sevenelement.presentation.ui.main.category

import timber.log.Timber

internal class SaveCategoryColorCallback(
    private val itemId: String,
    private val colorHex: String,
    private val model: CategoryViewModel,
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.onSuccess {
            Timber.d("CategoryViewModel -> Successfully saved color for category, id: $itemId, color: $colorHex")
            // Colors are reloaded only after a successful save; on failure nothing else changes
            // here.
            model.getAllCustomColors(false)
        }
        result.onFailure { error ->
            Timber.d("CategoryViewModel -> Failed to save custom color: ${error.message}")
        }
    }
}
