/*
 * Shows SubsPlaceholderModel rows in a RecyclerView, each with an image and a title looked up by
 * resource name. setItems swaps the whole list and redraws every row. Rows are inflated from
 * ItemSubsPlaceholderBinding and filled by the view holder's bind.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemSubsPlaceholderBinding
import com.dm.sevenelement.presentation.extensions.getDrawableByName
import com.dm.sevenelement.presentation.extensions.getStringByName

class SubsPlaceholderAdapter() :
    RecyclerView.Adapter<SubsPlaceholderAdapter.ViewHolder>() {

    private var items: List<SubsPlaceholderModel> = listOf()

    /**
     * The list is kept without copying, and positions are read from it on every bind.
     */
    fun setItems(items: List<SubsPlaceholderModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // false leaves attaching to the RecyclerView.
        val binding = ItemSubsPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: ItemSubsPlaceholderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: SubsPlaceholderModel) {
            // The item view's context resolves the name-based drawable and string below.
            val context = itemView.context
            binding.apply {
                ivSubsImage.setImageDrawable(
                    context.getDrawableByName(model.imageName)
                )
                tvSubsTitle.text = context.getStringByName(model.text)

            }
        }
    }
}
