/*
 * Shows a list of categories with pull-to-refresh, favorite toggles and a subscription button, all
 * driven by flows from CategoriesViewModel. onViewCreated sets up the RecyclerView and swipe
 * layout, then collects three flows tied to the view lifecycle: config emissions refresh the
 * button, category emissions feed the adapter, and error emissions end refreshing and can show the
 * no-internet state. User actions and lifecycle events go back to the view model as load, favorite
 * and navigation calls. The swipe layout's refreshing flag is shared: both the list-commit
 * callback and the error collector clear it.
 */
package com.dm.sevenelement.presentation.ui.main.categories

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentCategoriesBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.extensions.setup
import com.dm.sevenelement.presentation.models.category.CategoryAdapterItemType
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemBottomPadding
import com.dm.sevenelement.utils.BillingHelper
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesFragment : BaseFragment(R.layout.fragment_categories) {

    private val binding: FragmentCategoriesBinding by viewBinding(FragmentCategoriesBinding::bind)
    private val categoriesViewModel: CategoriesViewModel by viewModel()

    /**
     * Built lazily once per fragment instance, so the same adapter and its list are reused if the
     * view is recreated.
     */
    private val adapter by lazy { CategoriesAdapter() }

    // Once a refreshed list is committed, jump back to the top and stop the refresh indicator
    private val commitCallback: Runnable = Runnable {
        viewLifecycleOwner.observe {
            binding.apply {
                // Only refresh-driven commits scroll back to the top. Other list updates keep the
                // user's scroll position.
                if (swipeLayout.isRefreshing) {
                    rvCategories.scrollToPosition(0)
                    swipeLayout.isRefreshing = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemBottomPadding()
        setupRecycleView()
        setupSwipeToRefresh()
        viewLifecycleOwner.observe {
            // The emitted config value is not read. Each emission reruns setupButton, which checks
            // paid status again and replaces both click listeners.
            categoriesViewModel.appConfig.collectLatest {
                setupButton()
            }
        }
        viewLifecycleOwner.observe {
            categoriesViewModel.categories.collectLatest { categories ->
                if (categories.isEmpty()) return@collectLatest
                hideEmptyState()
                // Only CATEGORY items are shown. Items of any other type are dropped before they
                // reach the adapter.
                adapter.submitList(
                    categories.filter { it.type == CategoryAdapterItemType.CATEGORY },
                    commitCallback
                )
            }
        }
        viewLifecycleOwner.observe {
            // A failed load stops the refresh indicator; with nothing to show, the no-internet
            // state and its Retry button come up.
            categoriesViewModel.errorStateFlow.collectLatest { error ->
                if (error.isEmpty()) return@collectLatest
                binding.swipeLayout.isRefreshing = false
                // The empty state appears only when nothing has been loaded yet. An error after a
                // successful load keeps the old list visible.
                if (adapter.itemCount == 0) showEmptyState()
            }
        }
        categoriesViewModel.getAllContent(false)
    }

    private fun setupButton() {
        // The Pro button is hidden for paid users and shown for everyone else.
        binding.btnPro.isVisible = !BillingHelper.isPaidUser()
        binding.btnPro.setSafeOnClickListener {
            categoriesViewModel.openSubscriptionScreen()
        }

        // The Retry listener is set here, so it exists only after appConfig has emitted at least
        // once.
        binding.incNoInternetEmptyState.btnRetry.setSafeOnClickListener {
            categoriesViewModel.getAllContent(
                isSearch = false,
                isSwipedToRefresh = true
            )
        }
    }

    private fun showEmptyState() {
        binding.incNoInternetEmptyState.root.isVisible = true
        binding.rvCategories.isVisible = false
    }

    private fun hideEmptyState() {
        binding.incNoInternetEmptyState.root.isVisible = false
        binding.rvCategories.isVisible = true
    }

    private fun setupSwipeToRefresh() {
        binding.swipeLayout.setOnRefreshListener {
            // While the no-internet state is visible, the spinner is stopped at once. The reload
            // below is still requested.
            if (binding.incNoInternetEmptyState.root.isVisible) {
                binding.swipeLayout.isRefreshing = false
            }
            categoriesViewModel.getAllContent(isSearch = false, isSwipedToRefresh = true)
        }
    }

    private fun setupRecycleView() {
        binding.rvCategories.setup(requireContext(), adapter)
        adapter.apply {
            setOnFavoriteClicked { category, isSelect ->
                when (isSelect) {
                    true -> categoriesViewModel.addToFavorites(category)
                    false -> categoriesViewModel.removeFromFavorites(category.id)
                }
            }
            setOnSelectCategory { category ->
                categoriesViewModel.startCategoryScreen(category)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, the old list is cleared in the view model
        // and a full reload starts.
        if (!hidden) {
            categoriesViewModel.clearCategories()
            categoriesViewModel.getAllContent(isSearch = false)
        }
    }

    override fun onBackPressed() {
        categoriesViewModel.onBackPressed()
    }

    companion object {
        fun newInstance(): CategoriesFragment = CategoriesFragment()
    }

}
