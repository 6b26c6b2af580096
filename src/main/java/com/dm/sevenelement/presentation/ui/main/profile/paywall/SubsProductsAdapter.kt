/*
 * Shows subscription products as selectable cards, keeping the assigned list in reverse order.
 * Tapping an enabled row passes its model to onProductSelect. processOnSelect and processOnEnabled
 * change the flags on the same model objects the list holds, then rebind every row. bind reads
 * those flags to pick the check mark, the background, the text colours and whether a click
 * listener is attached.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.ItemSubsProductBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener

class SubsProductsAdapter : RecyclerView.Adapter<SubsProductsAdapter.ViewHolder>() {
    var onProductSelect: ((SubsProductModel) -> Unit)? = null

    var items: List<SubsProductModel> = listOf()
        set(value) {
            // reversed() builds a new list but keeps the same model objects. For example,
            // assigning [monthly, yearly] displays yearly at position 0. Positions always refer to
            // this reversed order.
            field = value.reversed()
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        ItemSubsProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    fun processOnSelect(selectedModel: SubsProductModel) {
        items.forEach { it.isSelected = false }
        // The match is by product key, not by object identity, so a model from another list with
        // the same key still works. If no key matches, every row ends up unselected.
        val selectedItem = items.find { it.product.key == selectedModel.product.key }
        selectedItem?.isSelected = true
        notifyDataSetChanged()
    }


    fun processOnEnabled(productId: String) {
        // An empty id leaves all enabled flags as they are. Any other id disables every row except
        // the one whose key matches, and an unknown id disables all rows.
        if (productId.isEmpty()) return

        items.forEach { it.isEnabled = false }
        val activeItem = items.find { it.product.key == productId }
        activeItem?.isEnabled = true
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ItemSubsProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SubsProductModel) {
            // The price comes from the first offer's first pricing phase whose billing period
            // contains "P1". If any level is missing, the price text is empty.
            val priceFormatted =
                model.product.value.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull({ it.billingPeriod.contains("P1") })?.formattedPrice
                    ?: ""
            // Only the product key "year_real_subs" gets the visible title line.
            if (model.product.key == "year_real_subs") {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = itemView.context.getString(R.string.subs_period_annually_grace)
            } else {
                binding.tvTitle.visibility = View.GONE
            }

            binding.ivCheck.visibility = if (model.isSelected)
                View.VISIBLE
            else
                View.INVISIBLE

            binding.tvSubtitle.text = if (model.product.key == "year_real_subs")
                itemView.context.getString(R.string.subs_period_annually)
            else
                itemView.context.getString(R.string.subs_period_monthly)

            binding.tvItemPrice.text = priceFormatted

            // A disabled row always gets the unselected background, even when isSelected is true.
            // The check mark set above still follows isSelected.
            var bkg = if (model.isSelected) R.drawable.subs_selected_bkg else R.drawable.subs_unselected_bkg
            if (model.isEnabled) {
                // Only enabled rows attach a click listener here, so selection can only start from
                // an enabled row.
                itemView.setSafeOnClickListener {
                    onProductSelect?.invoke(model)
                }
                binding.tvTitle.setTextColor(itemView.resources.getColor(R.color.white, null))
                binding.tvSubtitle.setTextColor(itemView.resources.getColor(R.color.white, null))
                binding.tvItemPrice.setTextColor(itemView.resources.getColor(R.color.white, null))
            } else {
                bkg = R.drawable.subs_unselected_bkg
                binding.tvTitle.setTextColor(itemView.resources.getColor(R.color.text_gray, null))
                binding.tvSubtitle.setTextColor(itemView.resources.getColor(R.color.text_gray, null))
                binding.tvItemPrice.setTextColor(itemView.resources.getColor(R.color.text_gray, null))
            }
            binding.root.setBackgroundResource(bkg)
        }
    }
}
