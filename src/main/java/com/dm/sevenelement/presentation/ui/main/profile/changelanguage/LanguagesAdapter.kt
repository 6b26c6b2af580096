/*
 * Shows a list of language rows in a RecyclerView, marks the selected one with a check icon and
 * reports taps through a listener. setItems replaces the whole list, while updateItem moves the
 * selection by changing isSelected on the models themselves and redrawing only the affected rows.
 * Each row is drawn from its model's title, subtitle and isSelected.
 */
package com.dm.sevenelement.presentation.ui.main.profile.changelanguage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemLanguageBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder

class LanguagesAdapter: RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    private var listener: LanguageAdapterListener? = null
    private var items = listOf<LanguageModel>()

    fun setListener(listener: LanguageAdapterListener) {
        this.listener = listener
    }

    /**
     * Keeps the caller's list as is and rebinds every row, since nothing compares old and new
     * items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<LanguageModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * First clears the first selected item, then selects the first item whose code matches. An
     * unknown code leaves no row selected. Passing the already selected code clears and reselects
     * that row, so it is notified twice.
     */
    fun updateItem(code: String) {
        items.withIndex()
            .find { it.value.isSelected }
            ?.let {
                it.value.isSelected = false
                notifyItemChanged(it.index)
            }

        items.withIndex()
            .find { it.value.code == code }
            ?.let {
                it.value.isSelected = true
                notifyItemChanged(it.index)
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        return ViewHolder(
            ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(private val binding: ItemLanguageBinding): BaseViewHolder<LanguageModel>(binding) {

        override fun bind(item: LanguageModel) {
            with(binding) {
                tvTitle.setText(item.title)
                tvSubtitle.setText(item.subtitle)
                ivCheck.isVisible = item.isSelected
                // A tap only reports the code, and the check icon moves only when the caller then
                // calls updateItem.
                root.setSafeOnClickListener {
                    listener?.onLanguageSelected(item.code)
                }
            }
        }
    }
}
