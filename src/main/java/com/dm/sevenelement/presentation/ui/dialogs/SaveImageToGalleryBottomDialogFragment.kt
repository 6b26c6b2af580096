/*
 * Shows a bottom sheet with a preview of an Item, optionally tinted with a colour string, and
 * saves the item's full image to the gallery through ImageDownloader. newInstance puts the item
 * and colour into the fragment arguments and shows the sheet. onViewCreated reads them back, makes
 * the sheet open fully expanded, and wires the preview and both buttons. Pressing Save locks the
 * button, shows a progress bar and starts the download on the IO dispatcher. Its two callbacks
 * move back to the main thread to hide the progress bar, report the result and dismiss the sheet.
 */
package com.dm.sevenelement.presentation.ui.dialogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.databinding.DialogSaveImageToGalleryBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.utils.ColorHelper
import com.dm.sevenelement.utils.ImageDownloader
import com.dm.sevenelement.utils.PicassoHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Диалог сохранения изображения в галерею. */
class SaveImageToGalleryBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding by viewBinding(DialogSaveImageToGalleryBinding::bind)

    /**
     * Overwritten from the arguments in onViewCreated, so any value set before then is replaced;
     * null when there are no arguments or the stored parcel is not an Item.
     */
    var item: Item? = null

    /**
     * Read from arguments; non-blank values are passed to Color.parseColor, so they must be in a
     * format it accepts, such as "#RRGGBB".
     */
    private var customColor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME leaves the frame to R.style.BottomSheetDialogTheme.
        setStyle(
            STYLE_NO_FRAME,
            R.style.BottomSheetDialogTheme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.dialog_save_image_to_gallery, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        item = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions read an untyped
            // Parcelable and cast it safely, so a parcel of another type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ITEM, Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ITEM) as? Item
            }
        }

        customColor = arguments?.getString(COLOR)

        // When the dialog is shown the sheet container has been laid out, so its height is known.
        // Using that height as the peek height and setting STATE_EXPANDED shows the whole content
        // at once instead of a partly collapsed sheet.
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog)
                .findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet,
                ) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = bottomSheet.height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        with(binding) {
            // Only the preview URL is loaded here; the full image URL is used when saving.
            PicassoHelper.helper.get(item?.previewImage, imgPreview)

            if (!customColor.isNullOrBlank()) {
                // SRC_IN keeps the image's alpha and replaces its colours, so the preview turns
                // into a single-colour shape in the custom colour.
                imgPreview.setColorFilter(
                    Color.parseColor(customColor),
                    PorterDuff.Mode.SRC_IN,
                )

                // The !! holds because the blank check above passed; a black background is set
                // behind the tint when ColorHelper.shouldInvertToBlack returns true.
                if (ColorHelper.shouldInvertToBlack(customColor!!)) {
                    imgPreview.setBackgroundColor(Color.BLACK)
                }
            }
            btnClose.setSafeOnClickListener {
                dismiss()
            }
            btnSave.setSafeOnClickListener {
                // With no full image URL there is nothing to download: an error popup is shown
                // through the activity, or a Toast when there is no activity, and the sheet closes
                // without starting a download.
                if (item?.image.isNullOrBlank()) {
                    activity?.let { activity ->
                        PopupUtil.createPopupDialog(
                            activity,
                            getString(R.string.toast_error_unable_to_save_file),
                            getString(R.string.toast_error_unable_to_save_file),
                            true,
                        )
                    } ?: Toast.makeText(
                        context,
                        getString(R.string.toast_error_unable_to_save_file),
                        Toast.LENGTH_SHORT,
                    ).show()
                    dismiss()

                    return@setSafeOnClickListener
                }
                // Disabling the button and clearing its text blocks repeat taps during the
                // download and leaves room for the progress bar.
                btnSave.isEnabled = false
                btnSave.text = ""
                pbSaveProgress.visibility = View.VISIBLE
                // Launched in the view lifecycle scope, so the download coroutine is cancelled
                // when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    ImageDownloader.downloadImage(
                        requireContext(),
                        item?.image!!,
                        customColor,
                        {
                            // First callback is the failure path. The isAdded check skips UI work
                            // once the fragment is detached; view changes are made on
                            // Dispatchers.Main.
                            if (isAdded) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    withContext(Dispatchers.Main) {
                                        pbSaveProgress.visibility = View.GONE
                                        context?.let { ctx ->
                                            Toast.makeText(
                                                ctx,
                                                getString(R.string.toast_failed_to_save),
                                                Toast.LENGTH_SHORT,
                                            ).show()
                                        }
                                        // dismiss can throw IllegalStateException at some
                                        // lifecycle points, so it is caught and logged instead of
                                        // crashing.
                                        try {
                                            dismiss()
                                        } catch (e: IllegalStateException) {
                                            Timber.e(e.message)
                                        }
                                    }
                                }
                            }
                        },
                        {
                            // Second callback is the success path: the completion popup is shown
                            // on the activity before the sheet is dismissed.
                            if (isAdded) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    withContext(Dispatchers.Main) {
                                        pbSaveProgress.visibility = View.GONE
                                        context?.let {
                                            PopupUtil.createPopupDialog(
                                                requireActivity(),
                                                getString(R.string.tooltip_save_completed_title),
                                                getString(R.string.tooltip_save_completed_description),
                                            )
                                        }
                                        try {
                                            dismiss()
                                        } catch (e: IllegalStateException) {
                                            Timber.e(e.message)
                                        }
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "SaveImageToGalleryBottomDialogFragment"

        private const val ITEM = "ITEM"

        private const val COLOR = "COLOR"

        /**
         * Builds the arguments and shows the sheet at once, returning the shown fragment; a null
         * customColor reads back as null, so the preview is not tinted.
         */
        fun newInstance(
            item: Item,
            fragmentManager: FragmentManager,
            customColor: String?,
        ): SaveImageToGalleryBottomDialogFragment {
            val fragment = SaveImageToGalleryBottomDialogFragment()
            val args = Bundle()
            args.putParcelable(ITEM, item)
            args.putString(COLOR, customColor)
            fragment.arguments = args
            fragment.show(fragmentManager, FRAGMENT_TAG)
            return fragment
        }
    }
}
