/*
 * Shows the user's favorite colors behind a fixed "add" tile and reports taps through three
 * optional callbacks. setColors replaces the whole list, clears the remembered selection and puts
 * a "+" marker first, so position 0 is the add tile and the given colors follow. The inner
 * ViewHolder reads and writes the adapter's selectedColor and calls the callbacks directly.
 */
package com.dm.sevenelement.presentation.ui.dialogs.palette

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemFavoriteColorBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import timber.log.Timber

class FavoriteColorsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var colors = mutableListOf<String>()
    /**
     * Hex string of the last tapped color, empty when none; every holder shares it because
     * ViewHolder is an inner class.
     */
    private var selectedColor: String = ""
    var onColorSelected: ((String) -> Unit)? = null
    var onAddToFavoritesClicked: (() -> Unit)? = null
    var onLongTapped: ((String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setColors(colors: List<String>) {
        // Clearing the selection means a new list never shows a tick left over from the previous
        // one.
        this.selectedColor = ""
        this.colors.clear()
        this.colors = colors.toMutableList()
        // The first item is the "add to favorites" button
        this.colors.add(0, "+")
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFavoriteColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(colors[position])
    }

    override fun getItemCount(): Int = colors.size

    inner class ViewHolder(val binding: ItemFavoriteColorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(colorHex: String) {
            binding.let {
                // Any entry equal to "+" takes the add-tile branch, whatever its position.
                it.tvPlus.visibility = if (colorHex == "+") View.VISIBLE else View.GONE
                if (colorHex == "+") {
                    it.color.setColorFilter(Color.BLACK)
                    it.selector.visibility = View.GONE
                    itemView.setSafeOnClickListener {
                        onAddToFavoritesClicked?.invoke()
                    }
                    // Holders are recycled, so a long-press listener left from binding a color
                    // must be removed or the add tile would report that color.
                    itemView.setOnLongClickListener(null)
                } else {
                    try {
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // read, such as an empty string, and the catch below logs it instead of
                        // crashing the list.
                        it.color.setColorFilter(Color.parseColor(colorHex))
                        it.selector.visibility = if (selectedColor == colorHex) View.VISIBLE else View.GONE
                        itemView.setSafeOnClickListener {
                            selectedColor = colorHex
                            onColorSelected?.invoke(colorHex)
                        }
                        itemView.setOnLongClickListener {
                            onLongTapped?.invoke(colorHex)
                            // Returning true marks the long press as consumed, so no ordinary
                            // click follows it.
                            return@setOnLongClickListener true
                        }
                    } catch (e: IllegalArgumentException) {
                        Timber.d("Can't parse color: $colorHex")
                    }
                }

            }
        }
    }
}
