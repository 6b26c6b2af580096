/*
 * Shows dialog_create as a bottom sheet and turns taps on its two cards into navigation calls on
 * CreateViewModel. The layout is inflated in onCreateView and bound lazily by the binding
 * delegate, and the view model is supplied by Koin. newInstance both creates and shows the sheet.
 */
package com.dm.sevenelement.presentation.ui.dialogs.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.DialogCreateBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet behind the "+" buttons: one card opens the text maker, the other the colour fonts
 * maker. The sheet closes as the chosen screen opens.
 */
class CreateBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * DialogCreateBinding::bind needs the fragment's view, so binding is usable only from
     * onViewCreated until the view is destroyed.
     */
    private val binding by viewBinding(DialogCreateBinding::bind)
    private val viewModel: CreateViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cvTextEditor.setSafeOnClickListener {
                viewModel.navigateToTextMaker()
                dismiss()
            }

            cvColorFonts.setSafeOnClickListener {
                viewModel.navigateToColorFonts()
                dismiss()
            }
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "CreateBottomDialogFragment"

        /**
         * Shows the sheet right away; callers may ignore the returned fragment.
         */
        fun newInstance(fragmentManager: FragmentManager): CreateBottomDialogFragment {
            val fragment = CreateBottomDialogFragment()
            // show commits a transaction that adds the fragment under FRAGMENT_TAG, and the sheet
            // appears once that transaction runs.
            fragment.show(fragmentManager, FRAGMENT_TAG)
            return fragment
        }
    }
}
