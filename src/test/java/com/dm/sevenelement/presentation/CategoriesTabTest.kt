/*
 * UI tests of the Categories tab through AppActivity against the backend stub. They cover the
 * language of the titles, starting offline from the cache, the no-internet state with retry, pull
 * to refresh, favourites toggled by the heart button and kept in the database, and opening a
 * category or the paywall. The top-level helpers read a list's visible rows by title, find a row's
 * heart button, check its drawable and list the stored favourite ids.
 */
package com.dm.sevenelement.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.R
import com.dm.sevenelement.data.call
import com.dm.sevenelement.data.io
import com.dm.sevenelement.data.koin
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.usecases.categories.AddCategoryToFavoritesUseCase
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.utils.LocaleHelper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The rows a list shows, by title. */
internal fun rows(list: RecyclerView): Map<String, View> = if (!list.isShown) emptyMap() else
    (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
        .associateBy { it.findViewById<TextView>(R.id.tvTitle).text.toString() }

/**
 * Defaults to the categories list.
 */
internal fun AppActivity.list(id: Int = R.id.rvCategories): RecyclerView = findViewById(id)
/**
 * The fragment currently in the main container, or null if there is none.
 */
internal fun AppActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
/**
 * !! fails when no row with the requested title is on screen.
 */
internal fun heart(row: View?): ImageView = row!!.findViewById(R.id.btnFavorite)
/**
 * A heart is active when Robolectric records its drawable as created from the active resource.
 */
internal fun isActive(heart: ImageView) = shadowOf(heart.drawable).createdFromResId == R.drawable.ic_favorite_active_new
/**
 * The ids of the favourites in the database, read off the main thread through io.
 */
internal fun favouriteIds() = io { koin<FavoritesRepository>().getFavoriteCategories() }.map { it.id }

/** The Categories tab from AppActivity against the backend stand-in (B1-B5). */
class CategoriesTabTest : AppTest() {

    @Test
    fun titlesFollowTheUiLanguageAndTheNextStartShowsTheCacheWhenTheServerIsDown() {
        // Saved so that finally can restore the JVM's default locale for later tests.
        val locale = Locale.getDefault()
        try {
            // Switches the app's language to uk before the first start.
            LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "uk")
            val first = startApp()
            waitUntil(20) { rows(first.get().list()).size == 3 }
            val uk = listOf("Тварини", "Фігури", "Пори року")
            assertEquals(uk, rows(first.get().list()).keys.toList())
            // The first activity is closed before the server starts failing.
            first.pause().stop().destroy()

            // Every request now fails, so the second start can show only cached titles.
            backend.setFailing(true)
            val second = startApp().get()
            waitUntil { rows(second.list()).size == 3 }
            // The same Ukrainian titles appear, in the same order.
            assertEquals(uk, rows(second.list()).keys.toList())
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun withTheServerDownTheNoInternetStateShowsRetryLoadsAndPullToRefreshFetchesChanges() {
        backend.setFailing(true)
        val activity = startApp().get()
        // The included no-internet layout; the wait for it allows up to 20 s.
        val noInternet = activity.findViewById<View>(R.id.inc_no_internet_empty_state)
        waitUntil(20) { noInternet.isShown }
        backend.setFailing(false)
        // A retry after the server recovers loads the three categories and hides the state.
        noInternet.findViewById<View>(R.id.btnRetry).performClick()
        waitUntil { rows(activity.list()).keys == setOf("Animals", "Shapes", "Seasons") }
        assertFalse(noInternet.isShown)

        backend.update { it.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("titles")[0].asJsonObject.addProperty("name", "Beasts") }
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // which is what a swipe gesture triggers; if the field is renamed, the test breaks.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The new name can appear only through a refetch.
        waitUntil { "Beasts" in rows(activity.list()) }
    }

    @Test
    fun aHeartTapStoresTheFavouriteForTheFavoritesData() {
        val activity = startOnCategories()
        // startOnCategories has already waited for rows, so Shapes is on screen.
        heart(rows(activity.list())["Shapes"]).performClick()
        // The tap stores cat-shapes as the only favourite.
        waitUntil { favouriteIds() == listOf("cat-shapes") }
        assertTrue(isActive(heart(rows(activity.list())["Shapes"])))
    }

    @Test
    fun aStoredFavouriteShowsAnActiveHeartAndATapRemovesIt() {
        // Builds the Shapes category from the stub's second category object using Gson.
        val shapes = Gson().fromJson(backend.content().getAsJsonArray("categories")[1], Category::class.java)
        // Stored as a favourite with a blank hash key before the app starts.
        call(AddCategoryToFavoritesUseCase(), AddCategoryToFavoritesUseCase.Params(shapes.copy(hashKey = "")))
        val activity = startOnCategories()
        // Hearts in row order: only Shapes, the second row, is active, since rows keeps the rows'
        // order.
        assertEquals(listOf(false, true, false), rows(activity.list()).values.map { isActive(heart(it)) })
        heart(rows(activity.list())["Shapes"]).performClick()
        // The tap removes the favourite from the database, and the heart then shows as inactive.
        waitUntil { favouriteIds().isEmpty() }
        assertFalse(isActive(heart(rows(activity.list())["Shapes"])))
    }

    @Test
    fun tappingACategoryOpensItsScreen() {
        val activity = startOnCategories()
        rows(activity.list())["Seasons"]!!.performClick()
        // Opening a category replaces the container's fragment with a CategoryFragment whose view
        // shows the category title.
        waitUntil { activity.screen() is CategoryFragment }
        waitUntil { "Seasons" in texts(activity.screen()!!.requireView()) }
    }

    @Test
    fun proOpensThePaywallForAnUnpaidUser() {
        val activity = startOnCategories()
        val pro = activity.findViewById<View>(R.id.btnPro)
        // BillingHelper.isPaidUser is reset to false after each test, so the Pro button is visible
        // here.
        assertTrue(pro.isShown)
        pro.performClick()
        waitUntil { activity.screen() is PaywallFragment }
    }
}
