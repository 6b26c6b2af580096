/*
 * Context helpers covering one Preferences DataStore with its keys, the system navigation bar
 * height, and opening a URL.
 */
package com.dm.sevenelement.presentation.ui.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The delegate gives one DataStore per process for the file named "preferences", shared by every
 * Context.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

val SELECTED_CATEGORY_LANGUAGES = stringSetPreferencesKey("selected_category_languages")
val FAVORITE_COLORS = stringSetPreferencesKey("favorite_colors")

val APP_LAUNCH_COUNT = intPreferencesKey("app_launch_count")
/**
 * Plain strings rather than typed keys, so callers must supply the key type themselves.
 */
val APP_CURRENT_BUILD = "app_current_build"

val PAYWALL_LAUNCH_COUNT = intPreferencesKey("paywall_launch_count")

val IS_LOCALE_FILTER_SETTINGS_OPENED = booleanPreferencesKey("is_locale_filter_settings_opened")
val IS_MIGRATION_DONE = "is_migration_done"

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.getNavBarHeight(): Int {
    // Looks up the platform's internal dimension by name, and returns 0 when it is not found,
    // since getIdentifier yields 0 in that case.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun Context.startWebActivity(url: String) {
    // ACTION_VIEW lets the system pick a handler for the URL's scheme, and startActivity throws if
    // none exists.
    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(i)
}
