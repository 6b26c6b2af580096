/*
 * Declares storage for the chosen category locales, which needs a Context, and a suspend flag that
 * records whether the locale settings were opened.
 */
package com.dm.sevenelement.domain.repositories

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface CategoryLocaleRepository {
    fun readCategoryLocales(context: Context): Set<String>
    fun writeCategoryLocales(context: Context, languages: Set<String>)
    suspend fun setCategoryLocalesOpened()
    suspend fun isCategoryLocalesSettingsOpened(): Flow<Boolean>
}
