/*
 * Declares a paywall launch counter that is read as a flow and can be increased or reset.
 */
package com.dm.sevenelement.domain.repositories

import kotlinx.coroutines.flow.Flow

interface PayWallLaunchCounterRepository {
    suspend fun getCurrentValue(): Flow<Int>

    suspend fun increaseCounter()
    suspend fun resetCounter()
}
