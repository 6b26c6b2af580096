/*
 * Registers a Koin module that binds each domain repository interface to its data-layer
 * implementation, so consumers resolve repositories by interface and never construct the Impl
 * classes themselves. Every binding is a single, so Koin builds each repository the first time it
 * is requested and hands that same instance to all later callers. Private provider functions do
 * the construction, and the module lambdas only call them, passing a Context resolved with get()
 * where a provider takes one.
 */
package com.dm.sevenelement.di

import android.content.Context
import com.dm.sevenelement.data.repository.AppStartsCounterRepositoryImpl
import com.dm.sevenelement.data.repository.CategoryHashRepositoryImpl
import com.dm.sevenelement.data.repository.CategoryLocaleRepositoryImpl
import com.dm.sevenelement.data.repository.CategoryRepositoryImpl
import com.dm.sevenelement.data.repository.ColorFontRepositoryImpl
import com.dm.sevenelement.data.repository.CustomColorRepositoryImpl
import com.dm.sevenelement.data.repository.FavoriteColorsRepositoryImpl
import com.dm.sevenelement.data.repository.FavoritesRepositoryImpl
import com.dm.sevenelement.data.repository.FontRepositoryImpl
import com.dm.sevenelement.data.repository.ItemRepositoryImpl
import com.dm.sevenelement.data.repository.MainRepositoryImpl
import com.dm.sevenelement.data.repository.PayWallLaunchCounterRepositoryImpl
import com.dm.sevenelement.domain.repositories.AppStartsCounterRepository
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.repositories.ColorFontRepository
import com.dm.sevenelement.domain.repositories.CustomColorRepository
import com.dm.sevenelement.domain.repositories.FavoriteColorsRepository
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.repositories.ItemRepository
import com.dm.sevenelement.domain.repositories.MainRepository
import com.dm.sevenelement.domain.repositories.PayWallLaunchCounterRepository
import org.koin.dsl.module

/**
 * Loading this module into Koin makes these twelve repository types injectable; each lambda runs
 * at most once, on the first request for its type, not when the module is loaded.
 */
val repositoryModule = module {
    // get() infers Context from the provider's parameter type and resolves it from the Koin graph;
    // if no Context definition is registered, Koin throws when this repository is first requested.
    single<MainRepository> { provideMainRepository(get()) }
    single<CategoryRepository> { provideCategoryRepository() }
    single<ItemRepository> { provideItemRepository() }
    single<FavoritesRepository> { provideFavoritesRepository() }
    single<FavoriteColorsRepository> { provideFavoriteColorsRepository(get()) }
    single<AppStartsCounterRepository> { provideAppStartsCounterRepository(get()) }
    single<PayWallLaunchCounterRepository> { providePaywallLaunchCounterRepository(get()) }
    single<FontRepository> { provideFontRepository() }
    single<ColorFontRepository> { provideColorFontRepository() }
    single<CustomColorRepository> { provideCustomColorRepository() }
    single<CategoryLocaleRepository> { provideCategoryLocaleRepository(get()) }
    single<CategoryHashRepository> { provideCategoryHashRepository(get()) }
}

/**
 * Providers are private, so other code can only obtain these instances by asking Koin for the
 * interface types bound above.
 */
private fun provideMainRepository(context: Context): MainRepository {
    return MainRepositoryImpl(context)
}

private fun provideCategoryRepository(): CategoryRepository {
    return CategoryRepositoryImpl()
}

private fun provideItemRepository(): ItemRepository {
    return ItemRepositoryImpl()
}

private fun provideFavoritesRepository(): FavoritesRepository {
    return FavoritesRepositoryImpl()
}

private fun provideFavoriteColorsRepository(context: Context): FavoriteColorsRepository {
    return FavoriteColorsRepositoryImpl(context)
}

private fun provideAppStartsCounterRepository(context: Context): AppStartsCounterRepository {
    return AppStartsCounterRepositoryImpl(context)
}

private fun providePaywallLaunchCounterRepository(context: Context): PayWallLaunchCounterRepository {
    return PayWallLaunchCounterRepositoryImpl(context)
}

/**
 * These expression-body providers construct their implementations the same way as the block-body
 * ones above.
 */
private fun provideFontRepository(): FontRepository = FontRepositoryImpl()

private fun provideColorFontRepository(): ColorFontRepository = ColorFontRepositoryImpl()

private fun provideCustomColorRepository(): CustomColorRepository = CustomColorRepositoryImpl()

/**
 * The Context resolved by get() in the module is handed straight to the implementation's
 * constructor.
 */
private fun provideCategoryLocaleRepository(context: Context): CategoryLocaleRepository =
    CategoryLocaleRepositoryImpl(context)

private fun provideCategoryHashRepository(context: Context): CategoryHashRepository = CategoryHashRepositoryImpl()
