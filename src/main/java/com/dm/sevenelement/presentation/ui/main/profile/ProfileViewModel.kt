/*
 * Turns profile actions into navigation commands, each method pushing one target screen through
 * the router inherited from BaseViewModel. The view model keeps no state of its own, so these
 * methods can be called in any order and as often as needed.
 */
package com.dm.sevenelement.presentation.ui.main.profile

import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel

class ProfileViewModel : BaseViewModel() {
    fun startChangeLanguageScreen() {
        router.navigateTo(Screens.changeLanguageScreen())
    }

    fun startPrivacyScreen() {
        router.navigateTo(Screens.privacyScreen())
    }

    fun startOnBoardingScreen() {
        router.navigateTo(Screens.onBoardingScreen())
    }

    @Deprecated("https://issues.example/browse/EL-502")
    fun startFreeTrialScreen() {
        router.navigateTo(Screens.freeTrialScreen())
    }

    fun navigateToPaywall() {
        router.navigateTo(Screens.payWallScreen(true))
    }

    fun startWebViewScreen() {
        router.navigateTo(Screens.webViewScreen())
    }
}
