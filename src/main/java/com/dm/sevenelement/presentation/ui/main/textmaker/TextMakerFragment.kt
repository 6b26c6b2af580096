/*
 * Runs a text editor screen where the user types into an EditText, picks a downloaded font and
 * style from two horizontal sliders, sets alignment, color and size, then saves the text as an
 * image. User actions go through listeners into TextMakerViewModel for font selection, style
 * loading and navigation. Four view-model flows feed font lists, styles and download completion
 * back through command objects that are given this fragment. Fragment fields such as noFontsState,
 * alignState, customColorCode and fontsAdapterPosition hold the state that the tabs, adapters and
 * lifecycle callbacks share. setupButtons must run before the fonts tab's first performClick, and
 * Save continues only for paid users or free fonts, otherwise handing off to
 * NavigateToPaywallAfterDelay.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentTextMakerBinding
import com.dm.sevenelement.presentation.extensions.getBitmapFromView
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.StyleUIItem
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.base.SliderLayoutManager
import com.dm.sevenelement.presentation.ui.dialogs.palette.ChoosePaletteBottomDialogFragment
import com.dm.sevenelement.presentation.ui.extensions.toggleSoftInputAlwaysHidden
import com.dm.sevenelement.presentation.ui.extensions.toggleSoftInputAlwaysVisible
import com.dm.sevenelement.presentation.ui.extensions.addSystemTopPadding
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.KeyboardUtils
import com.dm.sevenelement.utils.SAVE_FILE_PATTERN
import com.dm.sevenelement.utils.ScreenUtils
import com.dm.sevenelement.utils.extensions.pxToDp
import com.dm.sevenelement.utils.files.FileDownloader
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class TextMakerFragment : BaseFragment(R.layout.fragment_text_maker) {

    companion object {

        /**
         * Bundle key under which newInstance stores the color-fonts flag. onViewCreated reads it
         * back with false as the default, so a fragment created without arguments acts as the
         * regular fonts screen.
         */
        private const val IS_COLOR_FONTS = "IS_COLOR_FONTS"

        /**
         * Passes the flag through arguments rather than a constructor parameter, because the
         * framework recreates fragments through the no-argument constructor and restores only the
         * arguments bundle.
         */
        fun newInstance(isColorFontsScreen: Boolean = false) = TextMakerFragment().apply {
            arguments = bundleOf(
                IS_COLOR_FONTS to isColorFontsScreen
            )
        }
    }

    val viewModel by inject<TextMakerViewModel>()


    override val startAnimation: StartAnimation = StartAnimation.SLIDE_UP

    val binding by viewBinding(FragmentTextMakerBinding::bind)

    val fontsAdapter = FavoriteFontsAdapter()
    val stylesAdapter = FontStylesAdapter()

    /**
     * Stays true until hideNoFontsState runs. After its delay, showNoFontsState reads it to decide
     * whether the list is still empty and the more-fonts screen should open by itself.
     */
    private var isListStillEmpty: Boolean = true

    /**
     * Color string delivered by the palette dialog result. Blank means no color has been chosen,
     * which applyCustomColor reports only when asked to.
     */
    private var customColorCode: String = ""

    var isColorFontsScreen: Boolean = false
    /**
     * Set after the first delayed check in showNoFontsState, whether or not that check opened the
     * screen, so the automatic jump happens at most once per fragment instance.
     */
    private var isMoreFontsDialogLaunchedAutomatically: Boolean = false
    /**
     * While true, every tab except fonts sends the user to the more-fonts screen instead of
     * switching panels.
     */
    private var noFontsState: Boolean = false
    /**
     * Last position reported by either the slider callback or the adapter's onSelectFont. It
     * starts at RecyclerView.NO_POSITION (-1) until a font is picked.
     */
    var fontsAdapterPosition: Int = RecyclerView.NO_POSITION

    /**
     * Kept on the fragment rather than the view, so when the view is recreated setupButtons
     * replays this alignment by clicking the matching button.
     */
    private var alignState = AlignStateEnum.STATE_CENTER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.addSystemTopPadding()

        // The flag is read before setupAdapters and setupButtons because both branch on
        // isColorFontsScreen.
        arguments?.apply {
            isColorFontsScreen = getBoolean(IS_COLOR_FONTS, false)
        }

        setupAdapters()
        setupButtons()
        setupFontSizeSlider()
        setupScaleGesture()

        binding.btnCancel.setSafeOnClickListener {
            onBackPressed()
        }

        // Swaps Save for the progress bar first, then branches on payment. A paid user or a free
        // font continues into ToggleEditTextCursorAfterDelay; anything else hides the progress and
        // goes to NavigateToPaywallAfterDelay. With no font selected, selectedFont?.font?.isPaid
        // is null, and null == false is false, so a non-paying user takes the second branch. Both
        // steps run through observe with Lifecycle.State.RESUMED.
        binding.btnSave.setSafeOnClickListener {
            showSaveProgress()
            // Clearing focus here fires the focus listener below, which calls
            // KeyboardUtils.hideKeyboard.
            binding.editText.clearFocus()
            if (BillingHelper.isPaidUser() || (viewModel.selectedFont?.font?.isPaid == false)) {
                viewLifecycleOwner.observe(Lifecycle.State.RESUMED) {
                    ToggleEditTextCursorAfterDelay(this@TextMakerFragment)()
                }
            } else {
                viewLifecycleOwner.observe(Lifecycle.State.RESUMED) {
                    hideSaveProgress()
                    NavigateToPaywallAfterDelay(this@TextMakerFragment)()
                }
            }

        }

        binding.btnMoreFonts.setSafeOnClickListener {
            showMoreFonts()
        }

        //select first button by default
        binding.btnFontsOption.performClick()

        // Each view-model flow is collected with collectLatest. If a new value arrives while the
        // handler for the previous one is still suspended, that handler is cancelled and only the
        // newest value is processed.
        viewLifecycleOwner.observe {
            viewModel.allFontsStateFlow.collectLatest { fonts ->
                LoadFavoriteFonts(this@TextMakerFragment)(fonts)
            }
        }

        viewLifecycleOwner.observe {
            viewModel.downloadedFontsStateFlow.collectLatest { fonts ->
                RefreshFonts(this@TextMakerFragment)(fonts)
            }
        }

        viewLifecycleOwner.observe {
            viewModel.fontStylesStateFlow.collectLatest { styles ->
                RefreshStyles(this@TextMakerFragment)(styles)
            }
        }

        // A finished download ends any save progress and restores the cursor before ReloadFonts
        // gets the value. hideSaveProgress recomputes Save visibility from the current text and
        // font.
        viewLifecycleOwner.observe {
            viewModel.downloadCompleteStateFlow.collectLatest {
                hideSaveProgress()
                enableEditTextCursor()
                ReloadFonts(this@TextMakerFragment)(it)
            }
        }

        // Requests the font list for the current mode; results come back through allFontsStateFlow
        // above.
        viewModel.getAllFonts(requireContext(), isColorFontsScreen)
        // Paired with toggleSoftInputAlwaysHidden in onDestroyView, so this soft input mode lasts
        // only while this view exists.
        activity?.toggleSoftInputAlwaysVisible()

        binding.editText.apply {
            // Focus drives the keyboard helpers. requestFocus in enableEditTextCursor and
            // applyFontIfChosen leads to showKeyboard. clearFocus in onPause, the Save handler,
            // disableEditTextCursor and the pinch start leads to hideKeyboard.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                when {
                    hasFocus -> KeyboardUtils.showKeyboard(view)
                    !hasFocus -> KeyboardUtils.hideKeyboard(view)
                }
            }
            requestFocus()

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Save is visible only when the text has a non-blank character and a font is
                // selected; hideSaveProgress applies the same rule. For "  " the button stays
                // hidden.
                override fun afterTextChanged(s: Editable?) {
                    binding.btnSave.isVisible = (!s.isNullOrBlank()) && viewModel.selectedFont != null
                }
            })
        }

        // The palette result is read under CHOSEN_COLOR with an empty default, so a result without
        // a color ends in the error toast of applyCustomColor.
        setFragmentResultListener(CategoryFragment.PALETTE_REQUEST_CODE) { _, result ->
            customColorCode = result.getString(ChoosePaletteBottomDialogFragment.CHOSEN_COLOR, "")
            applyCustomColor()
        }

    }

    /**
     * Clearing focus on pause calls KeyboardUtils.hideKeyboard through the focus listener.
     */
    override fun onPause() {
        super.onPause()
        binding.editText.clearFocus()
    }

    /**
     * Reapplies the chosen font and color whenever the screen returns to the foreground. Errors
     * are silenced here because having no custom color yet is normal at this point.
     */
    override fun onResume() {
        super.onResume()
        applyFontIfChosen()
        applyCustomColor(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.toggleSoftInputAlwaysHidden()
    }

    /**
     * Back navigation is delegated to the view model instead of the default fragment behavior.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Parses the stored code with Color.parseColor. A blank code leaves the text color unchanged,
     * and the toast appears only on the palette path, where showError keeps its default of true.
     */
    private fun applyCustomColor(showError: Boolean = true) {
        if (customColorCode.isNotBlank()) {
            binding.editText.setTextColor(Color.parseColor(customColorCode))
        } else {
            if (showError) Toast.makeText(requireContext(), "Unable to customize - color error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the font slider and the selection marker and shows the empty-list text. After 800 ms
     * in the view lifecycle scope, it opens the more-fonts screen, once, if hideNoFontsState has
     * not run in between.
     */
    fun showNoFontsState() {
        noFontsState = true
        binding.run {
            llFontsContainer.isGone = true
            tvNoFontsText.isGone = false
            ivSelected.isInvisible = true
        }

        viewLifecycleOwner.observe {
            delay(800)
            if (!isMoreFontsDialogLaunchedAutomatically && isListStillEmpty) {
                showMoreFonts()
            }
            isMoreFontsDialogLaunchedAutomatically = true
        }

    }

    /**
     * Reverses showNoFontsState and also clears isListStillEmpty, so a pending delayed check there
     * no longer opens the more-fonts screen.
     */
    fun hideNoFontsState() {
        noFontsState = false
        isListStillEmpty = false
        binding.run {
            tvNoFontsText.isGone = true
            llFontsContainer.isGone = false
            ivSelected.isInvisible = false
        }
    }

    /**
     * Wires the five tabs so each shows one panel: fonts shows rvFonts, styles shows rvStyles,
     * align shows llAlignButtons, and size shows slSize. Color shows none of them and opens the
     * palette dialog instead. ivSelected stays visible only for the two slider tabs. Every tab but
     * fonts falls back to showMoreFonts while noFontsState is set.
     */
    private fun setupButtons() {
        binding.run {
            val listOfMainButtons: MutableList<Button> = mutableListOf(
                btnFontsOption,
                btnStylesOption,
                btnAlignOption,
                btnColorOption,
                btnSizeOption
            )

            val listOfAlignButtons: MutableList<ImageButton> = mutableListOf(
                btnAlignLeft, btnAlignCenter, btnAlignRight
            )

            // On the color-fonts screen the font file alone decides the look, so the styles and
            // color tabs are removed.
            btnStylesOption.isGone = isColorFontsScreen
            btnColorOption.isGone = isColorFontsScreen

            btnFontsOption.setSafeOnClickListener {
                listOfMainButtons.selectButton(btnFontsOption)
                rvFonts.isGone = false
                rvStyles.isGone = true
                ivSelected.isInvisible = false
                llAlignButtons.isGone = true
                slSize.isGone = true
            }

            btnStylesOption.setSafeOnClickListener {
                if (noFontsState) {
                    showMoreFonts()
                    return@setSafeOnClickListener
                }
                listOfMainButtons.selectButton(btnStylesOption)
                rvFonts.isGone = true
                rvStyles.isGone = false
                ivSelected.isInvisible = false
                llAlignButtons.isGone = true
                slSize.isGone = true
            }

            btnAlignOption.setSafeOnClickListener {
                if (noFontsState) {
                    showMoreFonts()
                    return@setSafeOnClickListener
                }
                listOfMainButtons.selectButton(btnAlignOption)
                rvFonts.isGone = true
                rvStyles.isGone = true
                ivSelected.isInvisible = true
                llAlignButtons.isGone = false
                slSize.isGone = true
            }

            btnColorOption.setSafeOnClickListener {
                if (noFontsState) {
                    showMoreFonts()
                    return@setSafeOnClickListener
                }
                listOfMainButtons.selectButton(btnColorOption)
                rvFonts.isGone = true
                rvStyles.isGone = true
                ivSelected.isInvisible = true
                llAlignButtons.isGone = true
                slSize.isGone = true

                //Open: Choose color palette bottom dialog
                ChoosePaletteBottomDialogFragment.show(childFragmentManager)
            }

            btnSizeOption.setSafeOnClickListener {
                if (noFontsState) {
                    showMoreFonts()
                    return@setSafeOnClickListener
                }
                listOfMainButtons.selectButton(btnSizeOption)
                rvFonts.isGone = true
                rvStyles.isGone = true
                ivSelected.isInvisible = true
                llAlignButtons.isGone = true
                slSize.isGone = false
            }

            // Each alignment button records alignState, marks itself selected, and sets both
            // textAlignment and gravity on the EditText.
            btnAlignLeft.setSafeOnClickListener {
                alignState = AlignStateEnum.STATE_LEFT
                listOfAlignButtons.selectImgButton(btnAlignLeft)
                editText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                editText.gravity = Gravity.START
            }

            btnAlignCenter.setSafeOnClickListener {
                alignState = AlignStateEnum.STATE_CENTER
                listOfAlignButtons.selectImgButton(btnAlignCenter)
                editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
                editText.gravity = Gravity.CENTER
            }

            btnAlignRight.setSafeOnClickListener {
                alignState = AlignStateEnum.STATE_RIGHT
                listOfAlignButtons.selectImgButton(btnAlignRight)
                editText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                editText.gravity = Gravity.END
            }

            // Replays the saved alignment. The listener that performClick triggers calls
            // selectImgButton again and sets the EditText alignment.
            when (alignState) {
                AlignStateEnum.STATE_LEFT -> {
                    listOfAlignButtons.selectImgButton(btnAlignLeft)
                    btnAlignLeft.performClick()
                }
                AlignStateEnum.STATE_CENTER -> {
                    listOfAlignButtons.selectImgButton(btnAlignCenter)
                    btnAlignCenter.performClick()
                }
                AlignStateEnum.STATE_RIGHT -> {
                    listOfAlignButtons.selectImgButton(btnAlignRight)
                    btnAlignRight.performClick()
                }
            }
        }
    }

    /**
     * Single-choice selection: clears isSelected on every button, then sets it on the one equal to
     * selected. If selected is not in the list, no button stays selected.
     */
    fun List<Button>.selectButton(selected: Button) {
        forEach {
            it.isSelected = false
        }
        find {
            it == selected
        }?.apply {
            isSelected = true
        }
    }

    /**
     * Same single-choice rule for the alignment image buttons.
     */
    private fun List<ImageButton>.selectImgButton(selected: ImageButton) {
        forEach {
            it.isSelected = false
        }
        find {
            it == selected
        }?.apply {
            isSelected = true
        }
    }

    /**
     * The change listener is attached only between the start and stop of a user drag, so
     * programmatic writes to slSize.value, such as the one in the pinch handler, do not loop back
     * into editText.textSize. textSize takes the slider value in sp.
     */
    private fun setupFontSizeSlider() {
        val changeListener = Slider.OnChangeListener { slider, _, _ ->
            val size = slider.value
            binding.editText.textSize = size
        }
        binding.slSize.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {

            override fun onStartTrackingTouch(slider: Slider) {
                binding.slSize.addOnChangeListener(changeListener)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                binding.slSize.removeOnChangeListener(changeListener)
            }
        })
    }

    /**
     * Pinch scaling on scaleView works in three steps. onScaleBegin records the current text size
     * in pixels. onScale multiplies its pxToDp value by the detector's factor, clamped to 0.1..5,
     * and applies the result in sp. onScaleEnd makes the EditText focusable again. Example: if
     * pxToDp gives 16 and the factor is 1.5, size is 24, so the text becomes 24 sp and the slider
     * 24.0. A factor of 7 is clamped to 5, giving 80.
     */
    private fun setupScaleGesture() {
        var scaleFactor = 0f
        var textSizeWenStart = binding.editText.textSize

        val scaleDetector = ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                binding.editText.apply {
                    scaleFactor = detector.scaleFactor
                    scaleFactor = scaleFactor.coerceIn(0.1f, 5f)
                    val size = textSizeWenStart.pxToDp(requireContext()) * scaleFactor
                    // Sizes of 5 or less, or 100 or more, are skipped and the previous size stays.
                    // The slider gets the truncated whole number, so 24.7 becomes 24.0.
                    if (size < 100f && size > 5f) {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                        binding.slSize.value = size.toInt().toFloat()
                    }
                }
                return super.onScale(detector)
            }

            // Focus is cleared and disabled for the whole pinch, so the two-finger touch cannot
            // give the EditText focus mid-gesture.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                binding.editText.apply {
                    textSizeWenStart = textSize
                    clearFocus()
                    //disable focus while scaling
                    isFocusable = false
                    isFocusableInTouchMode = false
                }
                return super.onScaleBegin(detector)
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
                //enable focus after scaling
                binding.editText.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
        })

        // scaleView receives the touches, so down, single-tap-up, double-tap and long-press events
        // are forwarded to the EditText to keep those interactions working on the text.
        val gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                binding.editText.onTouchEvent(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return binding.editText.onTouchEvent(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                return binding.editText.onTouchEvent(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return binding.editText.onTouchEvent(e)
            }
        })


        // Both detectors see every event. The listener returns only the gesture detector's result,
        // so the scale detector does not decide whether the event counts as consumed.
        binding.scaleView.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        }
    }


    /**
     * Both sliders use SliderLayoutManager and equal horizontal padding of half the screen width
     * minus 70 dp. Example: on a 1080 px screen where 70 dp is 210 px, the padding is 540 - 210 =
     * 330 px on each side.
     */
    private fun setupAdapters() {
        binding.apply {
            val size = ScreenUtils.getScreenWidth(requireActivity()) / 2 - ScreenUtils.dpToPx(requireContext(), 70)
            rvFonts.apply {
                layoutManager =
                    SliderLayoutManager(this@TextMakerFragment.context).apply {
                        callback = object : SliderLayoutManager.OnItemSelectedListener {
                            // Fires when the slider settles on an item. It stores the position and
                            // applies that font through chooseFont. It then drops the trailing
                            // list entry if that entry has a blank preview image and is not a user
                            // font, and resubmits the shortened list.
                            override fun onItemSelected(layoutPosition: Int) {
                                fontsAdapterPosition = layoutPosition
                                Timber.d("Selected position: $layoutPosition")
                                chooseFont(layoutPosition)

                                //remove the last item if it has no preview image and isn't a user font
                                val list = fontsAdapter.currentList.toMutableList()
                                val lastItem = list.last()
                                with(lastItem) {
                                    if (font.previewImageUrl.isBlank() && !isUserFont) {
                                        list.remove(this)
                                        fontsAdapter.submitList(list)
                                    }
                                }
                            }
                        }
                    }
                adapter = fontsAdapter
                setPadding(size, 0, size, 0)
            }
            rvStyles.apply {
                layoutManager =
                    SliderLayoutManager(this@TextMakerFragment.context).apply {
                        callback = object : SliderLayoutManager.OnItemSelectedListener {
                            override fun onItemSelected(layoutPosition: Int) {
                                // A position past the end of the styles list falls back to the
                                // last style; an empty list applies nothing.
                                if (stylesAdapter.currentList.size > layoutPosition) {
                                    applyFontStyle(stylesAdapter.currentList[layoutPosition])
                                } else {
                                    stylesAdapter.currentList.lastOrNull()?.let { applyFontStyle(it) }
                                }
                            }
                        }
                    }
                adapter = stylesAdapter
                setPadding(size, 0, size, 0)
            }

            fontsAdapter.apply {
                // Tapping a font scrolls the slider to it and selects it in the view model. Styles
                // are requested only off the color-fonts screen, unlike chooseFont, which always
                // requests them.
                onSelectFont = { font, position ->
                    this@TextMakerFragment.fontsAdapterPosition = position
                    Timber.d("font -> ${font.font.name} position -> $position")
                    rvFonts.scrollToPosition(position)

                    viewModel.selectFont(font)

                    if (!isColorFontsScreen) {
                        viewModel.getStylesFromChosenFont()
                    }

                    applyFontIfChosen()
                }
            }

            stylesAdapter.apply {
                onSelectStyle = { style, position ->
                    rvStyles.scrollToPosition(position)
                    applyFontStyle(style)
                }
            }
        }
    }

    /**
     * Reads the item straight from currentList, so position must lie inside that list.
     */
    fun chooseFont(position: Int) {
        val font = fontsAdapter.currentList[position]
        viewModel.selectFont(font)
        viewModel.getStylesFromChosenFont()
        applyFontIfChosen()
    }

    /**
     * Picks the file to apply: color fonts use the font's own fileUrl, user fonts are looked up by
     * fullName, and other fonts use their first style's fileUrl. Requesting focus afterwards
     * brings the keyboard helper back through the focus listener.
     */
    private fun applyFontIfChosen() {
        if(isColorFontsScreen) {//color fonts are applied from the font file itself, without styles
            applyFont(viewModel.selectedFont?.font?.fileUrl)
        } else {
            if (viewModel.selectedFont?.isUserFont == true) {
                applyUserFont(viewModel.selectedFont?.font?.fullName)
            } else {
                // With no styles, firstOrNull gives null and applyFont only logs that the file is
                // missing.
                applyFont(viewModel.selectedFont?.font?.styles?.firstOrNull()?.fileUrl)
            }
        }
        binding.editText.requestFocus()
    }

    private fun applyFontStyle(styleUIItem: StyleUIItem) {
        applyFont(styleUIItem.style.fileUrl)
    }

    /**
     * Applies a font only when FileDownloader reports the file exists; a null URL is checked as an
     * empty name. After the typeface is set, the size is reset from the slider. An
     * IndexOutOfBoundsException in the try block makes it remove the file. If removal succeeds, a
     * popup appears whose callback reloads the font list. If it fails, a second popup without a
     * callback appears.
     */
    private fun applyFont(fileUrl: String?) {
        if (FileDownloader.isFileExists(requireContext(), fileUrl ?: "")) {
            Timber.d("Applying font: $fileUrl")
            if (fileUrl != null) {
                try {
                    binding.editText.typeface = Typeface.createFromFile(FileDownloader.getFontFile(requireContext(), fileUrl))
                    binding.editText.textSize = binding.slSize.value
                } catch (ex: java.lang.IndexOutOfBoundsException) {
                    Timber.e("Error: cannot apply font, maybe file is corrupt. Please download it again")
                    if (FileDownloader.removeFile(requireContext(), fileUrl)) {
                        activity?.apply {
                            PopupUtil.createPopupDialog(
                                this, getString(R.string.error_popup_header),
                                getString(R.string.error_popup_cant_apply_font_1), true
                            ) {
                                viewModel.getAllFonts(requireContext(), isColorFontsScreen)
                            }
                        }
                    } else {
                        activity?.apply {
                            PopupUtil.createPopupDialog(
                                this,
                                getString(R.string.error_popup_header),
                                getString(R.string.error_popup_cant_apply_font_2), true
                            )
                        }
                    }
                }
            }
        } else {
            Timber.d("Font file is not found: $fileUrl")
        }
    }

    /**
     * Like applyFont, but finds user fonts by file name. On IndexOutOfBoundsException it only
     * logs, with no removal and no popup.
     */
    private fun applyUserFont(fileName: String?) {
        if (FileDownloader.isFileExistsByName(requireContext(), fileName)) {
            Timber.d("Applying font: $fileName")
            if (fileName != null) {
                try {
                    binding.editText.typeface = Typeface.createFromFile(FileDownloader.getFontFileByName(requireContext(), fileName))
                    binding.editText.textSize = binding.slSize.value
                } catch (ex: java.lang.IndexOutOfBoundsException) {
                    Timber.e("Error: cannot apply font, maybe file is corrupt. Please download it again")
                }
            }
        } else {
            Timber.d("Font file is not found: $fileName")
        }
    }

    /**
     * Swaps the Save button for the progress bar; hideSaveProgress swaps them back.
     */
    private fun showSaveProgress() {
        binding.pbSavingProgress.isVisible = true
        binding.btnSave.isGone = true
    }

    suspend fun showSaveSuccess() = ShowSaveCompletedPopup(this)()

    suspend fun showSaveFailure() = ShowSaveErrorToast(this)()

    /**
     * Restores Save using the same rule as the text watcher rather than always showing it, so
     * emptied text or a missing font keeps it hidden.
     */
    fun hideSaveProgress() {
        binding.pbSavingProgress.isGone = true
        binding.btnSave.isVisible = !binding.editText.text.isNullOrBlank() && viewModel.selectedFont != null
    }

    /**
     * Captures the bitmap on the main thread at twice the view size, then switches to
     * Dispatchers.IO for saveTextToGallery. The prefix ColorText_ or Text_ separates the two
     * modes, and the suffix is the current local time formatted with SAVE_FILE_PATTERN. Running in
     * the view lifecycle scope means the coroutine is cancelled if the view is destroyed first.
     */
    fun saveText() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Make an image
            //scaled by a factor of 2
            val bitmap: Bitmap = binding.editText.getBitmapFromView(2)

            //Save image
            val timeString = LocalDateTime.now().format(DateTimeFormatter.ofPattern(SAVE_FILE_PATTERN))
            val fileName = if (isColorFontsScreen) "ColorText_$timeString" else "Text_$timeString"
            withContext(Dispatchers.IO) {
                saveTextToGallery(fileName, bitmap)
            }
        }
    }

    /**
     * Clears focus, which leads to hideKeyboard, and hides the cursor. enableEditTextCursor undoes
     * both and runs when a download completes.
     */
    fun disableEditTextCursor() {
        binding.editText.apply {
            clearFocus()
            isCursorVisible = false
        }
    }

    fun enableEditTextCursor() {
        binding.editText.apply {
            requestFocus()
            isCursorVisible = true
        }
    }

    /**
     * Routes to the color or the regular more-fonts screen, depending on the mode.
     */
    private fun showMoreFonts() {
        if (isColorFontsScreen) {
            viewModel.navigateToMoreColorFonts()
        } else {
            viewModel.navigateToMoreFonts()
        }
    }

}
