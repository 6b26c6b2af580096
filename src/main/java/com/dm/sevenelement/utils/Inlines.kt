/*
 * Provides reified helpers for inflating a view binding into a parent, starting an activity with
 * extras, and reading Parcelable extras on both old and new API levels.
 */
package com.dm.sevenelement.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> ViewGroup.toBinding(): T {
    // Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection;
    // passing false means the view is not attached to this parent.
    val inflate = T::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
    ).invoke(null, LayoutInflater.from(context), this, false)
    return inflate as T
}

inline fun <reified T : Any> Activity.launchActivity(
    finish: Boolean = true,
    bundle: Bundle = Bundle(),
    init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    // Only String, Int, Boolean and Parcelable values are copied into extras; values of any other
    // type are skipped.
    for (key in bundle.keySet()) {
        val value = bundle[key]

        when (value) {
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
        }
    }
    // The same bundle is also passed to startActivity as its options argument.
    startActivity(intent, bundle)
    if (finish) {
        finish()
    }
}

inline fun <reified T : Any> newIntent(context: Context): Intent =
    Intent(context, T::class.java)

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    // API 33 and up use the typed getter; older versions use the deprecated untyped one with a
    // safe cast, which returns null on a type mismatch.
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
