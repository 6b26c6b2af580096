/*
 * Shows the full font list in a RecyclerView, where each row gets the view model and one Callbacks
 * object that every holder from this adapter shares. Taps in a row go from the holder into that
 * shared Callbacks and then to whichever lambda is assigned to the matching property at that
 * moment. Row identity for diffing is the font id together with the favorite and downloaded flags,
 * and contents are compared with FontUIItem equality.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dm.sevenelement.databinding.ItemFontDownloadBinding
import com.dm.sevenelement.presentation.models.FontUIItem

class AllFontsAdapter(
    private val vm: TextMakerViewModel,
) :
    ListAdapter<FontUIItem, FontsViewHolder>(DiffCallback()) {

    /**
     * Created once per adapter and passed to every holder in onCreateViewHolder, so setting a
     * property after rows exist still reaches those rows.
     */
    private val callbacks = FontsViewHolder.Callbacks()

    /**
     * Each setter installs a forwarder in this adapter's callbacks, which its holders share.
     * The forwarder reads this property when invoked, so later reassignment works without
     * rebinding. Setting null keeps the forwarder, which then does nothing.
     */
    var onSelectFont: ((FontUIItem) -> Unit)? = null
        set(value) {
            field = value
            callbacks.onSelectFont = { onSelectFont?.invoke(it) }
        }

    var onFavoriteClicked: ((FontUIItem, Boolean) -> Unit)? = null
        set(value) {
            field = value
            callbacks.onFavoriteClicked = { font: FontUIItem, favorite: Boolean ->
                onFavoriteClicked?.invoke(font, favorite)
            }
        }

    var onDownloadFontClicked: ((FontUIItem) -> Unit)? = null
        set(value) {
            field = value
            callbacks.onDownloadFontClicked = { onDownloadFontClicked?.invoke(it) }
        }

    var onOutOfMemoryProtection: (() -> Unit)? = null
        set(value) {
            field = value
            callbacks.onOutOfMemoryProtection = { onOutOfMemoryProtection?.invoke() }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontsViewHolder {
        val binding = ItemFontDownloadBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FontsViewHolder(binding, vm, callbacks)
    }

    override fun onBindViewHolder(holder: FontsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<FontUIItem>() {
        /**
         * Because both flags are part of identity, favoriting or downloading a font makes DiffUtil
         * treat its row as a removal plus an insertion, not an in-place change.
         */
        override fun areItemsTheSame(oldItem: FontUIItem, newItem: FontUIItem): Boolean {
            return oldItem.font.id == newItem.font.id &&
                    oldItem.isFavorite == newItem.isFavorite &&
                    oldItem.font.isDownloaded == newItem.font.isDownloaded
        }

        /**
         * Reached only for pairs that share id and both flags, so it falls back on whatever
         * FontUIItem's equals compares.
         */
        override fun areContentsTheSame(oldItem: FontUIItem, newItem: FontUIItem): Boolean {
            return oldItem == newItem
        }
    }
}
