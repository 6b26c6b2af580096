/*
 * Binds one style row. Built-in styles show a preview image through PicassoHelper, and user fonts
 * show the style name in the typeface read from the font file. The paid badge appears for paid
 * styles unless the user is a paid user. A click passes the item and its absolute adapter position
 * to onSelectStyle. Because that callback sits in the companion object, every StyleViewHolder
 * shares it, and the last assignment replaces any earlier one.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.graphics.Typeface

import androidx.core.view.isVisible

import com.dm.sevenelement.databinding.ItemFontBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.StyleUIItem
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.PicassoHelper
import com.dm.sevenelement.utils.files.FileDownloader

import timber.log.Timber

class StyleViewHolder(
    val binding: ItemFontBinding,
) : BaseViewHolder<StyleUIItem>(binding) {

    override fun bind(item: StyleUIItem) {
        binding.apply {

            if (item.style.previewImageUrl.isNotBlank()) {
                PicassoHelper.helper.get(item.style.previewImageUrl, ivPreview)
            }

            tvPreview.isVisible = item.style.isUserFont
            ivPreview.isVisible = !item.style.isUserFont

            if (item.style.isUserFont) {
                // The name is shown even if the typeface fails to load; then the default typeface is
                // used.
                tvPreview.text = item.style.name
                // A null fullName makes !! throw a NullPointerException, which is a
                // RuntimeException, so that case is also caught here.
                try {
                    tvPreview.typeface =
                        Typeface.createFromFile(
                            FileDownloader.getFontFileByName(
                                root.context,
                                item.style.fullName!!
                            )
                        )
                    tvPreview.isVisible = true
                } catch (e: RuntimeException) {
                    // The typeface is reset explicitly so that a recycled view does not keep an
                    // earlier row's typeface.
                    tvPreview.typeface = Typeface.DEFAULT
                    Timber.e("Error: cannot apply font, maybe file is corrupt. Please download it again")
                }
            }

            ivPaid.isVisible = item.style.isPaid && !BillingHelper.isPaidUser()

            itemView.setSafeOnClickListener {
                // The position is read when the click happens, so it reflects any moves since the
                // bind; it is RecyclerView.NO_POSITION (-1) if the row has been removed.
                onSelectStyle?.invoke(item, absoluteAdapterPosition)
            }
        }
    }

    companion object {
        var onSelectStyle: ((StyleUIItem, Int) -> Unit)? = null
    }
}
