/*
 * Shows the profile screen's rows as a RecyclerView list. setItems replaces the list, and each
 * row's ProfileActionType value becomes its view type. Header rows get a title-only holder, and
 * every other type gets a clickable action holder. The action holder reports the row's type to the
 * listener set with setListener.
 */
package com.dm.sevenelement.presentation.ui.main.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemProfileActionBinding
import com.dm.sevenelement.databinding.ItemProfileHeaderBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.ProfileUIItem
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder

class ProfileAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setListener is called. Taps made before then do nothing.
     */
    private var listener: ProfileAdapterListener? = null

    private var items: List<ProfileUIItem> = emptyList()

    fun setListener(listener: ProfileAdapterListener) {
        this.listener = listener
    }

    fun setItems(items: List<ProfileUIItem>) {
        this.items = items
        // Redraws every row with no diffing, so each call rebinds the whole list.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a row of type Header returns 6, which onCreateViewHolder maps to the header
        // layout.
        return items[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ProfileActionType.Header.value) {
            return HeaderViewHolder(
                ItemProfileHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ViewHolder(
                ItemProfileActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Any item whose type is Header must be a ProfileUIItem.Header, or this cast throws.
            holder.bind(items[position] as ProfileUIItem.Header)
        } else if (holder is ViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HeaderViewHolder(
        private val binding: ItemProfileHeaderBinding
    ): BaseViewHolder<ProfileUIItem.Header>(binding) {

        override fun bind(item: ProfileUIItem.Header) {
            binding.tvTitle.text = item.title
        }

    }

    inner class ViewHolder(
        private val binding: ItemProfileActionBinding
    ): BaseViewHolder<ProfileUIItem>(binding) {

        override fun bind(item: ProfileUIItem) {
            binding.tvTitle.text = item.title

            binding.root.setSafeOnClickListener {
                // Sends only the row's type. The item itself does not reach the listener.
                listener?.onSelectAction(item.type)
            }
        }

    }

}
