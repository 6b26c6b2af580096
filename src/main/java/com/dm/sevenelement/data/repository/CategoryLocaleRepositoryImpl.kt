/*
 * Keeps a DataStore flag that records whether the locale filter settings have been opened, and the
 * chosen locale codes in SharedPreferences under LOCALES. The flag reads as false until it is set,
 * and setting it only ever writes true.
 */
package com.dm.sevenelement.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.edit
import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import com.dm.sevenelement.presentation.ui.extensions.IS_LOCALE_FILTER_SETTINGS_OPENED
import com.dm.sevenelement.presentation.ui.extensions.dataStore
import com.dm.sevenelement.presentation.ui.extensions.myAppPreferences
import com.dm.sevenelement.utils.LocaleHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CategoryLocaleRepositoryImpl constructor(
    private val context: Context
): CategoryLocaleRepository {

    override suspend fun setCategoryLocalesOpened() {
        context.dataStore.edit { prefs ->
            prefs[IS_LOCALE_FILTER_SETTINGS_OPENED] = true
        }
    }

    override suspend fun isCategoryLocalesSettingsOpened(): Flow<Boolean> {
        // Each new DataStore snapshot emits again, so collectors see the change once
        // setCategoryLocalesOpened runs.
        return context.dataStore.data.map { preferences ->
            preferences[IS_LOCALE_FILTER_SETTINGS_OPENED] ?: false
        }
    }

    override fun readCategoryLocales(context: Context): Set<String> {
        val preferences = context.myAppPreferences
        // Defaults to the current locale when no selection has been stored
        val defValue = LocaleHelper.languageCodes.filter {
            (it == LocaleHelper.getLocale(context))
        }.toSet()
        // For example, a current locale of "de" that appears in languageCodes gives a default of
        // {"de"}; one that does not gives an empty set.
        return preferences.getStringSet("LOCALES", defValue)!!
    }

    override fun writeCategoryLocales(context: Context, languages: Set<String>) {
        val editor: SharedPreferences.Editor = context.myAppPreferences.edit()
        editor.putStringSet("LOCALES", languages)
        // commit blocks until the write finishes, unlike apply.
        editor.commit()
    }

}
