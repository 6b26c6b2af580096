/*
 * Forwards the customize-screen flag to setupCustomizeButton unchanged.
 */
package com.dm.sevenelement.presentation.ui.main.category

internal fun CategoryFragment.onCustomizeButtonChanged(isCustomizeScreen: Boolean) =
    setupCustomizeButton(isCustomizeScreen)
