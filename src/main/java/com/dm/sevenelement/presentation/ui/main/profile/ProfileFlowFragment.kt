/*
 * Container fragment for the profile flow that launches the profile screen on creation and leaves
 * the flow through the router.
 */
package com.dm.sevenelement.presentation.ui.main.profile

import android.os.Bundle
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.extensions.setLaunchScreen
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseFlowFragment

class ProfileFlowFragment : BaseFlowFragment(R.layout.layout_container) {

    companion object {

        fun newInstance() = ProfileFlowFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.setLaunchScreen(Screens.profileScreen())
    }

    override fun onExit() {
        router.exit()
    }

    /**
     * A back press takes the same path as onExit, so both call router.exit().
     */
    override fun onBackPressed() {
        onExit()
    }

}
