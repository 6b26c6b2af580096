/*
 * A smoke run that starts the app, waits up to 20 s for category rows, lets the screen settle for
 * one second and prints every non-blank visible text.
 */
package com.dm.sevenelement

import androidx.recyclerview.widget.RecyclerView
import org.junit.Test

/**
 * The app's start as Robolectric hosts it (App, then AppActivity) against the backend stand-in;
 * prints what the screen holds. Run by the README's start command.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = startApp().get()
        waitUntil(20) {
            // The elvis operator binds tighter than >, so this reads as (itemCount ?: 0) > 0; a
            // missing view or adapter counts as zero.
            activity.findViewById<RecyclerView>(R.id.rvCategories)?.adapter?.itemCount ?: 0 > 0
        }
        idle(1000)
        println("Screen of ${activity.javaClass.simpleName}:")
        texts(activity.window.decorView).filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
