/*
 * Callback for a Result<Unit> that does nothing with either success or failure.
 */
package com.dm.sevenelement.presentation.ui.main.category

/**
 * A stateless singleton, so one instance serves every call.
 */
internal object SetCustomColorToFavoriteItemCallback : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Результат намеренно игнорируется
    }
}
