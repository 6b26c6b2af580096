package com.dm.sevenelement.data.repository

import android.content.Context
import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.mappers.AppConfigDBMapper
import com.dm.sevenelement.data.models.AppConfig
import com.dm.sevenelement.data.network.ApiService
import com.dm.sevenelement.domain.repositories.MainRepository
import com.dm.sevenelement.presentation.ui.extensions.APP_CURRENT_BUILD
import com.dm.sevenelement.presentation.ui.extensions.IS_MIGRATION_DONE
import com.dm.sevenelement.presentation.ui.extensions.myAppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Concrete implementation of the Main Repository.
 */
class MainRepositoryImpl(private val context: Context) : MainRepository, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, not at construction.
     */
    private val apiService: ApiService by inject()
    private val dbService: Database by inject()
    private val appConfigDBMapper = AppConfigDBMapper()

    /**
     * Calls the API to get the Application Configuration.
     * @return the AppConfig fetched, or the error if any.
     */
    override suspend fun getAppConfig(): Result<AppConfig> {
        // Network and parse errors come back as Result.failure instead of being thrown to the
        // caller.
        return try {
            val result = apiService.getAppConfigAsync().await()
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Saves the AppConfig data to DB
     * @param appConfig The App Configuration data to save.
     */
    override suspend fun saveAppConfigToDb(appConfig: AppConfig) {
        dbService.appConfigDao.saveAppConfig(appConfigDBMapper.map(appConfig))
    }

    /**
     * Gets the application configuration stored locally from DB
     * @return The Application Configuration (Null if no configuration yet).
     */
    override suspend fun getLocalAppConfig(): AppConfig? {
        // The mapper only runs when a row exists. Otherwise null is returned.
        return dbService.appConfigDao.getAppConfig()?.let {
            appConfigDBMapper.reverse(it)
        }
    }

    /**
     * Clears the App Configuration stored in DB.
     */
    override suspend fun clearAppConfig() {
        dbService.appConfigDao.deleteAppConfig()
    }

    /**
     * Updates the App Configuration in DB.
     */
    override suspend fun updateAppConfig(appConfig: AppConfig) {
        // Clears first so the stored config is replaced rather than added to. If the save then
        // throws, nothing is stored and getLocalAppConfig returns null.
        clearAppConfig()
        saveAppConfigToDb(appConfig)
    }

    /**
     * Saves App VersionCode to prefs.
     */
    override fun saveAppVersionCode(build: Int) {
        val editor = context.myAppPreferences.edit()
        editor.putInt(APP_CURRENT_BUILD, build)
        // commit() writes to disk before returning, so it blocks the calling thread.
        editor.commit()
    }

    /**
     * Gets App VersionCode from prefs.
     * @return The saved App Version Code.
     */
    override fun getSavedVersionCode(): Int {
        // Returns 0 when no build has been saved yet, as on a first run.
        return context.myAppPreferences.getInt(APP_CURRENT_BUILD, 0)
    }

    /**
     * Saves the Migration status in preferences.
     */
    override fun saveIsMigrationDone() {
        val editor = context.myAppPreferences.edit()
        editor.putBoolean(IS_MIGRATION_DONE, true)
        editor.commit()
    }

    /**
     * Gets the Migration status from preferences.
     * @return The Migration status.
     */
    override fun getIsMigrationDone(): Boolean {
        // Stays false until saveIsMigrationDone runs. Nothing in this class sets it back to false.
        return context.myAppPreferences.getBoolean(IS_MIGRATION_DONE, false)
    }
}
