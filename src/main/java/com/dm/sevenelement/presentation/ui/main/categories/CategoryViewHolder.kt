/*
 * Binds one category row: a title localized through LocaleHelper, a black-and-white image loaded
 * with Glide, and a favorite toggle. Taps on the row and on the favorite button go to the
 * Callbacks object the adapter supplies.
 */
package com.dm.sevenelement.presentation.ui.main.categories

import com.bumptech.glide.Glide
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.databinding.ItemCategoryBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder
import com.dm.sevenelement.utils.LocaleHelper

/**
 * Each bind sets new click listeners, so a recycled row does not keep the handlers of the item it
 * showed before.
 */
class CategoryViewHolder(private val binding: ItemCategoryBinding, private val callbacks: Callbacks) :
    BaseViewHolder<CategoryUIItem>(binding) {

    /**
     * One set per adapter, shared by that adapter's rows. Assigning one replaces the handler for
     * all rows of that list.
     */
    class Callbacks {
        /**
         * Receives the whole UI item of the tapped row.
         */
        var onSelectCategory: ((CategoryUIItem) -> Unit)? = null
        /**
         * Receives the category and its favorite state after the toggle.
         */
        var onFavoriteClicked: ((Category, Boolean) -> Unit)? = null
    }

    override fun bind(item: CategoryUIItem) {

        /**
         * MAIN
         * */

        binding.tvTitle.text = LocaleHelper.getLocalizedCategoryName(itemView.context, item.category)
        Glide.with(itemView.context)
            .load(item.category.bwImage)
            .into(binding.ivContent)

        /**
         * FAVORITE
         * */

        binding.btnFavorite.apply {
            // Set on every bind because a recycled row may still show the icon of another item.
            setImageResource(
                if (item.isFavorite)
                    R.drawable.ic_favorite_active_new
                else
                    R.drawable.ic_favorite_inactive_new
            )
            setSafeOnClickListener {
                // The icon is picked before the flag flips, so it shows the opposite of the old
                // state: isFavorite true shows the inactive icon, and the flag then becomes false.
                setImageResource(
                    if (item.isFavorite) {
                        R.drawable.ic_favorite_inactive_new
                    } else {
                        R.drawable.ic_favorite_active_new
                    }
                )
                // Flipping the item itself means a rebind of the same object shows the new state
                // before the view model publishes new lists.
                item.isFavorite = !item.isFavorite
                // The handler gets the new state, so true means the category was just added.
                callbacks.onFavoriteClicked?.invoke(item.category, item.isFavorite)
            }
        }

        /**
         * NAVIGATION
         * */

        itemView.setSafeOnClickListener {
            callbacks.onSelectCategory?.invoke(item)
        }
    }
}
