/*
 * Hosts the favorites flow in a plain container layout: on creation it makes the favorites screen
 * the navigator's first screen, and back presses that reach it are ignored.
 */
package com.dm.sevenelement.presentation.ui.main.favorites

import android.os.Bundle
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.extensions.setLaunchScreen
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseFlowFragment

class FavoritesFlowFragment
    :
    BaseFlowFragment(R.layout.layout_container)
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        navigator.setLaunchScreen(Screens.favoritesScreen())
    }

    // The empty body means a back press routed to this fragment takes no action here.
    override fun onBackPressed()
    {

    }


    companion object {
        fun newInstance(): FavoritesFlowFragment
        {
            return FavoritesFlowFragment()
        }
    }
}
