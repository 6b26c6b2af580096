/*
 * A filterable list adapter for category rows. Every view type is inflated as a
 * CategoryViewHolder, and each holder shares one callbacks object. The public listener properties
 * feed that object through wrappers. onFilter narrows the list by matching title text.
 */
package com.dm.sevenelement.presentation.ui.main.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.databinding.ItemCategoryBinding
import com.dm.sevenelement.presentation.models.category.CategoryAdapterItemType
import com.dm.sevenelement.presentation.models.category.CategoryItemType
import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder
import com.dm.sevenelement.presentation.ui.base.FilterableListAdapter
import java.util.Locale

class CategoriesAdapter : FilterableListAdapter<CategoryItemType, BaseViewHolder<*>>(DiffCallback()), Filterable {

    class DiffCallback : DiffUtil.ItemCallback<CategoryItemType>() {

        /**
         * Favorite or customizable changes make DiffUtil treat a row as a different item rather
         * than rebinding it. Any pair that is not two CategoryUIItem values counts as the same
         * item.
         */
        override fun areItemsTheSame(old: CategoryItemType, new: CategoryItemType): Boolean {
            return when {
                old is CategoryUIItem && new is CategoryUIItem -> {
                    old.category.id == new.category.id &&
                    old.isFavorite == new.isFavorite &&
                    old.category.isCustomizable == new.category.isCustomizable
                }
                else -> true
            }
        }

        override fun areContentsTheSame(old: CategoryItemType, new: CategoryItemType): Boolean {
            return old == new
        }

    }

    /**
     * This adapter's own callbacks, shared by its holders; each adapter instance keeps its own.
     */
    private val callbacks = CategoryViewHolder.Callbacks()

    var onSelectCategory: ((CategoryUIItem) -> Unit)? = null
        set(value) {
            field = value
            // The wrapper reads onSelectCategory when it is invoked, so reassigning the property
            // takes effect at once. When the property is null, a click does nothing.
            callbacks.onSelectCategory = { category: CategoryUIItem ->
                onSelectCategory?.let {
                    it(category)
                }
            }
        }

    var onFavoriteClicked: ((Category, Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Like onSelectCategory, this forwards to whatever listener is current and ignores
            // clicks while it is null.
            callbacks.onFavoriteClicked = { category: Category, isFavorite: Boolean ->
                onFavoriteClicked?.let {
                    it(category, isFavorite)
                }

            }
        }

    /**
     * JvmName stops these functions from clashing on the JVM with the property setters of the same
     * name and signature.
     */
    @JvmName("setOnSelectCategoryListener") fun setOnSelectCategory(listener: (CategoryUIItem) -> Unit) { onSelectCategory = listener }
    @JvmName("setOnFavoriteClickedListener") fun setOnFavoriteClicked(listener: (Category, Boolean) -> Unit) { onFavoriteClicked = listener }

    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from the item's type value, which onCreateViewHolder then
        // matches.
        return currentList[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Both branches build the same holder, so an unknown view type still produces a
        // CategoryViewHolder.
        return when (viewType) {
            CategoryAdapterItemType.CATEGORY.value -> {
                CategoryViewHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    callbacks
                )
            }
            else -> {
                CategoryViewHolder(
                    ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    callbacks
                )
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder<*>, position: Int) {
        when (viewHolder) {
            is CategoryViewHolder -> {
                // This assumes the item at a CategoryViewHolder's position is a CategoryUIItem.
                // Any other holder type is left unbound.
                viewHolder.bind(currentList[position] as CategoryUIItem)
            }
        }
    }




    /**
     * Only CATEGORY items stay. A match needs any title whose non-null name contains the
     * constraint, ignoring case under Locale.ROOT, so "ox" matches "Oxygen". Items with no titles,
     * or only null names, never match.
     */
    override fun onFilter(list: List<CategoryItemType>, constraint: String): List<CategoryItemType> {
        return list.filter {
            it.type == CategoryAdapterItemType.CATEGORY && (it as CategoryUIItem).category.titles.any { categoryTitle ->
                categoryTitle.name?.lowercase(Locale.ROOT)?.contains(constraint.lowercase(Locale.ROOT))
                    ?: false
            }
        }
    }


}
