/*
 * Callback for removing an item from favorites that ignores every outcome.
 */
package com.dm.sevenelement.presentation.ui.main.category

object RemoveItemFromFavoritesCallback : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {}

}
