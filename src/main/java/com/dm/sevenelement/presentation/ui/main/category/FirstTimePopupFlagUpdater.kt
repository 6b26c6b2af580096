/*
 * Stores the negated flag in needShowPopup, so passing true sets it to false.
 */
package com.dm.sevenelement.presentation.ui.main.category

internal class FirstTimePopupFlagUpdater(private val model: CategoryViewModel) {
    suspend operator fun invoke(value: Boolean) {
        model.needShowPopup.value = !value
    }
}
