/*
 * Declares a set of favorite colors, read as a flow and written whole.
 */
package com.dm.sevenelement.domain.repositories

import kotlinx.coroutines.flow.Flow

interface FavoriteColorsRepository {
    suspend fun readFavoriteColors(): Flow<Set<String>>
    suspend fun writeFavoriteColors(colors: Set<String>)
}
