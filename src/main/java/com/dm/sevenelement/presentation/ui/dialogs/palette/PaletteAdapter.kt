/*
 * Shows the colors from PaletteColorsList.getColorsList() as tinted swatches and reports the
 * tapped one. Entries are bare hex, so the holder adds '#' when parsing and when calling
 * colorSelected, while selectedColor keeps the bare form it is compared against.
 */
package com.dm.sevenelement.presentation.ui.dialogs.palette

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.databinding.ItemPaletteBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.collections.PaletteColorsList

class PaletteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var colors = PaletteColorsList.getColorsList()

    init {
        this.notifyDataSetChanged()
    }

    /**
     * Empty means no swatch is selected; every holder shares it because ViewHolder is an inner
     * class.
     */
    private var selectedColor: String = ""
    var colorSelected: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPaletteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(colors[position])
    }

    override fun getItemCount(): Int = colors.size


    inner class ViewHolder(val binding: ItemPaletteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(colorHex: String) {
            binding.let {
                // Palette colors are stored without the leading '#'
                it.color.setColorFilter(Color.parseColor("#$colorHex"))
                // Selection is matched on the bare string: tapping "FF0000" stores "FF0000" here
                // but sends "#FF0000" to the callback, so the two forms differ by the '#'.
                it.selector.visibility = if (selectedColor == colorHex) View.VISIBLE else View.GONE
                itemView.setSafeOnClickListener {
                    selectedColor = colorHex
                    colorSelected?.invoke("#$colorHex")
                }
            }
        }
    }
}
