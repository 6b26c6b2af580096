/*
 * Lets the user pick content languages for category filtering and reports whether that choice
 * changed. The fragment asks its view model to load the languages when it is created. Each list it
 * then collects goes to the adapter, and the languages already selected in it are kept as a
 * baseline. When the user applies, the adapter's checked items are compared with that baseline. If
 * they differ, the fragment saves them and broadcasts a "filters changed" action; otherwise it
 * broadcasts "filters not changed". Both the back and apply buttons then hand navigation to the
 * view model.
 */
package com.dm.sevenelement.presentation.ui.main.category.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentLocaleCategoryFilterBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setup
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemVerticalPadding
import com.dm.sevenelement.presentation.ui.main.profile.changelanguage.LanguageModel
import com.dm.sevenelement.presentation.ui.views.DividerDecoration
import com.dm.sevenelement.utils.ACTION_FILTERS_CHANGED
import com.dm.sevenelement.utils.ACTION_FILTERS_NOT_CHANGED
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LocaleCategoryFilterFragment : BaseFragment(R.layout.fragment_locale_category_filter) {

    companion object {
        fun newInstance() = LocaleCategoryFilterFragment()
    }

    private val viewModel: LocaleFilterViewModel by viewModel()
    private val binding: FragmentLocaleCategoryFilterBinding by viewBinding(
        FragmentLocaleCategoryFilterBinding::bind
    )

    val adapter = LanguagesAdapter()

    // Languages selected when the list was loaded, compared against the selection on apply
    var oldCheckedItems = mutableListOf<LanguageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onViewCreated, so recreating the view alone does
        // not request the list again.
        viewModel.getLanguages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.addSystemVerticalPadding()
        initRecyclerView()
        initListeners()
        observe {
            viewModel.languages.collectLatest {
                // Each new emission replaces the baseline, so apply compares against the most
                // recently delivered list rather than the first one.
                oldCheckedItems.clear()
                oldCheckedItems.addAll(it.filter { language -> language.isSelected })
                adapter.setItems(it)
            }
        }
    }

    private fun initListeners() = with(binding) {
        btnBack.setSafeOnClickListener {
            onBackPressed()
        }

        btnApply.setSafeOnClickListener {
            // The check runs before navigation so the save and the broadcast are issued while the
            // fragment still has its activity.
            checkChangedItems()
            onBackPressed()
        }
    }

    private fun initRecyclerView() = with(binding.rvLanguages) {
        setup(requireContext(), this@LocaleCategoryFilterFragment.adapter)
        setHasFixedSize(true)
        itemAnimator = null
        addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider),
                resources.getDimension(com.intuit.sdp.R.dimen._16sdp).toInt(),
                requireContext()
            )
        )
    }

    private fun checkChangedItems() {
        val checkedItems = adapter.getCheckedItems()
        Timber.d("Checked Items -> $checkedItems")
        // List equality compares elements pairwise in order, so an old selection of [en] against a
        // checked [en, de] differs and is saved, while the same items in the same order are not.
        val shouldUpdateContentOnBackPress = checkedItems != oldCheckedItems
        if (shouldUpdateContentOnBackPress) {
            Timber.d("shouldUpdateContentOnBackPress - saved changes")
            viewModel.saveCategoriesLocales(checkedItems)
            activity?.sendBroadcast(Intent(context?.packageName + ACTION_FILTERS_CHANGED))
        } else {
            Timber.d("shouldUpdateContentOnBackPress - NOT saved changes")
            activity?.sendBroadcast(Intent(context?.packageName + ACTION_FILTERS_NOT_CHANGED))
        }
    }

    /**
     * Back navigation is routed through the view model instead of being handled by the fragment.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
