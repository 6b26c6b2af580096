/*
 * Keeps the last submitted list apart from what is displayed, so a new constraint narrows the full
 * data rather than the previous filtered result. submitList records the full list, and the Filter
 * passes it to onFilter on a worker thread. publishResults then shows the outcome through the
 * parent's submitList, which leaves the stored full list untouched.
 */
package com.dm.sevenelement.presentation.ui.base

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter that can filter what it shows. Every submitList keeps its list as the full list;
 * the filter always starts from that full list and shows onFilter's result without replacing it.
 */
abstract class FilterableListAdapter<T, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback), Filterable {

    /**
     * Written by submitList on the main thread and read by performFiltering on the filter's worker
     * thread, hence Volatile.
     */
    @Volatile
    private var originalList: List<T> = emptyList()

    private var onEmpty: ((Int) -> Unit)? = null

    /**
     * The listener gets the number of shown items each time the shown list changes, 0 when empty.
     */
    fun setOnEmpty(listener: (Int) -> Unit) {
        onEmpty = listener
    }

    /**
     * Runs on the filter's worker thread; the constraint is "" when the filter is cleared.
     */
    abstract fun onFilter(list: List<T>, constraint: String): List<T>

    fun isEmpty(): Boolean = itemCount == 0

    override fun submitList(list: List<T>?) {
        originalList = list ?: emptyList()
        super.submitList(list)
    }

    override fun submitList(list: List<T>?, commitCallback: Runnable?) {
        originalList = list ?: emptyList()
        super.submitList(list, commitCallback)
    }

    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        // Fires for both full and filtered submissions once the differ commits; for example, it
        // reports 0 when a filter matches nothing.
        onEmpty?.invoke(currentList.size)
    }

    private fun submitFilteredList(list: List<T>) {
        // Calls the parent directly, bypassing the override, so a filtered result never becomes
        // originalList.
        super.submitList(list)
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filtered = onFilter(originalList, constraint?.toString() ?: "")
            return FilterResults().apply {
                values = filtered
                count = filtered.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null or mistyped result shows an empty list.
            submitFilteredList(results?.values as? List<T> ?: emptyList())
        }
    }
}
