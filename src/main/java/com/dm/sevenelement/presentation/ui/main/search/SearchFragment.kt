/*
 * Shows a searchable list of only the CATEGORY-type items from the shared categories view model,
 * filtered by the text typed into the search field. On creation it asks the view model to load all
 * content. Once the view exists, it sets up the list, the adapter callbacks and a debounced text
 * watcher, then collects categories into the adapter. Each favorites emission reloads content and
 * restarts the watcher with a shorter delay. Focus on the search field is requested on resume and
 * when the fragment is shown again, and the keyboard follows that focus.
 */
package com.dm.sevenelement.presentation.ui.main.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentSearchBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.extensions.setup
import com.dm.sevenelement.presentation.models.category.CategoryAdapterItemType
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesAdapter
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesViewModel
import com.dm.sevenelement.utils.KeyboardUtils
import com.dm.sevenelement.utils.extensions.textChanges
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment(R.layout.fragment_search) {

    private val binding by viewBinding(FragmentSearchBinding::bind)
    private val adapter by lazy { CategoriesAdapter() }
    private val viewModel by viewModel<CategoriesViewModel>()
    /**
     * Mirrors the last onHiddenChanged value and starts as true; while it is true, the field
     * gaining focus hides the keyboard instead of showing it.
     */
    private var isHidden = true
    /**
     * Holds the running text-watcher collection so that filterCategories can cancel it before
     * starting a new one.
     */
    private var filterJob: Job? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any scroll state change, including the start of a drag, takes focus from the search
            // field, and the focus listener then hides the keyboard.
            binding.etSearch.clearFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getAllContent(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initListeners()
        filterCategories()
        viewLifecycleOwner.observe {
            viewModel.categories.collectLatest { categories ->
                if (categories.isEmpty()) return@collectLatest
                adapter.submitList(
                    categories.filter { it.type == CategoryAdapterItemType.CATEGORY }
                )
            }
        }
        viewLifecycleOwner.observe {
            viewModel.favorites.collectLatest {
                // Every favorites emission triggers a reload and restarts the text watcher with
                // the 50 ms debounce instead of 500 ms.
                viewModel.getAllContent(true)
                filterCategories(false)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvSearch.setup(requireContext(), adapter)
    }

    private fun initListeners() {
        with(adapter) {
            setOnFavoriteClicked { category, isFavorite ->
                if (isFavorite) {
                    viewModel.addToFavorites(category)
                } else if (!isFavorite) {
                    viewModel.removeFromFavorites(category.id)
                }
            }
            setOnEmpty { count ->
                if ((!isAdded) || view == null) return@setOnEmpty
                binding.rvSearch.visibility = if (count != 0) View.VISIBLE else View.GONE
                binding.emptyState.visibility = if (count != 0) View.GONE else View.VISIBLE
            }
            setOnSelectCategory { category -> viewModel.startCategoryScreen(category) }
        }
        with(binding) {
            tvCancel.setSafeOnClickListener {
                etSearch.text?.clear()
                etSearch.clearFocus()
            }
            etSearch.setOnFocusChangeListener { v, hasFocus ->
                if (isHidden || !hasFocus) {
                    KeyboardUtils.hideKeyboard(v)
                } else {
                    KeyboardUtils.showKeyboard(v)
                }
            }
        }
    }

    private fun filterCategories(withDelay: Boolean = true) {
        // A 500 ms debounce is used while typing, and a 50 ms debounce after a favorites refresh.
        val delay = if (withDelay) {
            500L
        } else {
            50L
        }
        // A new run replaces the one before, so one watcher filters each change.
        filterJob?.cancel()
        filterJob = binding.etSearch
            .textChanges()
            .debounce(delay)
            .onEach { query ->
                if (query != null) {
                    // With MIN_LENGTH at 1, these two branches cover every non-null query: "  "
                    // trims to empty and clears the filter, while " ab" filters with the untrimmed
                    // text " ab".
                    when {
                        query.trim().length >= MIN_LENGTH -> {
                            adapter.filter.filter(query)
                        }
                        query.trim().isEmpty() -> {
                            adapter.filter.filter("")
                        }
                    }
                } else {
                    adapter.filter.filter("")
                }

            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun requestFocusOnSearchField() {
        viewLifecycleOwner.observe(Lifecycle.State.RESUMED) {
            with(binding) {
                etSearch.requestFocus()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        // The search field is refocused each time the fragment becomes visible again.
        if (!hidden) requestFocusOnSearchField()
    }

    override fun onResume() {
        super.onResume()
        // The scroll listener is attached only between onResume and onPause, matching the removal
        // below.
        binding.rvSearch.addOnScrollListener(scrollListener)
        requestFocusOnSearchField()
    }

    override fun onPause() {
        super.onPause()
        binding.rvSearch.removeOnScrollListener(scrollListener)
    }

    companion object {
        fun newInstance() = SearchFragment()
        private const val MIN_LENGTH = 1
    }
}
