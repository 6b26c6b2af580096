/*
 * Handles the result of saving a subcategory's custom color: on success it updates the matching
 * cached subcategory and reloads all custom colors, and on failure it only logs.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.SubCategory
import timber.log.Timber

internal class SaveSubcategoryColorCallback(
    private val itemId: String,
    private val colorHex: String,
    private val model: CategoryViewModel,
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.onSuccess {
            // The matching subcategory is changed in place and the list value is not replaced; if
            // no item has this id, that step does nothing.
            Timber.d("CategoryViewModel -> Successfully saved color for subcategory, id: $itemId, color: $colorHex")
            // Обновляем локальный кеш subcategories
            model.subcategories.value.find { it.id == itemId }?.also { subcategory: SubCategory ->
                // Обновляем customColor
                subcategory.customColor = colorHex
            }
            // Custom colors are reloaded after the cached item has been updated.
            model.getAllCustomColors(false)
        }
        result.onFailure { error ->
            Timber.d("CategoryViewModel -> Failed to save custom color: ${error.message}")
        }
    }
}
