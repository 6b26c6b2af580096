/*
 * Shows ItemUIItem rows in a RecyclerView and binds each one through ItemsViewHolder together with
 * the adapter's Type. Listeners that callers assign are forwarded through one Callbacks object,
 * created once and shared by every holder, so holders reach the current listener whether they were
 * made before or after it was set. DiffCallback decides how rows change between lists, and
 * filtering returns the list unchanged.
 */
package com.dm.sevenelement.presentation.ui.main.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemItemBinding
import com.dm.sevenelement.presentation.models.ItemUIItem
import com.dm.sevenelement.presentation.ui.base.FilterableListAdapter

class ItemsAdapter(
    private val type: Type
) : FilterableListAdapter<ItemUIItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Callbacks go to this adapter's own `ItemsViewHolder.Callbacks`, shared by its holders.
     */
    private val callbacks = ItemsViewHolder.Callbacks()

    /**
     * The setter installs a lambda that reads onSelect at call time, so a later reassignment, or
     * null, takes effect without rebuilding any holders.
     */
    var onSelect: ((ItemUIItem) -> Unit)? =
        null
        set(value) {
            field = value
            callbacks.onSelect = {
                onSelect?.invoke(it)
            }
        }

    var onFavoriteClicked: ((ItemUIItem) -> Unit)? = null
        set(value) {
            field = value
            callbacks.onFavoriteClicked = {
                onFavoriteClicked?.invoke(it)
            }
        }

    var onChangeColorClicked: ((ItemUIItem, View, Int) -> Unit)? = null
        set(value) {
            field = value
            callbacks.onChangeColorClicked = { itemUIItem, view, position ->
                onChangeColorClicked?.invoke(itemUIItem, view, position)
            }
        }

    /**
     * JvmName keeps these functions from clashing on the JVM with the property setters, which have
     * the same names and signatures.
     */
    @JvmName("setOnSelectListener") fun setOnSelect(listener: (ItemUIItem) -> Unit) { onSelect = listener }
    @JvmName("setOnFavoriteClickedListener") fun setOnFavoriteClicked(listener: (ItemUIItem) -> Unit) { onFavoriteClicked = listener }
    @JvmName("setOnChangeColorClickedListener") fun setOnChangeColorClicked(listener: (ItemUIItem, View, Int) -> Unit) { onChangeColorClicked = listener }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ItemsViewHolder(binding, callbacks)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is skipped silently by the safe cast.
        val item = getItem(position)
        (holder as? ItemsViewHolder)?.bind(item, type)
    }

    class DiffCallback : DiffUtil.ItemCallback<ItemUIItem>() {
        /**
         * Identity includes the favorite state, custom colour and customizability, so a change in
         * any of them makes DiffUtil treat the row as removed and reinserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: ItemUIItem, newItem: ItemUIItem): Boolean {
            return oldItem.item.id == newItem.item.id
                    && oldItem.isFavorite == newItem.isFavorite
                    && oldItem.item.customColor == newItem.item.customColor
                    && oldItem.item.isCustomizable == newItem.item.isCustomizable
        }

        override fun areContentsTheSame(oldItem: ItemUIItem, newItem: ItemUIItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every constraint returns the input list unchanged.
     */
    override fun onFilter(list: List<ItemUIItem>, constraint: String): List<ItemUIItem> {
        return list
    }

    enum class Type {
        CATEGORY,
        FAVORITES
    }
}
