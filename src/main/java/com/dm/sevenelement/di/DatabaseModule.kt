/*
 * Registers a Koin module that builds one Room database for the app and exposes each of its DAOs
 * as a singleton taken from that shared instance.
 */
package com.dm.sevenelement.di

import androidx.room.Room
import com.dm.sevenelement.data.database.Database
import com.dm.sevenelement.data.database.dao.AppConfigDao
import com.dm.sevenelement.data.database.dao.CategoryDao
import com.dm.sevenelement.data.database.dao.CustomColorDao
import com.dm.sevenelement.data.database.dao.ItemDao
import com.dm.sevenelement.data.database.dao.SubCategoryDao
import com.dm.sevenelement.data.database.typeconverters.RegionTypeConverter
import com.dm.sevenelement.utils.DB_NAME
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val databaseModule = module {
    // Built once, on first request; the converter instance is handed to the builder rather than
    // created by Room.
    single {
        Room
            .databaseBuilder(
                androidApplication(),
                Database::class.java,
                DB_NAME,
            ).addTypeConverter(
                RegionTypeConverter(),
            ).build()
    }

    // Each DAO single resolves the Database single, so every DAO uses the same database instance.
    single<AppConfigDao> { get<Database>().appConfigDao }

    single<CategoryDao> { get<Database>().categoryDao }

    single<ItemDao> { get<Database>().itemDao }

    single<SubCategoryDao> { get<Database>().subCategoryDao }

    single<CustomColorDao> { get<Database>().customColorDao }
}
