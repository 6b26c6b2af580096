/*
 * Shows selectable font styles in ItemFontBinding rows and passes each tap to onSelectStyle with
 * the style and its position. Rows are matched for diffing by style id and selection state, and
 * their contents are compared with StyleUIItem equality.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dm.sevenelement.databinding.ItemFontBinding
import com.dm.sevenelement.presentation.models.StyleUIItem

class FontStylesAdapter() : ListAdapter<StyleUIItem, StyleViewHolder>(DiffCallback()) {
    var onSelectStyle: ((StyleUIItem, position: Int) -> Unit)? = null
        set(value) {
            field = value
            // Written to StyleViewHolder's class-level slot, so it is shared by every
            // StyleViewHolder, and the last adapter whose property is set receives all taps.
            StyleViewHolder.onSelectStyle = { style, index -> onSelectStyle?.invoke(style, index) }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ItemFontBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<StyleUIItem>() {
        override fun areItemsTheSame(oldItem: StyleUIItem, newItem: StyleUIItem): Boolean {
            // When the selection moves, both the old and the new selected rows count as removed
            // and reinserted, not changed.
            return oldItem.style.id == newItem.style.id &&
                    oldItem.isSelected == newItem.isSelected
        }

        override fun areContentsTheSame(oldItem: StyleUIItem, newItem: StyleUIItem): Boolean {
            return oldItem == newItem
        }
    }
}
