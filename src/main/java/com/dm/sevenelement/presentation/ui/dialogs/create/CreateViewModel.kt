/*
 * Turns the create sheet's two choices into router navigations, one to the text maker screen and
 * one to the colour fonts screen, both built by Screens.
 */
package com.dm.sevenelement.presentation.ui.dialogs.create

import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel

/**
 * Opens the two editors offered by the create sheet through the app router from BaseViewModel.
 */
class CreateViewModel : BaseViewModel() {

    fun navigateToTextMaker() {
        router.navigateTo(Screens.textMakerScreen())
    }

    fun navigateToColorFonts() {
        router.navigateTo(Screens.colorFontsScreen())
    }
}
