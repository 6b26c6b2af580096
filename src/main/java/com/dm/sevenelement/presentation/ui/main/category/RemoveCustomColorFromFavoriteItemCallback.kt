/*
 * Callback for removing a favorite item's custom color that discards the result.
 */
package com.dm.sevenelement.presentation.ui.main.category

object RemoveCustomColorFromFavoriteItemCallback : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {}
}
