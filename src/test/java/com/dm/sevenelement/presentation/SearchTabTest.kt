/*
 * Drives the Search tab of AppActivity through real fragments and also checks the filter rule
 * directly. startOnSearch switches the bottom navigation to Search and waits for the full list.
 * Each UI test then types into etSearch and waits until the result list or the empty state
 * reflects the query. The last test skips the UI: it parses the backend's categories and calls
 * CategoriesAdapter.onFilter on them. rows, list, heart, favouriteIds, screen and waitUntil come
 * from AppTest.
 */
package com.dm.sevenelement.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.presentation.models.category.CategoryAdapterItemType
import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesAdapter
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The Search tab from AppActivity against the backend stand-in (C1, C2), and its filter rule. */
class SearchTabTest : AppTest() {

    /**
     * Only the text is set, with no key events; the screen's own text watcher on etSearch must do
     * the filtering.
     */
    private fun AppActivity.search(query: String) {
        findViewById<EditText>(R.id.etSearch).setText(query)
    }

    private fun startOnSearch(): AppActivity = startOnCategories().also { a ->
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.actionSearch
        // Three rows is the whole unfiltered list. Waiting for it means the first query is applied
        // to loaded data, not raced against the initial load.
        waitUntil { rows(a.list(R.id.rvSearch)).size == 3 }
    }

    @Test
    fun typingNarrowsTheResultsAndAnUnmatchedQueryShowsTheEmptyState() {
        val activity = startOnSearch()
        activity.search("sha")
        waitUntil { rows(activity.list(R.id.rvSearch)).keys == setOf("Shapes") }
        activity.search("xyz")
        // "xyz" matches no title, so the test waits on the empty state rather than on an empty
        // list; the list itself must then be hidden.
        waitUntil { activity.findViewById<View>(R.id.emptyState).isShown }
        assertFalse(activity.list(R.id.rvSearch).isShown)
        // Cancel must clear the query, and the list must return to all three rows.
        activity.findViewById<View>(R.id.tvCancel).performClick()
        waitUntil { rows(activity.list(R.id.rvSearch)).size == 3 }
    }

    @Test
    fun aResultCanBeMadeAFavouriteAndOpened() {
        val activity = startOnSearch()
        activity.search("sea")
        waitUntil { rows(activity.list(R.id.rvSearch)).keys == setOf("Seasons") }
        // TextView keeps its text watchers in the private field mListeners, so reflection is the
        // only way to count them from here.
        val watchers = TextView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        fun watcherCount() = (watchers.get(activity.findViewById(R.id.etSearch)) as List<*>).size
        val before = watcherCount()
        // Tapping the heart stores the favourite, which reloads the list; the filtered row must
        // survive that reload.
        heart(rows(activity.list(R.id.rvSearch))["Seasons"]).performClick()
        waitUntil { favouriteIds() == listOf("cat-seasons") }
        waitUntil { "Seasons" in rows(activity.list(R.id.rvSearch)) }
        // The favourites' reload filters again with the one watcher, not a new one beside it.
        assertEquals(before, watcherCount())
        // A plain tap on the row, as opposed to its heart, opens the category screen.
        rows(activity.list(R.id.rvSearch))["Seasons"]!!.performClick()
        waitUntil { activity.screen() is CategoryFragment }
    }

    @Test
    fun theFilterMatchesAnyLanguagesTitleIgnoringCaseAndABlankQueryKeepsAll() {
        // Categories are parsed from the same JSON the backend serves, so the expected ids follow
        // its content and order.
        val categories = Gson().fromJson(backend.content().get("categories"), Array<Category>::class.java)
        val items = categories.map { CategoryUIItem(it, false, CategoryAdapterItemType.CATEGORY) }
        // Maps each filtered item back to its category id so results compare as plain strings.
        fun filter(query: String) = CategoriesAdapter().onFilter(items, query).map { (it as CategoryUIItem).category.id }
        assertEquals(listOf("cat-shapes"), filter("SHA"))
        // A Cyrillic query must match the Seasons category through a title in another language.
        assertEquals(listOf("cat-seasons"), filter("року"))
        // A blank query drops nothing and keeps the backend's order.
        assertEquals(listOf("cat-animals", "cat-shapes", "cat-seasons"), filter(""))
        assertEquals(emptyList<String>(), filter("zzz"))
    }
}
