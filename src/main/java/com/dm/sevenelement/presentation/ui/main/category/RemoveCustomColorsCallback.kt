/*
 * Only logs the outcome of removing a custom color and changes no state. Success is logged with
 * the item id and color hex, and failure with the exception message.
 */
package com.dm.sevenelement.presentation.ui.main.category

import timber.log.Timber

internal class RemoveCustomColorsCallback(
    private val id: String?,
    private val colorHex: String?
): (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess){
            Timber.d("CategoryViewModel -> Successfully removed color, id: $id, color: $colorHex")
        }
        if (result.isFailure){
            result.exceptionOrNull()?.let {
                Timber.d("CategoryViewModel -> Failed to remove custom color: ${it.message}")
            }
        }
    }
}
