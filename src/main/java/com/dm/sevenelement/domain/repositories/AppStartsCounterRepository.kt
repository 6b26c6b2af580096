/*
 * Declares a counter of app starts that is read as a flow and can be increased.
 */
package com.dm.sevenelement.domain.repositories

import kotlinx.coroutines.flow.Flow

interface AppStartsCounterRepository {
    suspend fun getCurrentValue(): Flow<Int>

    suspend fun increaseCounter()
}
