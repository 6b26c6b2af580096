/*
 * Lists the fixed colors from OurColorsList and reports which one the user taps. Each holder tints
 * its swatch with the parsed hex and shows the selector only when that hex equals the adapter-wide
 * selectedColor, which a tap sets before passing the same string to colorSelected.
 */
package com.dm.sevenelement.presentation.ui.dialogs.palette

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemOurColorBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.collections.OurColorsList

class OurColorsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries go to Color.parseColor as they stand, so each must be a string it accepts, such as
     * "#FF0000"; nothing here catches a failure, so an unreadable entry throws while binding.
     */
    private var colors = OurColorsList.colorsList

    init {
        this.notifyDataSetChanged()
    }

    private var selectedColor: String = ""
    var colorSelected: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOurColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(colors[position])
    }

    override fun getItemCount(): Int = colors.size


    inner class ViewHolder(val binding: ItemOurColorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(colorHex: String) {
            binding.let {
                it.color.setColorFilter(Color.parseColor(colorHex))
                // An empty selectedColor matches no entry, so nothing is marked until the first
                // tap.
                it.selector.visibility = if (selectedColor == colorHex) View.VISIBLE else View.GONE
                itemView.setSafeOnClickListener {
                    selectedColor = colorHex
                    colorSelected?.invoke(colorHex)
                }
            }
        }
    }
}
