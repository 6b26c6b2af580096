/*
 * Wires the fonts-option button so that tapping it marks it selected among the given buttons,
 * shows the font list and selection indicator, and hides the style list, alignment buttons and
 * size control.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.view.View
import android.widget.Button

import com.dm.sevenelement.databinding.FragmentTextMakerBinding

private fun setupButtonsClickHandler(
    fragment: TextMakerFragment,
    binding: FragmentTextMakerBinding,
    buttons: List<Button>
) {
    with(binding) {
        btnFontsOption.setOnClickListener {
            with(fragment) { buttons.selectButton(btnFontsOption) }
            rvFonts.visibility = View.VISIBLE
            rvStyles.visibility = View.GONE
            ivSelected.visibility = View.VISIBLE
            llAlignButtons.visibility = View.GONE
            slSize.visibility = View.GONE
        }
    }
}
