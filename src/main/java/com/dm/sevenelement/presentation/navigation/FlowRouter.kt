/*
 * Router that replaces the navigation stack with the main tabs screen.
 */
package com.dm.sevenelement.presentation.navigation

import com.github.terrakok.cicerone.Router

class FlowRouter : Router() {

    fun startMainFlow() {
        newRootScreen(Screens.mainScreen())
    }
}
