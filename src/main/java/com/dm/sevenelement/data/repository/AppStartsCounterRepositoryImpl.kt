/*
 * Keeps a persistent app launch count in DataStore preferences under APP_LAUNCH_COUNT, exposes it
 * as a Flow and increments it inside an edit transaction.
 */
package com.dm.sevenelement.data.repository

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.dm.sevenelement.domain.repositories.AppStartsCounterRepository
import com.dm.sevenelement.presentation.ui.extensions.APP_LAUNCH_COUNT
import com.dm.sevenelement.presentation.ui.extensions.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppStartsCounterRepositoryImpl(private val context: Context) : AppStartsCounterRepository {
    override suspend fun getCurrentValue(): Flow<Int> = context.dataStore.data.map { it[APP_LAUNCH_COUNT] ?: 0 }

    override suspend fun increaseCounter() {
        context.dataStore.edit { settings ->
            var value = settings[APP_LAUNCH_COUNT] ?: 0
            value += 1
            settings[APP_LAUNCH_COUNT] = value
        }
    }
}
