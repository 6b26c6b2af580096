/*
 * Stores the chosen language code in default SharedPreferences, applies it to the process default
 * locale and the context's resources, and uses it to pick localized category titles. The saved
 * code takes priority; without one, the system language is used if it is one of the four supported
 * codes, otherwise "en".
 */
package com.dm.sevenelement.utils

import android.content.Context
import androidx.preference.PreferenceManager
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.presentation.models.category.CategoryTabModel
import com.dm.sevenelement.presentation.ui.main.profile.changelanguage.LanguageModel
import java.util.Locale

object LocaleHelper {

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    fun getLocale(context: Context): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The saved code is returned as stored, without checking it against the supported list.
        return prefs.getString(SELECTED_LANGUAGE, null) ?: getSystemLocale()
    }

    fun getLocalizedCategoryName(context: Context, category: Category?): String =
        category?.titles?.find { it.code == getLocale(context) }?.name ?: ""

    fun getLocalizedSubCategoryName(context: Context, model: CategoryTabModel?): String =
        model?.titles?.find { it.code == getLocale(context) }?.name ?: ""

    val filterLanguageModels: List<LanguageModel> get() {
        // "All" uses code "all", which is not a locale. languageCodes excludes it.
        return listOf(
            LanguageModel("All", "", "all", resId = R.string.category_lang_filter_all_switch),
            LanguageModel("Ukrainian", "Українська", "uk"),
            LanguageModel("English", "English", "en"),
            LanguageModel("Russian", "Русский", "ru"),
            LanguageModel("Polish", "Polski", "pl")
        )
    }

    fun getLanguageModels(): List<LanguageModel> {
        return listOf(
            LanguageModel("Ukrainian", "Українська", "uk"),
            LanguageModel("English", "English", "en"),
            LanguageModel("Russian", "Русский", "ru"),
            LanguageModel("Polish", "Polski", "pl")
        )
    }

    val languageCodes: List<String> get() = getLanguageModels().map { it.code }

    private fun getSystemLocale(): String {
        val systemLocale = Locale.getDefault().language
        // Example: a system language "de" is not among uk, en, ru and pl, so "en" is returned;
        // "pl" is returned as is.
        return getLanguageModels().any { it.code == systemLocale }.let {
            if (it) systemLocale else "en"
        }
    }

    fun setLocale(context: Context, language: String): Context {
        // Persisting first means later getLocale calls return this language even before the
        // resources change.
        persist(context, language)

        return updateResourcesLegacy(context, language)
    }

    fun restoreLocale(context: Context) {
        // Applying the fallback also writes it to preferences, so after the first restore a
        // system-derived code becomes the saved one.
        setLocale(context, getLocale(context))
    }

    private fun persist(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()

        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()
    }

    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        // Changes the JVM-wide default locale, then updates the passed context's resource
        // configuration in place; the same context is returned, not a new localized one.
        Locale.setDefault(locale)

        val resources = context.resources

        val configuration = resources.configuration
        configuration.setLocale(locale)

        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }
}
