/*
 * Extensions that force a nullable Activity's soft keyboard to stay shown or stay hidden, and do
 * nothing when the activity or its window is null.
 */
package com.dm.sevenelement.presentation.ui.extensions

import android.app.Activity
import android.view.WindowManager

fun Activity?.toggleSoftInputAlwaysVisible() =
        this?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

fun Activity?.toggleSoftInputAlwaysHidden() =
    this?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
