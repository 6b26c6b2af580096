/*
 * Sets a root screen by sending BackTo(null), which clears the back stack, then Replace, which
 * swaps the remaining screen.
 */
package com.dm.sevenelement.presentation.extensions

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

fun Navigator.setLaunchScreen(screen: Screen) {
    applyCommands(
        arrayOf<Command>(
            BackTo(null),
            Replace(screen)
        )
    )
}
