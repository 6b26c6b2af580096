/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView. On back, it restores
 * the locale and then leaves through the injected router. The page loads once the view exists.
 */
package com.dm.sevenelement.presentation.ui.main.profile.privacy

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentPrivacyBinding
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.utils.LocaleHelper
import com.github.terrakok.cicerone.Router
import org.koin.android.ext.android.inject

class PrivacyFragment : BaseFragment(R.layout.fragment_privacy) {

    /**
     * The binding is taken from the view with id container rather than from the fragment's root
     * view.
     */
    private val binding by viewBinding(FragmentPrivacyBinding::bind, R.id.container)
    private val router: Router by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        binding.webView.loadUrl(PRIVACY_URL)
    }

    override fun onBackPressed() {
        // This runs before router.exit(), while the fragment is still attached, so
        // requireContext() does not throw.
        LocaleHelper.restoreLocale(requireContext())
        router.exit()
    }

    companion object {
        fun newInstance() = PrivacyFragment()
        private const val PRIVACY_URL = "file:///android_asset/privacy_policy.html"
    }
}
