/*
 * Persists the set of favorite color strings in the app's Preferences DataStore under the single
 * FAVORITE_COLORS key.
 */
package com.dm.sevenelement.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.dm.sevenelement.domain.repositories.FavoriteColorsRepository
import com.dm.sevenelement.presentation.ui.extensions.FAVORITE_COLORS
import com.dm.sevenelement.presentation.ui.extensions.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FavoriteColorsRepositoryImpl(private val context : Context) : FavoriteColorsRepository {
    override suspend fun readFavoriteColors(): Flow<Set<String>> {
        // The flow emits again on each preference change, and a missing key comes out as an empty
        // set.
        return context.dataStore.data.map { preferences ->
            preferences[FAVORITE_COLORS] ?: emptySet()
        }
    }

    override suspend fun writeFavoriteColors(colors: Set<String>) {
        // The stored set is replaced wholesale, so callers must pass the complete set rather than
        // only the new colors.
        context.dataStore.edit { preferences ->
            preferences[FAVORITE_COLORS] = colors
        }
    }
}
