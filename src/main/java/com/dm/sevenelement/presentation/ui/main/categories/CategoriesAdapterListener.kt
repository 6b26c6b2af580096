/*
 * Callbacks for toggling a favorite by id and for selecting a category.
 */
package com.dm.sevenelement.presentation.ui.main.categories

import com.dm.sevenelement.data.models.Category

interface CategoriesAdapterListener {

    fun onFavoriteClicked(categoryId: String)

    fun onSelectCategory(category: Category)

}
