/*
 * Sets up app-wide services when Android creates the Application. It stores a static reference to
 * itself, warms up WebView, and then starts Koin dependency injection with the six modules listed.
 * Other code reaches the Application through getInstance.
 */
package com.dm.sevenelement

import android.app.Application
import android.webkit.WebView
import com.dm.sevenelement.di.databaseModule
import com.dm.sevenelement.di.flowNavigationModule
import com.dm.sevenelement.di.navigationModule
import com.dm.sevenelement.di.networkModule
import com.dm.sevenelement.di.repositoryModule
import com.dm.sevenelement.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate so that code reached from the later steps can already call
        // getInstance. Calling getInstance before onCreate throws, because the lateinit field is
        // still unset.
        instance = this
        // Creates and immediately discards a WebView so the WebView engine is loaded up front
        val view = WebView(this)
        view.destroy()
        initTimber()
        startKoin {
            // Level.ERROR limits Koin's Android logger to error messages.
            androidLogger(Level.ERROR)
            // Registers this Application as the context that module definitions obtain through
            // androidContext().
            androidContext(this@App)
            modules(
                listOf(
                    networkModule, viewModelModule, repositoryModule, navigationModule,
                    flowNavigationModule, databaseModule
                )
            )
        }
    }

    private fun initTimber() {
    }

    companion object {

        private lateinit var instance: App

        fun getInstance(): App {
            return instance
        }
    }
}
