/*
 * Shows the locale filter popup only when value is true. False and null do nothing.
 */
package com.dm.sevenelement.presentation.ui.main.category

internal fun CategoryFragment.onDisplayLocaleFilterChanged(value: Boolean?) {
    if (value == true) {
        showLocaleFilterPopup()
    }
}
