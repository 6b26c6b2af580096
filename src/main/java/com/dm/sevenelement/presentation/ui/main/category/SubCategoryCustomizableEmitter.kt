/*
 * Emits the Boolean fixed at construction into the model's isCustomizable flow when invoked.
 */
package com.dm.sevenelement.presentation.ui.main.category

internal class SubCategoryCustomizableEmitter(private val model: CategoryViewModel, private val value: Boolean) {
    suspend operator fun invoke() {
        model.isCustomizable.emit(value)
    }
}
