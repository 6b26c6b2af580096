/*
 * Keeps a count of paywall launches in DataStore preferences under one key, exposed as a flow that
 * reads 0 while the key is unset, with suspend calls to add one or set it back to zero.
 */
package com.dm.sevenelement.data.repository

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.dm.sevenelement.domain.repositories.PayWallLaunchCounterRepository
import com.dm.sevenelement.presentation.ui.extensions.PAYWALL_LAUNCH_COUNT
import com.dm.sevenelement.presentation.ui.extensions.dataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PayWallLaunchCounterRepositoryImpl(private val context: Context) :
    PayWallLaunchCounterRepository {

    override suspend fun getCurrentValue(): Flow<Int> {
        return context.dataStore.data
            .map { preferences ->
                preferences[PAYWALL_LAUNCH_COUNT] ?: 0
            }
    }

    override suspend fun increaseCounter() {
        // edit applies this read-and-write as one transaction, so overlapping increments each see
        // the previous result, e.g. 2 then 3.
        context.dataStore.edit { preferences ->
            val currentCounter = preferences[PAYWALL_LAUNCH_COUNT] ?: 0
            val newCounter = currentCounter + 1
            preferences[PAYWALL_LAUNCH_COUNT] = newCounter
        }
    }

    override suspend fun resetCounter() {
        context.dataStore.edit { preferences ->
            preferences[PAYWALL_LAUNCH_COUNT] = 0
        }
    }
}
