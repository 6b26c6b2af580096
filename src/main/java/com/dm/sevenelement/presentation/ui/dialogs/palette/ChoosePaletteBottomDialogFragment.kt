/*
 * A bottom sheet lets the user pick a color from a preset grid, a larger palette grid or a
 * horizontal favorites list, set its alpha with a slider, and send the combined hex string back to
 * the parent fragment. Each adapter callback passes the picked color to PaletteViewModel. It then
 * redraws the preview swatch from viewModel.getResultColor() and the slider's
 * transparent-to-opaque gradient. The slider turns its value into an uppercase hex alpha for the
 * view model. Favorites arrive through favoriteColorsFlow, which is collected on the view
 * lifecycle before getFavoriteColors() is called.
 */
package com.dm.sevenelement.presentation.ui.dialogs.palette

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.DialogChoosePaletteBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.extensions.setupWithGridLayout
import com.dm.sevenelement.presentation.extensions.setupWithHorizontalGridLayout
import com.dm.sevenelement.presentation.ui.adapterdecorations.GridSpacingItemDecoration
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class ChoosePaletteBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {

        private const val FRAGMENT_TAG = "ChoosePaletteBottomDialogFragment"
        /**
         * Key of the result bundle. The receiver of CategoryFragment.PALETTE_REQUEST_CODE reads
         * the chosen color under this key.
         */
        const val CHOSEN_COLOR = "CHOSEN_COLOR"

        /**
         * If a fragment with this tag is already attached, that instance is returned and nothing
         * new is shown, so repeated calls don't stack sheets. Otherwise the expression's value is
         * the Unit from show(), so callers should not rely on the return value.
         */
        fun show(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag(FRAGMENT_TAG) as ChoosePaletteBottomDialogFragment?
                ?: ChoosePaletteBottomDialogFragment().show(fragmentManager, FRAGMENT_TAG)
    }

    /**
     * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding: DialogChoosePaletteBinding by viewBinding { DialogChoosePaletteBinding.bind(requireView()) }
    private val viewModel: PaletteViewModel by viewModel()

    private val colorsAdapter by lazy { OurColorsAdapter() }
    private val paletteAdapter by lazy { PaletteAdapter() }
    internal val favoriteColorsAdapter by lazy { FavoriteColorsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, leaving the look to
        // BottomSheetDialogTheme.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_choose_palette, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once the dialog is shown, peekHeight is set to the sheet's full measured height and the
        // sheet is expanded, so it opens fully. The !! throws if the Material design_bottom_sheet
        // view is absent.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.peekHeight = bottomSheet.height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        with(binding) {
            rvColors.setupWithGridLayout(
                requireContext(),
                colorsAdapter,
                spanCount = 8
            )

            rvPalette.setupWithGridLayout(
                requireContext(),
                paletteAdapter,
                spanCount = 12
            )

            rvFavColors.setupWithHorizontalGridLayout(
                requireContext(),
                favoriteColorsAdapter,
                spanCount = 2
            )

            // Only the preset grid gets spacing, and its spanCount must match the 8 spans set
            // above for the columns to line up.
            rvColors.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 8,
                    spacing = 15,
                    includeEdge = true
                )
            )


            // The preview uses getResultColor(), which carries the current opacity, while the
            // slider gradient uses the raw color. notifyDataSetChanged() rebinds every cell.
            colorsAdapter.colorSelected = { color ->
                viewModel.setColor(color)
                vvChosenColor.background = createRoundedShapeDrawable(color = viewModel.getResultColor())
                slOpacity.background = createGradientDrawableFromColor(color = color)
                colorsAdapter.notifyDataSetChanged()
            }

            paletteAdapter.colorSelected = { color ->
                viewModel.setColor(color)
                vvChosenColor.background =
                    createRoundedShapeDrawable(color = viewModel.getResultColor())
                slOpacity.background = createGradientDrawableFromColor(color = color)
                paletteAdapter.notifyDataSetChanged()
            }

            // A color is added only when the result is non-blank and not already present. The
            // match is exact string equality, so the same RGB at two alphas gives two entries.
            favoriteColorsAdapter.onAddToFavoritesClicked = {
                val colorForAdd = viewModel.getResultColor()

                Timber.d("Opacity -> ${viewModel.opacity}")
                Timber.d("Chosen Color -> ${viewModel.chosenColor}")

                if (colorForAdd.isNotBlank()) {
                    val colorIsAlreadyFavorite =
                        viewModel.favoriteColors.firstOrNull { colorForAdd == it } != null
                    if (!colorIsAlreadyFavorite) {
                        viewModel.addColorToFavorites(colorForAdd)
                    }
                }

            }


            // Example: "#80FF0000" gives opacity "80", slider value 128 and gradient color
            // "#FF0000". A 7-character "#FF0000" keeps "FF", which sets the slider to 255. The
            // alpha is stripped because createGradientDrawableFromColor expects #RRGGBB.
            favoriteColorsAdapter.onColorSelected = { color ->
                val opacity: String
                var colorWithAlpha = color

                Timber.d("Color -> $color")

                viewModel.setColor(color)
                vvChosenColor.background = createRoundedShapeDrawable(color = color)
                // Colors longer than #RRGGBB carry their alpha in the first two hex digits
                if (color.length > 7) {
                    opacity = color.substring(1, 3)
                    val pureColor = color.substring(3)
                    colorWithAlpha = "#$pureColor"
                } else {
                    opacity = "FF"
                }

                slOpacity.background = createGradientDrawableFromColor(color = colorWithAlpha)
                slOpacity.value = Integer.parseInt(opacity, 16).toFloat()
                favoriteColorsAdapter.notifyDataSetChanged()
            }

            // A long press removes the color; the updated list comes back through
            // favoriteColorsFlow.
            favoriteColorsAdapter.onLongTapped = { color ->
                viewModel.removeColorFromFavorites(color)
            }

            viewLifecycleOwner.observe {
                // collectLatest drops work on a list that is still being handled when a newer one
                // is emitted.
                viewModel.favoriteColorsFlow.collectLatest {
                    favoriteColorsAdapter.setColors(it.toList())
                }
            }
        }

        setupTabLayout()

        setupButtons()

        setupSlider()

        // Called after the collector above is registered, so the loaded favorites reach the
        // adapter.
        viewModel.getFavoriteColors()
    }


    private fun createGradientDrawableFromColor(color: String): GradientDrawable {
        // Swaps the leading '#' for "#00", giving a fully transparent version of the same RGB:
        // "#FF0000" becomes "#00FF0000". Input longer than #RRGGBB would yield too many digits,
        // and Color.parseColor would throw.
        val colorStart =
            Color.parseColor("#00" + color.subSequence(1, color.length))
        val colorEnd = Color.parseColor(color)

        return GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(colorStart, colorEnd)
        ).apply {
            cornerRadius = 86f
        }
    }

    private fun createRoundedShapeDrawable(color: String): Drawable {
        val shapeDrawable = ShapeDrawable()
        val roundedRectShape =
            RoundRectShape(floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f), null, null)
        shapeDrawable.paint.color = Color.parseColor(color)
        shapeDrawable.shape = roundedRectShape
        return shapeDrawable
    }

    private fun setupTabLayout() {
        with(binding) {
            tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 shows the preset grid and position 1 the palette. A null tab or
                    // any other position hides both.
                    rvColors.isVisible = tab?.position == 0
                    rvPalette.isVisible = tab?.position == 1
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    private fun setupButtons() {
        with(binding) {
            btnApply.setSafeOnClickListener {
                // The result is posted only when there is a parent fragment; the sheet is
                // dismissed either way.
                val bundle = bundleOf(CHOSEN_COLOR to viewModel.getResultColor())
                parentFragment?.setFragmentResult(CategoryFragment.PALETTE_REQUEST_CODE, bundle)
                dismiss()
            }

            btnClose.setSafeOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupSlider() {
        binding.slOpacity.apply {

            addOnChangeListener { slider, value, fromUser ->
                val opacity = slider.value.toInt()
                binding.tvPercentage.text = "${(value / 2.55).toInt()}%"
                val hexadecimalAlpha = Integer.toHexString(opacity).uppercase(Locale.ROOT)
                viewModel.setOpacity(hexadecimalAlpha)
                binding.vvChosenColor.background = createRoundedShapeDrawable(color = viewModel.getResultColor())
            }

            // Sets the initial gradient from the view model's starting color, before the user
            // picks anything.
            binding.slOpacity.background = createGradientDrawableFromColor(color = PaletteViewModel.INIT_COLOR)
        }

    }

}
