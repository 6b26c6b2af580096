/*
 * Runs an action only if the fragment's lifecycle has at least reached the given state; otherwise
 * the action is dropped, not deferred.
 */
package com.dm.sevenelement.presentation.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

fun Fragment.proceedIfResumed(action: () -> Unit) {
    if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action()
}

fun Fragment.proceedIfStarted(action: () -> Unit) {
    if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) action()
}
