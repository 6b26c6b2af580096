/*
 * Replaces the whole Cicerone back stack with the given screens in one applyCommands batch.
 */
package com.dm.sevenelement.presentation.ui.extensions

import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

fun Navigator.setLaunchScreen(vararg screen: Screen) = this.applyCommands(
    Array<Command>(screen.size + 1) { i ->
        when (i) {
            // BackTo(null) first returns to the root.
            0 -> BackTo(null)
            // The first screen replaces the root and later ones are pushed, so A, B gives
            // BackTo(null), Replace(A), Forward(B). With no screens, only BackTo(null) runs.
            1 -> Replace(screen[i - 1])
            else -> Forward(screen[i - 1])
        }
    }
)
