/*
 * Reports whether the device runs Android 10 (API level Q) or newer.
 */
package com.dm.sevenelement.utils

import android.os.Build

fun isNewSDKVersion() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
