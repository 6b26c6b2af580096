package com.dm.sevenelement.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dm.sevenelement.data.database.dao.AppConfigDao
import com.dm.sevenelement.data.database.dao.CategoryDao
import com.dm.sevenelement.data.database.dao.CategoryHashDao
import com.dm.sevenelement.data.database.dao.CustomColorDao
import com.dm.sevenelement.data.database.dao.FavoritesDao
import com.dm.sevenelement.data.database.dao.FontDao
import com.dm.sevenelement.data.database.dao.ItemDao
import com.dm.sevenelement.data.database.dao.SubCategoryDao
import com.dm.sevenelement.data.database.entities.AppConfigEntity
import com.dm.sevenelement.data.database.entities.CategoryEntity
import com.dm.sevenelement.data.database.entities.CategoryHashEntity
import com.dm.sevenelement.data.database.entities.CustomColorEntity
import com.dm.sevenelement.data.database.entities.FavoriteCategoryEntity
import com.dm.sevenelement.data.database.entities.FavoriteItemEntity
import com.dm.sevenelement.data.database.entities.FontEntity
import com.dm.sevenelement.data.database.entities.ItemEntity
import com.dm.sevenelement.data.database.entities.SubCategoryEntity

/**
 * Room compares the schema stored on disk with this version number when the database is opened, so
 * changing any entity's columns requires raising it. Because exportSchema is false, no schema file
 * is written.
 */
@androidx.room.Database(
    entities = [
        CategoryEntity::class,
        CategoryHashEntity::class,
        ItemEntity::class,
        FavoriteCategoryEntity::class,
        FavoriteItemEntity::class,
        CustomColorEntity::class,
        AppConfigEntity::class,
        SubCategoryEntity::class,
        FontEntity::class
    ], version = 9, exportSchema = false
)
/**
 * Converters store field types that SQLite cannot hold directly, such as the regions list in
 * AppConfigEntity.
 */
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getCategoryHashDao(): CategoryHashDao
    abstract fun getItemDao(): ItemDao
    abstract fun getFavoritesDao(): FavoritesDao
    abstract fun getCustomColorDao(): CustomColorDao
    abstract fun getAppConfigDao(): AppConfigDao
    abstract fun getSubCategoryDao(): SubCategoryDao
    abstract fun getFontDao(): FontDao
}
