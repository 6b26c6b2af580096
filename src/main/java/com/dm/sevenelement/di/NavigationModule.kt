/*
 * Registers one app-wide Cicerone and exposes its router and navigator holder as singletons.
 */
package com.dm.sevenelement.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import org.koin.dsl.bind
import org.koin.dsl.module

val navigationModule = module {
    single { Cicerone.create() } bind Cicerone::class
    // Router and holder both come from the single Cicerone, so they stay linked.
    single { get<Cicerone<Router>>().router }
    single { get<Cicerone<Router>>().getNavigatorHolder() }
}
