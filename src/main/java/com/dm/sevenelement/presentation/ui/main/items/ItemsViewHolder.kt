/*
 * Binds one item card in a RecyclerView list: it loads the preview image, applies the item's
 * optional tint and the matching card background, shows the favorite state and the lock, and wires
 * clicks. Taps, favorite toggles and long-presses (favorites list only) go out through the shared
 * Callbacks, whose lambdas may be null and are then skipped. A favorite toggle also sends an
 * app-wide broadcast and flips the item's own isFavorite flag.
 */
package com.dm.sevenelement.presentation.ui.main.items

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.ItemItemBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.ItemUIItem
import com.dm.sevenelement.utils.ACTION_UPDATE_FAV_ITEMS
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.ColorHelper
import com.dm.sevenelement.utils.PicassoHelper
import timber.log.Timber

class ItemsViewHolder(
    private val binding: ItemItemBinding,
    private val callbacks: Callbacks
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lambda holder set by the adapter. The holder reads each lambda at click time, so lambdas
     * assigned after binding still take effect.
     */
    class Callbacks {
        /**
         * One set per adapter, shared by that adapter's holders, so each list keeps its own.
         */
        var onSelect: ((ItemUIItem) -> Unit)? = null
        var onFavoriteClicked: ((ItemUIItem) -> Unit)? = null
        var onChangeColorClicked: ((ItemUIItem, itemView: View, position: Int) -> Unit)? = null
    }

    fun bind(item: ItemUIItem, type: ItemsAdapter.Type) {
        PicassoHelper.helper.get(item.item.previewImage, binding.ivContent)
        // Recycled holders keep the last item's look, so the background and tint are reset before
        // the optional custom color is applied.
        binding.root.setCardBackgroundColor(Color.WHITE)
        binding.ivContent.clearColorFilter()
        item.item.customColor?.let { color ->
            Timber.d("Custom Color -> $color")
            binding.ivContent.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
            if (ColorHelper.shouldInvertToBlack(color)) {
                binding.root.setCardBackgroundColor(Color.BLACK)
            }
        }

        binding.btnFavorite.setImageResource(
            if (item.isFavorite) R.drawable.ic_favorite_active_new_v2
            else R.drawable.ic_favorite_inactive_new_v2
        )
        // The icon shows the opposite of the current state at once. Example: isFavorite true gives
        // the inactive icon, the callback and broadcast see true, and then the flag becomes false.
        binding.btnFavorite.setSafeOnClickListener {
            binding.btnFavorite.setImageResource(
                if (item.isFavorite) R.drawable.ic_favorite_inactive_new_v2
                else R.drawable.ic_favorite_active_new_v2
            )
            callbacks.onFavoriteClicked?.invoke(item)
            binding.btnFavorite.context?.let {
                // The action is the package name followed by ACTION_UPDATE_FAV_ITEMS, so receivers
                // must register that same combined string.
                it.sendBroadcast(Intent("${it.packageName}$ACTION_UPDATE_FAV_ITEMS"))
            }
            item.isFavorite = !item.isFavorite
        }

        // The lock shows only for paid items when BillingHelper reports a non-paying user.
        binding.ivLock.isGone = !item.item.paid || BillingHelper.isPaidUser()

        if (type == ItemsAdapter.Type.FAVORITES) {
            itemView.setOnLongClickListener {
                // absoluteAdapterPosition is read when the press happens, not at bind time.
                callbacks.onChangeColorClicked?.invoke(item, itemView, absoluteAdapterPosition)
                return@setOnLongClickListener true
            }
        }

        itemView.setSafeOnClickListener {
            callbacks.onSelect?.invoke(item)
        }
    }

}
