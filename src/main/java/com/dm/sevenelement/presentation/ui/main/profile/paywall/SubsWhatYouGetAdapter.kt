/*
 * Lists paywall benefit lines, each stored as a string resource id. setItems replaces the whole
 * list and rebinds every row, and each row turns its id into text when it is bound.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemSubsWhatYouGetBinding

class SubsWhatYouGetAdapter : RecyclerView.Adapter<SubsWhatYouGetAdapter.ViewHolder>() {
    private var items: List<Int> = listOf()

    fun setItems(items: List<Int>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        ItemSubsWhatYouGetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemSubsWhatYouGetBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: Int) {
            // getString throws if the id is not a valid string resource, so callers must pass only
            // string ids.
            binding.tvContent.text = itemView.resources.getString(model)
        }
    }
}
