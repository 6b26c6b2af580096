/*
 * Pushes a new font list into the text maker fragment's fonts adapter and then restores which font
 * is selected. It works directly on fragment state: the fonts adapter, the view model's selected
 * font, fontsAdapterPosition and the rvFonts RecyclerView. It suspends between submitting a list
 * and touching rows or positions so that the adapter has time to apply the list.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.presentation.models.FontUIItem
import kotlinx.coroutines.delay
import timber.log.Timber

class RefreshFonts(private val fragment: TextMakerFragment) {
    suspend operator fun invoke(list: List<FontUIItem>) {
        Timber.d("Refresh fonts")
        // Show empty screen if there are no fonts and return early
        // to prevent additional actions on an empty list
        if (list.isEmpty()) {
            fragment.showNoFontsState()
            return
        }

        fragment.hideNoFontsState()
        fragment.fontsAdapter.submitList(list)
        // submitList diffs asynchronously, so waiting 200 ms gives the RecyclerView time to show
        // the new rows before they are read or clicked.
        delay(200)
        // This is read only after the delay, so a selection made in the meantime is taken into
        // account.
        val selectedFont = fragment.viewModel.selectedFont
        // If no font is selected, the first one is chosen. The list cannot be empty here because
        // of the early return.
        if (selectedFont == null) {
            // The view model's selection is set first, and the list is then brought in line by
            // clicking the first row and calling chooseFont(0).
            fragment.viewModel.selectFont(list.first())
            // rvFonts[0] is androidx.core's ViewGroup.get, which returns the first attached child
            // view and throws if there is none, hence the childCount check.
            if (fragment.binding.rvFonts.childCount != 0) {
                fragment.binding.rvFonts[0].performClick()
            }
            fragment.chooseFont(0)
            // If chooseFont(0) left no adapter position, click row 0 directly. This does nothing
            // if that row is not laid out yet.
            if (fragment.fontsAdapterPosition == RecyclerView.NO_POSITION) {
                fragment.binding.rvFonts.findViewHolderForLayoutPosition(0)
                    ?.itemView?.performClick()
            }
        } else {
            // The copy is mutable so that a padding entry can be appended without touching the
            // given list; for example, with five fonts and the fifth selected, position 4 equals
            // lastIndex 4, so a sixth entry is added.
            val copy = list.toMutableList()
            // indexOf compares with equals against the list the adapter currently holds and yields
            // -1 when the selected font is not in it.
            fragment.fontsAdapterPosition = fragment.fontsAdapter.currentList.indexOf(selectedFont)
            // When the selection is the last item, an extra copy is appended with an empty name,
            // marked not downloaded.
            if (fragment.fontsAdapterPosition == fragment.fontsAdapter.currentList.lastIndex) {
                copy.add(
                    selectedFont.copy(
                        font = selectedFont.font.copy(
                            name = "",
                            isDownloaded = false
                        )
                    )
                )

                fragment.fontsAdapter.submitList(copy)
                // Add a delay to ensure list is updated before scrolling/selecting a position
                delay(100)
            }
            // Scrolls to the selected font's position computed above; when the extra entry was
            // added, it sits just after that position.
            fragment.binding.rvFonts.scrollToPosition(fragment.fontsAdapterPosition)
        }
    }
}
