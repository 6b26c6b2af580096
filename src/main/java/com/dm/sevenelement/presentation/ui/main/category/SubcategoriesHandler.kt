/*
 * Applies the subcategory list result to the model. On success it switches the action to loading
 * items within a subcategory, copies matching saved custom colors onto the subcategories and
 * publishes the list. On failure it reports the error. Refreshing is cleared in both branches.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.SubCategory
import timber.log.Timber

internal class SubcategoriesHandler(private val model: CategoryViewModel): (Result<List<SubCategory>>) -> Unit {
    override fun invoke(result: Result<List<SubCategory>>) {
        model.loading.value = false
        if (result.isSuccess) {
            val subCategories = result.getOrThrow()
            model.currentAction = CategoryViewModel.Action.GET_ITEM_IN_SUBCATEGORY
            Timber.e("CategoryViewModel getSubcategories -> Action is set to - ${model.currentAction.name}")
            Timber.d("CategoryViewModel -> GetSubCategoriesUseCase success... list size = ${subCategories.size}")
            subCategories.forEach { subCategory ->
                val color = model.customColors.firstOrNull { it.itemId == subCategory.id }
                color?.let {
                    subCategory.customColor = it.colorHex
                }
            }
            model.isRefreshing.value = false
            // Published after the color loop, so observers receive subcategories with colors
            // already applied.
            model.subcategories.value = subCategories
        }
        result.exceptionOrNull()?.let { e ->
            model.handleRetrofitError(e)
            model.isRefreshing.value = false
            Timber.d("CategoryViewModel -> GetSubCategoriesUseCase failure...")
        }
    }
}
