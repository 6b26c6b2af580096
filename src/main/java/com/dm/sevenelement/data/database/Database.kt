/*
 * Declares the Room database that ties nine entity tables to their eight DAOs. Room generates the
 * implementation of each abstract accessor, and the property getters forward to those accessors.
 * Opening a database at an older schema version runs the listed auto-migrations in sequence, up to
 * version 16.
 */
package com.dm.sevenelement.data.database

import androidx.room.AutoMigration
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
import com.dm.sevenelement.data.database.typeconverters.RegionTypeConverter

/**
 * Room compares the schema stored on disk with this version number when the database is opened, so
 * changing any entity's columns requires raising it. The auto-migrations are generated from the
 * exported schema files, so exportSchema is true.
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
    ], version = 16, exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 4, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8),
        AutoMigration(from = 8, to = 9),
        AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13),
        AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16)
    ]
)
/**
 * Registered at database level, so every entity and DAO here can use RegionTypeConverter. Room
 * needs such a converter for columns like AppConfigEntity.regions, a List<Region>, which it cannot
 * store directly.
 */
@TypeConverters(RegionTypeConverter::class)
abstract class Database : RoomDatabase() {
    /**
     * Room generates bodies for these abstract accessors. Callers may use either these or the
     * property forms below.
     */
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getCategoryHashDao(): CategoryHashDao
    abstract fun getItemDao(): ItemDao
    abstract fun getFavoritesDao(): FavoritesDao
    abstract fun getCustomColorDao(): CustomColorDao
    abstract fun getAppConfigDao(): AppConfigDao
    abstract fun getSubCategoryDao(): SubCategoryDao
    abstract fun getFontDao(): FontDao

    // Property forms of the accessors above.
    val categoryDao @JvmName("categoryDao") get() = getCategoryDao()
    /**
     * JvmName is required here. Without it, the property getter would compile to
     * getCategoryHashDao(), which clashes on the JVM with the abstract accessor of the same name.
     * The same reason applies to every property in this block.
     */
    val categoryHashDao @JvmName("categoryHashDao") get() = getCategoryHashDao()
    val itemDao @JvmName("itemDao") get() = getItemDao()
    val favoritesDao @JvmName("favoritesDao") get() = getFavoritesDao()
    val customColorDao @JvmName("customColorDao") get() = getCustomColorDao()
    val appConfigDao @JvmName("appConfigDao") get() = getAppConfigDao()
    val subCategoryDao @JvmName("subCategoryDao") get() = getSubCategoryDao()
    val fontDao @JvmName("fontDao") get() = getFontDao()
}
