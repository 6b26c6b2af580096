/*
 * Sets up a separate Cicerone stack in a named Koin scope, so each scope instance gets its own
 * router and navigator holder.
 */
package com.dm.sevenelement.di

import com.dm.sevenelement.presentation.navigation.FlowRouter
import com.dm.sevenelement.utils.FLOW_NAVIGATOR_HOLDER
import com.dm.sevenelement.utils.FLOW_SCOPE
import com.github.terrakok.cicerone.Cicerone
import org.koin.core.qualifier.named
import org.koin.dsl.module

val flowNavigationModule = module {
    scope(named(FLOW_SCOPE)) {
        scoped { FlowRouter() }
        // Reuses the FlowRouter from this scope, so commands on that router reach this Cicerone's
        // holder.
        scoped { Cicerone.create(get<FlowRouter>()) }
        scoped(named(FLOW_NAVIGATOR_HOLDER)) { get<Cicerone<FlowRouter>>().getNavigatorHolder() }
    }
}
