/*
 * Asks the system ConnectivityManager on every read whether the active network is connected; no
 * result is cached.
 */
package com.dm.sevenelement.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a network connection. Readable both as the property isConnected
 * and as the function isConnected().
 */
class NetworkHandler(private val context: Context) {

    @Suppress("DEPRECATION")
    val isConnected: Boolean
        /**
         * The JVM name isConnectedNow keeps the property getter from clashing with the
         * isConnected() function below.
         */
        @JvmName("isConnectedNow")
        get() {
            // A missing service or no active network counts as not connected, because the
            // null-safe chain is compared with true.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return connectivityManager?.activeNetworkInfo?.isConnected == true
        }

    fun isConnected(): Boolean = isConnected
}
