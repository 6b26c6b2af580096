/*
 * Declares app config access, returned in Result or read locally as nullable, plus non-suspend
 * storage of the app version code and of the flag that MigrationUseCase checks and sets.
 */
package com.dm.sevenelement.domain.repositories

import com.dm.sevenelement.data.models.AppConfig

interface MainRepository {
    suspend fun getAppConfig(): Result<AppConfig?>
    /**
     * Null while no configuration has been stored.
     */
    suspend fun getLocalAppConfig(): AppConfig?
    suspend fun clearAppConfig()
    suspend fun updateAppConfig(appConfig: AppConfig)

    suspend fun saveAppConfigToDb(appConfig: AppConfig)

    fun saveAppVersionCode(build: Int)

    fun getSavedVersionCode(): Int

    fun getIsMigrationDone(): Boolean

    fun saveIsMigrationDone()

}
