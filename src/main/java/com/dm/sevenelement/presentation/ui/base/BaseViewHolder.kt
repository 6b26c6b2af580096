/*
 * Base RecyclerView holder built from a view binding, with one bind call for each item.
 */
package com.dm.sevenelement.presentation.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}
