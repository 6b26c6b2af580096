/*
 * Converts the app configuration model to its database entity and back, copying each field by
 * name. The two directions differ only for gifHashKey and regions, which map fills in when they
 * are null.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.AppConfigEntity
import com.dm.sevenelement.data.models.AppConfig

class AppConfigDBMapper : Mapper<AppConfig, AppConfigEntity>() {
    /**
     * A null gifHashKey becomes an empty string and null regions become an empty list, so rows
     * written through map hold no null in either field.
     */
    override fun map(from: AppConfig): AppConfigEntity {
        return AppConfigEntity(
            id = from.id,
            sharedSecret = from.sharedSecret,
            totalItems = from.totalItems,
            totalCategories = from.totalCategories,
            hashKey = from.hashKey,
            storiesHashKey = from.storiesHashKey,
            colorFontsHashKey = from.colorFontsHashKey,
            generalFontsHashKey = from.generalFontsHashKey,
            isNewYearRunning = from.isNewYearRunning,
            gifHashKey = from.gifHashKey ?: "",
            regions = from.regions ?: listOf()
        )
    }

    /**
     * Values pass straight back, so a model that had null regions returns with an empty list after
     * a store and load.
     */
    override fun reverse(to: AppConfigEntity): AppConfig {
        return AppConfig(
            id = to.id,
            sharedSecret = to.sharedSecret,
            totalItems = to.totalItems,
            totalCategories = to.totalCategories,
            hashKey = to.hashKey,
            storiesHashKey = to.storiesHashKey,
            colorFontsHashKey = to.colorFontsHashKey,
            generalFontsHashKey = to.generalFontsHashKey,
            gifHashKey = to.gifHashKey,
            isNewYearRunning = to.isNewYearRunning,
            regions = to.regions
        )
    }
}
