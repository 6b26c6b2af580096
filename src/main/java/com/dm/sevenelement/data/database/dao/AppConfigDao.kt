/*
 * Reads, replaces and clears the app_config table, which holds the stored app configuration row.
 */
package com.dm.sevenelement.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dm.sevenelement.data.database.entities.AppConfigEntity

@Dao
interface AppConfigDao {
    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM app_config")
    fun getAppConfig(): AppConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAppConfig(config: AppConfigEntity)

    /**
     * Deletes every row, so a later getAppConfig returns null until saveAppConfig writes a new
     * row.
     */
    @Query("DELETE FROM app_config")
    fun deleteAppConfig()
}
