/*
 * Root fragment type that every screen extends, with its own back handling and a chosen start
 * animation.
 */
package com.dm.sevenelement.presentation.ui.base

import androidx.fragment.app.Fragment

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    abstract fun onBackPressed()

    enum class StartAnimation {
        SLIDE_UP,
        ENTER,
        NO_ANIM
    }

    open val startAnimation = StartAnimation.ENTER
}
