/*
 * Screen helpers that every screen test shares on top of AppTest: finding shown fragments and
 * their views, reading the item grid, and reading the favourites repository. They also tap with a
 * looper run after, and open a category or its palette. Every lookup goes through fragments, so a
 * hidden or removed fragment is never returned.
 */
package com.dm.sevenelement.presentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.R
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.presentation.ui.dialogs.palette.ChoosePaletteBottomDialogFragment
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.items.ItemsAdapter
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext

/** Tests of the app's screens, driven from the start as a user goes. */
abstract class ScreenTest : AppTest() {

    /** The shown fragments under [activity] (none under a hidden one), parents first. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        // A fragment that is not added or is hidden cuts off its whole subtree, so the children of
        // a hidden parent are skipped as well.
        fun walk(f: Fragment): List<Fragment> =
            if (!f.isAdded || f.isHidden) emptyList() else listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
        return activity.supportFragmentManager.fragments.flatMap(::walk)
    }

    /**
     * lastOrNull picks the last match in parent-first order, so a child or later-listed fragment
     * wins over the one it sits on.
     */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T? = fragments(this).filterIsInstance<T>().lastOrNull()

    fun Fragment.rv(id: Int): RecyclerView = requireView().findViewById(id)
    fun Fragment.view(id: Int): View = requireView().findViewById(id)
    fun Fragment.slider(): Slider = requireView().findViewById(R.id.slOpacity)

    /** The items an items grid shows. */
    fun items(rv: RecyclerView) = (rv.adapter as ItemsAdapter).currentList
    fun itemIds(rv: RecyclerView): List<String> = items(rv).map { it.item.id }

    fun favorites(): FavoritesRepository = GlobalContext.get().get()
    /**
     * runBlocking on Dispatchers.IO lets a test call the repository's suspend functions from the
     * test thread and get the result back.
     */
    fun <T> db(read: suspend FavoritesRepository.() -> T): T = runBlocking(Dispatchers.IO) { favorites().read() }

    /** Taps [view] and runs the looper past the app's 1 s double-tap guard. */
    fun tap(view: View) {
        // Fails the test if the view has no click listener, since performClick returns false then.
        assertTrue(view.performClick())
        idle(1100)
    }

    fun itemRow(rv: RecyclerView, id: String) = row(rv, itemIds(rv).indexOf(id))

    /** The row of [rv] that shows [text]. */
    fun rowWith(rv: RecyclerView, text: String) =
        (0 until rv.adapter!!.itemCount).asSequence().map { row(rv, it) }.first { text in texts(it) }

    fun tapRow(rv: RecyclerView, text: String) = tap(rowWith(rv, text))

    /** Opens the category titled [title] from the Categories tab and waits for its items. */
    fun openCategory(activity: FragmentActivity, title: String): CategoryFragment {
        tapRow(activity.findViewById(R.id.rvCategories), title)
        // Polls until a CategoryFragment is shown with at least one item; the extra idle lets
        // pending updates such as tabs settle.
        waitUntil { activity.shown<CategoryFragment>()?.let { items(it.rv(R.id.rvItems)).isNotEmpty() } == true }
        idle()
        return activity.shown()!!
    }

    /**
     * Starts a fresh app on the Categories tab for tests that need no activity handle.
     */
    fun openCategory(title: String) = openCategory(startOnCategories(), title)

    /** Opens the palette from the category's colour button. */
    fun openPalette(activity: FragmentActivity, fragment: Fragment): ChoosePaletteBottomDialogFragment {
        // The colour button appears only when the category can be coloured, so the test waits for
        // it before tapping.
        waitUntil { fragment.view(R.id.colorFab).isShown }
        tap(fragment.view(R.id.colorFab))
        return activity.shown()!!
    }

    /** Recolours the category through its palette: the first of "Our colors", at [opacity] if given. */
    fun recolour(activity: FragmentActivity, fragment: Fragment, opacity: Float? = null) {
        val palette = openPalette(activity, fragment)
        tap(row(palette.rv(R.id.rvColors), 0))
        // With no opacity given, the slider keeps whatever value the palette starts with.
        opacity?.let { palette.slider().value = it }
        tap(palette.view(R.id.btnApply))
    }

    companion object {
        /**
         * The first of the palette's "Our colors" as a six-digit hex string with no alpha digits,
         * which is also how recoloured items then store it.
         */
        const val FIRST_COLOUR = "#010D01"
    }
}
