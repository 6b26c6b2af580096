/*
 * Pauses 200 milliseconds, then has the view model open the paywall; cancelling the caller's
 * coroutine during the pause skips navigation.
 */
package com.dm.sevenelement.presentation.ui.main.textmaker

import kotlinx.coroutines.delay

class NavigateToPaywallAfterDelay(private val fragment: TextMakerFragment) {
    suspend operator fun invoke() {
        delay(200)
        fragment.viewModel.navigateToPaywall()
    }
}
