/*
 * Hosts the main screen with a bottom navigation bar, where each menu item shows one tab fragment
 * in the container. A tab is added once under the screen key from viewModel.tabs, and after that
 * tabs are only hidden and shown. On view creation it watches window insets to hide the bottom bar
 * while the keyboard is visible. It also collects the launch counter to request an in-app review
 * and open the paywall, then asks the view model to increase that counter. Back press goes to the
 * categories tab first and exits only from there.
 */
package com.dm.sevenelement.presentation.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentMainBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.proceedIfResumed
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.base.BaseFlowFragment
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.dialogs.create.CreateBottomDialogFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemTopPadding
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesFlowFragment
import com.dm.sevenelement.presentation.ui.main.favorites.FavoritesFlowFragment
import com.dm.sevenelement.presentation.ui.main.profile.ProfileFlowFragment
import com.dm.sevenelement.presentation.ui.main.search.SearchFlowFragment
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.InAppReviewHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainTabsFlowFragment :
    BaseFlowFragment(R.layout.fragment_main) {

    internal val viewModel: MainTabsFlowViewModel by viewModel()

    private val binding by viewBinding(FragmentMainBinding::bind)

    /**
     * The visible tab is the first child fragment that is not hidden; the value is null before any
     * tab is added, or when that fragment is not a BaseFragment.
     */
    private val currentTabFragment: BaseFragment?
        get() = childFragmentManager.fragments
            .firstOrNull { !it.isHidden } as? BaseFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.addSystemTopPadding()
        activity?.window?.decorView?.setOnApplyWindowInsetsListener { insetsView, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, insetsView)
            // The bar is only toggled while resumed, and onDestroyView clears this listener
            // because it is set on the activity's decor view, which outlives this fragment's view.
            if (isResumed) {
                binding.bottomView.visibility = if (insets.isVisible(
                        WindowInsetsCompat.Type.ime()
                    )
                ) View.GONE else View.VISIBLE
            }
            // A custom listener replaces the view's own inset handling, so the insets are passed
            // back to the view explicitly.
            insetsView.onApplyWindowInsets(windowInsets)
        }
        viewLifecycleOwner.observe {
            viewModel.appLaunchCount.collectLatest { launchesCount ->
                if (launchesCount == null) return@collectLatest
                Timber.d("App launches counter -> $launchesCount")
                // Only the last decimal digit is compared, so a review is requested at 5, 15, 25
                // or 105 launches, not just the fifth.
                if (launchesCount.toString()
                        .last() == APP_LAUNCHES_COUNT_FOR_IN_APP_REVIEW
                ) {
                    Timber.d("$launchesCount launches count!. Request review")
                    InAppReviewHelper.requestInAppReview(requireActivity())
                }
                // collectLatest cancels this one-second delay if a new count arrives first. After
                // the delay, the paywall opens only for counts above 1 and users who have not
                // paid.
                if (viewModel.payWallIsShown) return@collectLatest
                delay(1000)
                if (launchesCount > 1 && !BillingHelper.isPaidUser()) {
                    viewModel.startPayWallScreen()
                }
            }
        }
        setupBottomView()
        // Called after collection starts, so the increased count reaches the collector above.
        viewModel.increaseAppLaunchCounter()
    }

    private fun setupBottomView() {
        binding.btnPlus.setSafeOnClickListener {
            CreateBottomDialogFragment.newInstance(childFragmentManager)
        }
        binding.navView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.actionCategories -> setupTab(0, CategoriesFlowFragment.newInstance())
                R.id.actionSearch -> setupTab(1, SearchFlowFragment.newInstance())
                R.id.actionFavorites -> setupTab(2, FavoritesFlowFragment.newInstance())
                R.id.actionProfile -> setupTab(3, ProfileFlowFragment.newInstance())
            }
            // Returning true lets the bar mark the tapped item as selected.
            return@setOnItemSelectedListener true
        }
        // On first creation no tab is visible yet. After recreation, restored child fragments keep
        // a visible tab, so the automatic selection is skipped.
        if (currentTabFragment == null) {
            val navView = binding.navView
            // No tab shown yet: select the categories tab after a short delay
            viewLifecycleOwner.observe {
                delay(100)
                navView.selectedItemId = R.id.actionCategories
            }
        }
    }

    /**
     * tabNumber indexes viewModel.tabs. The passed fragment is added only when no fragment with
     * that tag exists; otherwise it is discarded and the existing one is shown.
     */
    private fun setupTab(tabNumber: Int, fragment: Fragment) {
        val existingFragment = childFragmentManager.findFragmentByTag(
            viewModel.tabs[tabNumber].screenKey
        )
        proceedIfResumed {
            with(childFragmentManager.beginTransaction()) {
                if (existingFragment == null) {
                    add(
                        R.id.container,
                        fragment,
                        viewModel.tabs[tabNumber].screenKey,
                    )
                }
                currentTabFragment?.let { hide(it) }
                existingFragment?.let { show(it) }
                // Committing synchronously makes currentTabFragment reflect the new tab as soon as
                // this returns.
                commitNow()
            }
        }
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.setOnApplyWindowInsetsListener(null)
        super.onDestroyView()
    }

    override fun onBackPressed() {
        if (binding.navView.selectedItemId != R.id.actionCategories) {
            binding.navView.selectedItemId = R.id.actionCategories
        } else {
            viewModel.exit()
        }
    }

    companion object {

        /**
         * This is a Char because it is compared with the last character of the count's decimal
         * string.
         */
        private const val APP_LAUNCHES_COUNT_FOR_IN_APP_REVIEW = '5'

        /**
         * @return A new instance of fragment MainTabsFlowFragment.
         */
        fun newInstance() = MainTabsFlowFragment()
    }
}
