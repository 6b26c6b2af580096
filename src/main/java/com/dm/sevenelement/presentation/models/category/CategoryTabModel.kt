/*
 * Holds a tab's id, titles in several locales and a custom color.
 */
package com.dm.sevenelement.presentation.models.category

import android.content.Context
import com.dm.sevenelement.data.models.Title
import com.dm.sevenelement.utils.LocaleHelper

data class CategoryTabModel(
    val id: String = "",
    val titles: List<Title> = emptyList(),
    val customColor: String = ""
) {
    /**
     * Uses the first title whose code equals the current locale, or an empty string if none does.
     */
    fun getLocalizedName(context: Context) = titles.find {
        it.code == LocaleHelper.getLocale(context)
    }?.name ?: ""
}
