/*
 * Binds one favorite font row: it chooses which preview to show, loads the remote preview image,
 * flags paid fonts for users who have not paid, and draws a user font's name in the typeface read
 * from its local file. Taps are reported through the class-level callback together with the row's
 * adapter position.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.dm.sevenelement.databinding.ItemFontBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.FontUIItem
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.PicassoHelper
import com.dm.sevenelement.utils.files.FileDownloader
import timber.log.Timber

class FavoriteFontsViewHolder(val binding: ItemFontBinding) : BaseViewHolder<FontUIItem>(binding) {

    companion object {
        var onSelectFont: ((FontUIItem, Int) -> Unit)? = null
    }

    override fun bind(item: FontUIItem) {
        with(binding) {
            // The two previews are decided separately, so a user font that also has a preview URL
            // shows both the image and the text.
            ivPreview.isVisible = item.font.previewImageUrl.isNotBlank()
            tvPreview.isVisible = item.isUserFont
            if (item.font.previewImageUrl.isNotBlank()) {
                PicassoHelper.getHelper().get(item.font.previewImageUrl, ivPreview)
            }
            ivPaid.isVisible = item.font.isPaid && !BillingHelper.isPaidUser()

            itemView.setSafeOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so it
                // reflects later moves.
                onSelectFont?.invoke(item, absoluteAdapterPosition)
            }
            if (item.isUserFont) {
                val ctx = binding.root.context
                if (FileDownloader.isFileExistsByName(ctx, item.font.fullName)) {
                    try {
                        // Typeface.createFromFile throws a RuntimeException for a file it cannot
                        // load, and that is caught below; the text view then keeps whatever
                        // typeface and text it already held.
                        tvPreview.typeface = Typeface.createFromFile(
                            FileDownloader.getFontFileByName(ctx, item.font.fullName!!)
                        )
                        tvPreview.text = item.font.name
                    } catch (e: RuntimeException) {
                        Timber.e("Error: cannot apply font, maybe file is corrupt. Please download it again")
                    }
                }
            }
        }
    }
}
