/*
 * Emits the Boolean fixed at construction into the model's isCustomizable flow, suspending until
 * emit returns.
 */
package com.dm.sevenelement.presentation.ui.main.category

internal class CategoryCustomizableEmitter(private val model: CategoryViewModel, private val value: Boolean) {
    suspend operator fun invoke() {
        model.isCustomizable.emit(value)
    }
}
