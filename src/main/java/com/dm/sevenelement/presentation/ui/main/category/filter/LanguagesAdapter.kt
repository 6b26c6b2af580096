/*
 * Shows a filter list of languages. A row whose code is "all" renders as a select-all row, and
 * every other row renders as a language with a check mark that can be toggled. Selection is stored
 * on the LanguageModel objects themselves: rows flip isSelected in place, and getCheckedItems
 * reads it back by filtering the current list. Tapping select-all checks every other language and
 * rebinds the whole list.
 */
package com.dm.sevenelement.presentation.ui.main.category.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.AllItemsLanguageBinding
import com.dm.sevenelement.databinding.ItemLanguageBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder
import com.dm.sevenelement.presentation.ui.main.profile.changelanguage.LanguageModel

class LanguagesAdapter : RecyclerView.Adapter<BaseViewHolder<LanguageModel>>() {

    private var items: List<LanguageModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<LanguageModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getCheckedItems() = items.filter { it.isSelected }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAllItems() {
        // The "all" row itself is left unselected, so getCheckedItems returns only real languages;
        // for example, [all, en, ru] ends with en and ru checked.
        items.forEach { it.isSelected = it.code != "all" }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any row whose code is "all" gets the select-all type, which onCreateViewHolder matches
        // to pick the layout.
        return if (items[position].code == "all") {
            LanguagesItemType.ALL_ITEMS.value
        } else {
            LanguagesItemType.ITEM.value
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LanguageModel> {
        return if (viewType == LanguagesItemType.ALL_ITEMS.value) {
            val binding = AllItemsLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AllCheckViewHolder(binding)
        } else {
            val binding = ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LanguageModel>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size


    inner class AllCheckViewHolder(private val binding: AllItemsLanguageBinding) :
        BaseViewHolder<LanguageModel>(binding) {

        override fun bind(item: LanguageModel) {
            with(binding) {
                // The title comes from a string resource here, while language rows show item.title
                // directly.
                tvTitle.text = itemView.context.getString(item.resId)

                root.setSafeOnClickListener {
                    selectAllItems()
                }
            }
        }
    }

    inner class ViewHolder(
        private val binding: ItemLanguageBinding
    ) : BaseViewHolder<LanguageModel>(binding) {

        override fun bind(item: LanguageModel) {
            with(binding) {
                tvTitle.text = item.title
                tvSubtitle.text = item.subtitle
                ivCheck.isVisible = item.isSelected

                root.setSafeOnClickListener {
                    // Keep at least one language selected
                    if (getCheckedItems().size == 1 && ivCheck.isVisible) return@setSafeOnClickListener
                    // Only this row's view is updated and the adapter is not notified, so the
                    // model flag and the visible check are set together to stay in step.
                    item.isSelected = !item.isSelected
                    ivCheck.isVisible = item.isSelected
                }
            }
        }
    }
}
