/*
 * Opens the link held in the insta_link string resource in a WebView, with JavaScript and DOM
 * storage turned on; back leaves through the injected router.
 */
package com.dm.sevenelement.presentation.ui.main.profile.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentWebViewBinding
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.github.terrakok.cicerone.Router
import org.koin.android.ext.android.inject

class WebViewFragment : BaseFragment(R.layout.fragment_web_view){
    private val binding by viewBinding(FragmentWebViewBinding::bind)
    private val router: Router by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to an external browser.
        binding.wvMain.webViewClient = WebViewClient()
        // Both settings are applied before loadUrl, so the first page already loads with them in
        // effect.
        binding.wvMain.settings.javaScriptEnabled = true
        binding.wvMain.settings.domStorageEnabled = true
        binding.wvMain.loadUrl(getString(R.string.insta_link))
    }
    /**
     * Back leaves the screen at once rather than stepping back through the WebView's page history.
     */
    override fun onBackPressed() {
        router.exit()
    }

    companion object{
        fun newInstance() = WebViewFragment()
    }
}
