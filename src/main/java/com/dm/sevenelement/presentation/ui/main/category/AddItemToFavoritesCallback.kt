/*
 * Result callback for adding an item to favorites that ignores every outcome.
 */
package com.dm.sevenelement.presentation.ui.main.category

object AddItemToFavoritesCallback : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {}
}
