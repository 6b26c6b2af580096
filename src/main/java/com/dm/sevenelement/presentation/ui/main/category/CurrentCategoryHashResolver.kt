/*
 * Chooses how the model's current category hash is obtained. A category with subcategories asks
 * for a locally saved subcategory hash and passes the result to CurrentCategoryHashLocalHandler. A
 * category without subcategories fetches the hash through CategoryHashFetcher on the IO
 * dispatcher.
 */
package com.dm.sevenelement.presentation.ui.main.category

import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.domain.usecases.subcategories.GetLocalSavedSubCategoryHashUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CurrentCategoryHashResolver(
    private val category: Category,
    private val model: CategoryViewModel,
    private val subcategoryId: String
) {

    suspend operator fun invoke() {
        // A count of zero or less takes the fetch path, and subcategoryId is used only when the
        // count is positive.
        if (category.subCategoriesCount > 0) {
            model.getLocalSavedSubCategoryHashUseCase(
                GetLocalSavedSubCategoryHashUseCase.Params(
                    category.id,
                    subcategoryId
                ),
                CurrentCategoryHashLocalHandler(model)
            )
        } else {
            // invoke resumes in the caller's context only after the fetch and its refresh finish.
            withContext(Dispatchers.IO) {
               CategoryHashFetcher(model, category)()
            }
        }
    }
}
