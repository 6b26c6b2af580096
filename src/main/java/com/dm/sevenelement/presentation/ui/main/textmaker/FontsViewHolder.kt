/*
 * Binds one font row, showing the download button or the favorite button depending on whether the
 * font is downloaded. Built-in fonts show a preview image loaded with Glide, while user fonts show
 * their name drawn in the typeface read from the font file. Row clicks go through a Callbacks
 * object: a tap selects a downloaded font or starts a download, and the favorite button flips the
 * item's flag in place before reporting it. downloadFont asks the view model for permission before
 * it swaps the button for a progress bar.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.graphics.Typeface
import android.view.View

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.ItemFontDownloadBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.FontUIItem
import com.dm.sevenelement.presentation.ui.base.BaseViewHolder
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.files.FileDownloader

import timber.log.Timber

class FontsViewHolder(
    val binding: ItemFontDownloadBinding,
    private val vm: TextMakerViewModel,
    private val callbacks: Callbacks,
) : BaseViewHolder<FontUIItem>(binding) {

    override fun bind(item: FontUIItem) {
        binding.apply {

            btnDownload.isVisible = !item.font.isDownloaded
            btnFavorite.isVisible = item.font.isDownloaded
            ivMy.isVisible = item.isUserFont

            // Each bind hides a progress bar that downloadFont showed earlier, so the bar lasts
            // only until the row is bound again.
            pbDownloadProgress.visibility = View.GONE

            if (item.font.previewImageUrl.isNotBlank()) {
                Glide.with(itemView.context)
                    .load(item.font.previewImageUrl)
                    .into(ivPreview)
            }

            tvPreview.isVisible = item.isUserFont
            ivPreview.isVisible = !item.isUserFont

            // The !! below depends on this null check of fullName still holding when the file is
            // read.
            if (item.isUserFont && item.font.fullName != null) {
                tvPreview.text = item.font.name
                // The typeface is only loaded when the file is present. A file that cannot be
                // loaded is only logged.
                if (FileDownloader.isFileExistsByName(root.context, item.font.fullName)) {
                    try {
                        tvPreview.typeface =
                            Typeface.createFromFile(
                                FileDownloader.getFontFileByName(
                                    binding.root.context,
                                    item.font.fullName!!
                                )
                            )
                    } catch (e: RuntimeException) {
                        Timber.e("Error: cannot apply font, maybe file is corrupt. Please download it again")
                    }
                }
            }
            // The paid badge is shown only for a paid font when the user is not a paid user.
            ivPaid.isVisible = item.font.isPaid && !BillingHelper.isPaidUser()

            btnDownload.setSafeOnClickListener { downloadFont(item) }

            // Tapping a row whose font is not downloaded starts the same download as the button
            // does.
            root.setSafeOnClickListener {
                if (item.font.isDownloaded) {
                    callbacks.onSelectFont?.invoke(item)
                } else downloadFont(item)
            }

            btnFavorite.setImageResource(
                if (item.isFavorite) R.drawable.ic_favorite_active_new_v2 else R.drawable.ic_favorite_inactive_new_v2
            )

            // Icon shows the toggled state before the item flag is flipped
            btnFavorite.setSafeOnClickListener {
                // Example: if isFavorite is true, the icon becomes inactive, the flag becomes
                // false, and the callback receives false.
                btnFavorite.setImageResource(
                    if (item.isFavorite) R.drawable.ic_favorite_inactive_new_v2 else R.drawable.ic_favorite_active_new_v2
                )
                // Because the item is changed in place, a later bind of the same object shows the
                // new state.
                item.isFavorite = !item.isFavorite
                callbacks.onFavoriteClicked?.invoke(item, item.isFavorite)
            }
        }
    }

    fun downloadFont(item: FontUIItem) {
        binding.apply {
            // If canDownload returns false, the row stays unchanged and the out-of-memory callback
            // is called instead.
            if (vm.canDownload()) {
                btnDownload.isVisible = false
                pbDownloadProgress.isVisible = true
                callbacks.onDownloadFontClicked?.invoke(item)
            } else {
                callbacks.onOutOfMemoryProtection?.invoke()
            }
        }
    }

    /**
     * One set per adapter, shared by that adapter's rows, and dropped with the adapter.
     */
    class Callbacks {
        /**
         * Each callback stays null until it is assigned, and a null callback is skipped when it is
         * invoked.
         */
        var onSelectFont: ((FontUIItem) -> Unit)? = null
        var onDownloadFontClicked: ((FontUIItem) -> Unit)? = null
        var onOutOfMemoryProtection: (() -> Unit)? = null
        var onFavoriteClicked: ((FontUIItem, Boolean) -> Unit)? = null
    }
}
