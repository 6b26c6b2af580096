/*
 * Loads the categories screen's data and publishes it as state flows for the UI to collect.
 * getAllContent reads the locales, then the category hash list, then the content. It stores the
 * raw categories in cats and the config in appConfig, then passes cats to the private
 * getFavoriteCategories(cats), which checks each category against the stored favorites. Adding or
 * removing a favorite rebuilds both the favorites flow and the categories flow from cats, so
 * favorite flags only appear on categories after a successful load has filled cats.
 */
package com.dm.sevenelement.presentation.ui.main.categories

import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.data.models.AppConfig
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.domain.usecases.categories.AddCategoryToFavoritesUseCase
import com.dm.sevenelement.domain.usecases.categories.GetAllContentUseCase
import com.dm.sevenelement.domain.usecases.categories.GetCategoryHashListUseCase
import com.dm.sevenelement.domain.usecases.categories.GetFavoriteCategoriesUseCase
import com.dm.sevenelement.domain.usecases.categories.RemoveCategoryFromFavoritesUseCase
import com.dm.sevenelement.presentation.models.category.CategoryAdapterItemType
import com.dm.sevenelement.presentation.models.category.CategoryItemType
import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CategoriesViewModel : BaseViewModel() {

    /**
     * CATEGORIES SCREEN
     * */

    internal val getAllContentUseCase = GetAllContentUseCase()

    private val addCategoryToFavoritesUseCase = AddCategoryToFavoritesUseCase()
    private val removeCategoryFromFavoritesUseCase = RemoveCategoryFromFavoritesUseCase()
    private val getFavoriteCategoriesUseCase = GetFavoriteCategoriesUseCase()

    private val categoryHashUseCase = GetCategoryHashListUseCase()

    /**
     * Favorites as UI items, each with isFavorite true, replaced as a whole on each successful
     * favorites read.
     */
    var favorites = MutableStateFlow(emptyList<CategoryItemType>())
    /**
     * Every entry of cats as a UI item with its favorite flag; a non-empty value is what
     * getAllContent treats as already loaded.
     */
    var categories = MutableStateFlow(emptyList<CategoryItemType>())

    var appConfig: MutableStateFlow<AppConfig?> = MutableStateFlow(null)

    /**
     * Set at the start of a swipe refresh and cleared when the content call returns, on success or
     * on error.
     */
    var isRefreshing = MutableStateFlow(false)

    /**
     * Last successfully loaded categories, kept so favorite changes can rebuild the categories
     * flow without another content request; empty until the first successful load.
     */
    var cats: List<Category> = emptyList()

    //  NAV
    fun startCategoryScreen(data: CategoryUIItem) {
        router.navigateTo(Screens.categoryScreen(data))
    }

    fun getAllContent(isSearch: Boolean, isSwipedToRefresh: Boolean = false) {

        resetErrorState()

        // Already Loaded
        if (categories.value.isNotEmpty() && !isSwipedToRefresh) {
            // Only the favorite flags are re-read for the cached cats; getAllContentUseCase is not
            // called.
            this.getFavoriteCategories(cats)
            return
        }

        // Refreshing
        if (isSwipedToRefresh) {
            // Clearing first means a non-swipe call made while this refresh runs does not take the
            // already-loaded shortcut.
            clearCategories()
            isRefreshing.value = true
        }

        viewModelScope.launch {

            val locale = readLocaleList()
            Timber.d("getAllContent - readCategoryLocales collect...")
            // Content is requested once the hash list is read. A read list is passed as hashList
            // together with the same locales.
            categoryHashUseCase.invoke(
                GetCategoryHashListUseCase.Params(locale.toList(), true)
            ) { listResult ->

                // Without a hash list the content still loads, with no remote hashes.
                val list = listResult.getOrNull()

                getAllContentUseCase.invoke(
                    GetAllContentUseCase.Params(
                        isSearch = isSearch,
                        isSwipeToRefreshPressed = isSwipedToRefresh,
                        localeList = locale.toList(),
                        categoryHashList = if (listResult.isSuccess) list!!.list else emptyList()
                    )
                ) { result ->
                    if (result.isSuccess) {
                        val data = result.getOrNull()
                        isRefreshing.value = false
                        appConfig.value = data!!.appConfig
                        cats = data.list
                        // The categories flow is set only inside the favorites callback, so if
                        // that read fails it keeps its old value, or stays empty after a swipe
                        // refresh.
                        getFavoriteCategories(data.list)
                    }
                    result.exceptionOrNull()?.let { error ->
                        error.printStackTrace()
                        // On error, cats and appConfig keep their previous values.
                        handleRetrofitError(error)
                        isRefreshing.value = false
                    }
                }
            }
        }
    }

    /**
     * Stores the category as a favorite and, on success, rebuilds both flows.
     */
    fun addToFavorites(category: Category) {
        addCategoryToFavoritesUseCase.invoke(
            AddCategoryToFavoritesUseCase.Params(category)
        ) { result ->
            if (result.isSuccess) {
                // Rebuilds the favorites list and the categories' isFavorite flags.
                getFavoriteCategories()
                getFavoriteCategories(cats)
            }
        }
    }

    /**
     * Same flow as addToFavorites, but the favorite is identified by id alone.
     */
    fun removeFromFavorites(categoryId: String) {
        removeCategoryFromFavoritesUseCase.invoke(
            RemoveCategoryFromFavoritesUseCase.Params(categoryId)
        ) { result ->
            if (result.isSuccess) {
                getFavoriteCategories()
                getFavoriteCategories(cats)
            }
        }
    }

    // Cats
    private fun getFavoriteCategories(cats: List<Category>) {
        // Each category in cats becomes a CategoryUIItem whose isFavorite is true when any stored
        // favorite has the same id. Example: cats A, B, C with favorites [B] gives flags false,
        // true, false. Order follows cats, and favorites that are not in cats are left out.
        getFavoriteCategoriesUseCase.invoke { result ->
            if (result.isSuccess) {
                val favorite = result.getOrNull()!!
                val newItemList = mutableListOf<CategoryItemType>()
                cats.forEach { category ->
                    val itemType = CategoryUIItem(
                        category = category,
                        isFavorite = favorite.firstOrNull { it.id == category.id } != null,
                        type = CategoryAdapterItemType.CATEGORY
                    )
                    newItemList.add(itemType)
                }
                categories.value = newItemList
            }
        }
    }

    // Fav
    fun getFavoriteCategories() {
        // Builds the favorites flow straight from the stored favorites, in the order the use case
        // returns them, with every flag true and no need for cats.
        getFavoriteCategoriesUseCase.invoke { result ->
            if (result.isSuccess) {
                val favorite = result.getOrNull()!!
                val newItemList = mutableListOf<CategoryItemType>()
                favorite.forEach { category ->
                    val itemType = CategoryUIItem(
                        category = category,
                        isFavorite = true,
                        type = CategoryAdapterItemType.CATEGORY
                    )
                    newItemList.add(itemType)
                }
                favorites.value = newItemList
            }
        }
    }

    /**
     * cats is left untouched, so favorite changes can still rebuild the list from it.
     */
    fun clearCategories() {
        categories.value = emptyList()
    }

    fun openSubscriptionScreen() {
        router.navigateTo(Screens.payWallScreen())
    }
}
