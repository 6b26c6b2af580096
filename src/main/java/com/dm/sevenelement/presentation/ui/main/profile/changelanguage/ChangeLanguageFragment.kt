/*
 * Shows the available languages in a list and, when one is picked, applies it as the app locale
 * and leaves the screen. onCreate asks the view model to publish its list. setupRecycleView
 * collects that flow, marks the entry matching the current locale and passes the list to the
 * adapter. A pick arrives through onLanguageSelected, which sets the locale, refreshes the
 * adapter, exits through the router and shows a toast.
 */
package com.dm.sevenelement.presentation.ui.main.profile.changelanguage

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentChangeLanguageBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemVerticalPadding
import com.dm.sevenelement.presentation.ui.views.DividerDecoration
import com.dm.sevenelement.utils.LocaleHelper
import com.github.terrakok.cicerone.Router

import kotlinx.coroutines.flow.collectLatest

import androidx.core.content.ContextCompat

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.intuit.sdp.R as SdpR

class ChangeLanguageFragment : BaseFragment(R.layout.fragment_change_language),
    LanguageAdapterListener {
    private val viewModel: ChangeLanguageViewModel by viewModel()
    private val binding: FragmentChangeLanguageBinding by viewBinding(FragmentChangeLanguageBinding::bind)
    internal val adapter = LanguagesAdapter()
    /**
     * Looked up in the Koin scope on first use, not when the fragment is constructed.
     */
    private val router by lazy { getKoinScope().get<Router>() }

    companion object {
        fun newInstance(): ChangeLanguageFragment {
            return ChangeLanguageFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance. Because languages is a StateFlow, a collector started
        // later in onViewCreated still receives this list.
        viewModel.loadLanguages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            container.addSystemVerticalPadding()
            initListeners()
            setupRecycleView()
        }
    }

    private fun initListeners() {
        with(binding) {
            btnBack.setSafeOnClickListener {
                router.exit()
            }
        }
    }

    private fun setupRecycleView() {
        // Registers this fragment as the receiver of onLanguageSelected calls before any items are
        // set.
        adapter.setListener(this)
        binding.rvLanguages.apply {
            adapter = this@ChangeLanguageFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // With no item animator, adapter updates redraw rows without animation.
            itemAnimator = null
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_divider)
            val padding = resources.getDimension(SdpR.dimen._16sdp).toInt()
            addItemDecoration(DividerDecoration(drawable, padding, requireContext()))
        }
        val languages = viewModel.languages
        viewLifecycleOwner.observe {
            languages.collectLatest { languages ->
                // Mark the language matching the current locale as selected
                val locale = LocaleHelper.getLocale(requireContext())
                // A match needs the code to equal the locale string exactly, and with no match
                // nothing is marked. The flag is set on the model object itself, which is the same
                // instance the view model holds.
                val currentLang = languages.firstOrNull { it.code == locale }
                currentLang?.apply {
                    isSelected = true
                }
                adapter.setItems(languages)
            }
        }
    }

    override fun onLanguageSelected(code: String) {
        LocaleHelper.setLocale(requireActivity(), code)
        adapter.updateItem(code)
        onBackPressed()
        Toast.makeText(requireContext(), getString(R.string.toast_change_language), Toast.LENGTH_SHORT).show()
    }

    override fun onBackPressed() {
        // The back button and onBackPressed both leave the screen through the same router.exit
        // call.
        router.exit()
    }

}
