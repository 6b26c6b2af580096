/*
 * Hosts the search flow inside the shared container layout and, when created, sets the search
 * screen as its navigator's launch screen.
 */
package com.dm.sevenelement.presentation.ui.main.search

import android.os.Bundle
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.extensions.setLaunchScreen
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseFlowFragment

class SearchFlowFragment : BaseFlowFragment(R.layout.layout_container) {

    companion object {

        fun newInstance(): SearchFlowFragment {
            return SearchFlowFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.setLaunchScreen(Screens.searchScreen())
    }

    /**
     * Left empty, so this fragment does nothing when a back press reaches it.
     */
    override fun onBackPressed() {}
}
