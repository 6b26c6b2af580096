/*
 * Starts coroutines in the owner's lifecycleScope that run a suspending block once a lifecycle
 * state is reached.
 */
package com.dm.sevenelement.presentation.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.launch

fun LifecycleOwner.observe(
    state : Lifecycle.State = Lifecycle.State.STARTED,
    observe : suspend () -> Unit
) {
    lifecycleScope.launch {
        // Suspends until state is reached; the inner launch lets observe suspend, and it keeps
        // running if the state later drops.
        lifecycle.withStateAtLeast(state) {
            launch {
                observe()
            }
        }
    }
}

fun LifecycleOwner.observeWithRepeat(
    state : Lifecycle.State = Lifecycle.State.STARTED,
    observe : suspend () -> Unit
) {
    lifecycleScope.launch {
        // Cancels observe when the lifecycle falls below state and restarts it each time state is
        // reached again.
        repeatOnLifecycle(state) {
            observe()
        }
    }
}
