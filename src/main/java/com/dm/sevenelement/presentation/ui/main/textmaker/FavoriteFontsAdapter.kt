/*
 * Lists favorite fonts in rows inflated from ItemFontBinding, with the same id-and-flags diff
 * rules as the full font list. Taps reach the caller through a slot on the holder class, not
 * through state held by this adapter.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dm.sevenelement.databinding.ItemFontBinding
import com.dm.sevenelement.presentation.models.FontUIItem

class FavoriteFontsAdapter : ListAdapter<FontUIItem, FavoriteFontsViewHolder>(DiffCallback()) {

    var onSelectFont: ((FontUIItem, Int) -> Unit)? = null
        set(value) {
            field = value
            // The slot lives in the holder's companion and is shared by all adapters, so the last
            // adapter whose property is set receives taps from every FavoriteFontsViewHolder.
            FavoriteFontsViewHolder.onSelectFont = { font, position ->
                onSelectFont?.invoke(font, position)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteFontsViewHolder {
        val binding = ItemFontBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavoriteFontsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteFontsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<FontUIItem>() {
        /**
         * A change in the favorite or downloaded flag counts here as a different item.
         */
        override fun areItemsTheSame(oldItem: FontUIItem, newItem: FontUIItem): Boolean {
            return oldItem.font.id == newItem.font.id &&
                    oldItem.isFavorite == newItem.isFavorite &&
                    oldItem.font.isDownloaded == newItem.font.isDownloaded
        }

        override fun areContentsTheSame(oldItem: FontUIItem, newItem: FontUIItem): Boolean {
            return oldItem == newItem
        }
    }
}
