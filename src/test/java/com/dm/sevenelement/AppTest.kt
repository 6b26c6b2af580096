/*
 * A JUnit base class that runs every test under Robolectric. Before each test it starts a fresh
 * backend stub, registers a media provider stub and clears the preferences. After each test it
 * destroys the activities that were started, stops Koin, nulls per-JVM singletons and stops the
 * stub. Subclasses start the app with startApp or startOnCategories, then drive the main looper
 * with idle and waitUntil, because posted work runs only when the looper is advanced. row, popup
 * and texts read what the screen shows, as the strings of visible TextViews.
 */
package com.dm.sevenelement

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.presentation.AppActivity
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.stubs.backend.BackendStub
import com.dm.sevenelement.stubs.mediastore.MediaStoreStub
import com.dm.sevenelement.utils.BillingHelper
import androidx.datastore.preferences.core.edit
import com.dm.sevenelement.presentation.ui.extensions.IS_LOCALE_FILTER_SETTINGS_OPENED
import com.dm.sevenelement.presentation.ui.extensions.dataStore
import kotlinx.coroutines.runBlocking
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Base of the app's tests: the app as Robolectric hosts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * It is replaced before each test; subclasses use it to change content, make requests fail or
     * read the request log.
     */
    lateinit var backend: BackendStub
    /**
     * Holds every controller startApp builds, so that stopAll can destroy the ones a test left
     * alive.
     */
    private val started = mutableListOf<ActivityController<AppActivity>>()

    @Before
    fun startBackend() {
        backend = BackendStub.start()
        // The stub's URL is put in the property sevenelement.baseUrl before any test can call
        // startApp.
        System.setProperty("sevenelement.baseUrl", backend.url())
        // Registers the media-store stub under the media authority, so that content resolver calls
        // for it reach the stub.
        Robolectric.setupContentProvider(MediaStoreStub::class.java, "media")
        // The DataStore delegate is one per JVM: a test starts with no launches counted.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    @After
    fun stopAll() {
        // An activity left running would go on into the next test.
        started.filterNot { it.get().isDestroyed }.forEach { runCatching { it.pause().stop().destroy() } }
        // Activities are destroyed first, while Koin still exists; the global context is then
        // stopped so that the next test's app can start Koin again.
        stopKoin()
        // Picasso's singleton and PopupUtil's popup are one per JVM; the next app makes its own.
        listOf(Picasso::class.java to "singleton", PopupUtil::class.java to "popupDialog")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        // The paid flag is static as well, so a test that marks the user as paid does not affect
        // the next one.
        BillingHelper.isPaidUser = false
        backend.stop()
    }

    /**
     * setup() drives the activity through create, start and resume. The controller is then
     * recorded for teardown, and the looper is idled 200 ms so that the first posted work runs.
     */
    fun startApp(): ActivityController<AppActivity> =
        Robolectric.buildActivity(AppActivity::class.java).setup().also { started += it; idle() }

    /** Runs the main looper (and its clock) until [done] holds, failing after [seconds]. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        // The deadline is measured in wall-clock time. Each pass advances the looper's clock by 50
        // ms but takes at least 10 ms of real time, so delays in app code elapse faster than the
        // deadline.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep lets background threads, such as network and database work, make
            // progress between passes.
            Thread.sleep(10)
        }
    }

    /**
     * Advances the main looper's clock by millis and runs whatever becomes due; unlike waitUntil,
     * it checks no condition.
     */
    fun idle(millis: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the app on the Categories tab; unless [hint], as a user who has seen the language filter's hint. */
    fun startOnCategories(hint: Boolean = false): AppActivity {
        // The flag is written before startApp so that it is already stored when the app starts;
        // with hint = true it stays as startBackend cleared it.
        if (!hint) runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[IS_LOCALE_FILTER_SETTINGS_OPENED] = true } }
        val activity = startApp().get()
        // Waits up to 20 s for the categories list to have at least one item in its adapter.
        waitUntil(20) { (activity.findViewById<RecyclerView>(R.id.rvCategories)?.adapter?.itemCount ?: 0) > 0 }
        idle()
        return activity
    }

    /** The view of row [position] of [rv]. */
    fun row(rv: RecyclerView, position: Int): View {
        // Scrolls first because a RecyclerView binds holders only for rows near the viewport; for
        // other rows findViewHolderForAdapterPosition returns null, and !! then fails.
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of the popup (PopupUtil) showing now. */
    fun popup(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { texts(it.window!!.decorView) } ?: emptyList()

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees contribute nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Children are visited depth first in child-index order, so the texts come out in that
        // order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
