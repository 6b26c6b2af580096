/*
 * Drives the category screen the way a user would, under Robolectric. Each test starts the app on
 * the Categories tab through ScreenTest and opens a category by tapping its row. It then taps
 * tabs, buttons and item rows, and waits for the item grid, the favourites repository or the
 * backend request log to reach an expected state. The shared tap, waitUntil and idle helpers run
 * the main looper, so every check after a tap sees what the app has done by then. The last test
 * calls the locale hash joiner directly, with no screen.
 */
package com.dm.sevenelement.presentation

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.CategoryHash
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.data.models.wrappers.getCategoryHashWithLocale
import com.dm.sevenelement.presentation.models.ItemUIItem
import com.dm.sevenelement.presentation.ui.dialogs.SaveImageToGalleryBottomDialogFragment
import com.dm.sevenelement.presentation.ui.dialogs.create.CreateBottomDialogFragment
import com.dm.sevenelement.presentation.ui.extensions.myAppPreferences
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.category.filter.LocaleCategoryFilterFragment
import com.dm.sevenelement.presentation.ui.main.items.ItemsAdapter
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.stubs.backend.BackendStub
import com.dm.sevenelement.utils.BillingHelper
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CategoryTest : ScreenTest() {

    /**
     * The subcategory tab strip of the category screen; requireView makes this throw if the
     * fragment has no view at that moment.
     */
    private fun tabs(f: Fragment) = f.requireView().findViewById<TabLayout>(R.id.tlTabs)

    /**
     * Seasons has two subcategories, and the first is selected on opening, so only Winter's one
     * item shows until the Summer tab is chosen. In Summer the lock icon is visible on the second
     * item only.
     */
    @Test
    fun showsSubcategoryTabsAndSwitchingATabLoadsItsItemsWithLocksOnPaidOnes() {
        val fragment = openCategory("Seasons")
        val tabs = tabs(fragment)
        val rv = fragment.rv(R.id.rvItems)
        // Reads every tab label in order; getTabAt is non-null for each index below tabCount.
        assertEquals(listOf("Winter", "Summer"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("item-winter-1"), itemIds(rv))

        tabs.getTabAt(1)!!.select()
        // The new tab's items arrive asynchronously, so the list is polled rather than checked
        // once.
        waitUntil { itemIds(rv) == listOf("item-summer-1", "item-summer-2") }
        assertFalse(itemRow(rv, "item-summer-1").findViewById<View>(R.id.ivLock).isShown)
        assertTrue(itemRow(rv, "item-summer-2").findViewById<View>(R.id.ivLock).isShown)
    }

    /**
     * Goes offline by clearing Robolectric's active network info, so opening Seasons ends in the
     * error state. It then restores the saved network and taps retry.
     */
    @Test
    fun retryAfterAnErrorLoadsTheCategory() {
        val activity = startOnCategories()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Kept so the same network can be put back before retrying.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        tapRow(activity.findViewById(R.id.rvCategories), "Seasons")
        val fragment = activity.shown<CategoryFragment>()!!
        val retry = fragment.view(R.id.btnRetry)
        // Waits until loading has ended with retry showing. The extra half second gives a late
        // load time to replace the error state before it is asserted.
        waitUntil { retry.isShown && !fragment.view(R.id.loadingState).isShown }
        idle(500)
        assertTrue(retry.isShown)
        // No subcategory tabs are built while the category has failed to load.
        assertEquals(0, tabs(fragment).tabCount)

        connectivity.setActiveNetworkInfo(network)
        tap(retry)
        waitUntil { itemIds(fragment.rv(R.id.rvItems)) == listOf("item-winter-1") }
        assertEquals(2, tabs(fragment).tabCount)
        assertFalse(fragment.view(R.id.empty_state_container).isShown)
    }

    /**
     * The first tap stores the whole category as a favourite and the second removes it; each state
     * is read back from the repository through db.
     */
    @Test
    fun favouritesTheWholeCategory() {
        val fragment = openCategory("Animals")
        val button = fragment.view(R.id.btnFavorite)
        tap(button)
        waitUntil { db { isCategoryFavorite("cat-animals") } }
        tap(button)
        waitUntil { !db { isCategoryFavorite("cat-animals") } }
    }

    /**
     * An item favourited after recolouring is stored together with the category's custom colour,
     * checked as an id and colour pair.
     */
    @Test
    fun favouritesAnItemKeepingItsCustomColour() {
        val activity = startOnCategories()
        val fragment = openCategory(activity, "Shapes")
        recolour(activity, fragment)
        val rv = fragment.rv(R.id.rvItems)
        // The recolour reaches the grid asynchronously, so the test waits for it before
        // favouriting.
        waitUntil { items(rv).all { it.item.customColor == FIRST_COLOUR } }
        tap(itemRow(rv, "item-shapes-1").findViewById(R.id.btnFavorite))
        waitUntil { db { getFavoriteItems() }.map { it.id to it.customColor } == listOf("item-shapes-1" to FIRST_COLOUR) }
    }

    /**
     * item-shapes-1 opens the save sheet and item-shapes-2 opens the paywall instead. Once
     * BillingHelper.isPaidUser is set, going back shows the category with that row's lock hidden,
     * and the same tap opens the save sheet.
     */
    @Test
    fun aFreeItemOpensTheSaveSheetAndAPaidOneThePaywallUnlessPaid() {
        val activity = startOnCategories()
        var fragment = openCategory(activity, "Shapes")
        tap(itemRow(fragment.rv(R.id.rvItems), "item-shapes-1"))
        assertEquals("item-shapes-1", activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.item!!.id)
        // Dismissed so that the later shown lookup cannot find this sheet again.
        activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.dismiss()
        idle()

        tap(itemRow(fragment.rv(R.id.rvItems), "item-shapes-2"))
        assertNotNull(activity.shown<PaywallFragment>())
        assertNull(activity.shown<SaveImageToGalleryBottomDialogFragment>())

        // Set directly on BillingHelper before going back, so the category's rows are built again
        // with the user counted as paid.
        BillingHelper.isPaidUser = true
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The type is inferred from fragment, so shown finds the topmost CategoryFragment again
        // after leaving the paywall.
        fragment = activity.shown()!!
        waitUntil { items(fragment.rv(R.id.rvItems)).isNotEmpty() }
        val paid = itemRow(fragment.rv(R.id.rvItems), "item-shapes-2")
        assertFalse(paid.findViewById<View>(R.id.ivLock).isShown)
        tap(paid)
        assertEquals("item-shapes-2", activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.item!!.id)
    }

    /**
     * The chosen colour must still be on every item after leaving the category and opening it
     * again.
     */
    @Test
    fun recoloursACustomizableCategoryAndKeepsTheColourOnReopening() {
        val activity = startOnCategories()
        var fragment = openCategory(activity, "Shapes")
        recolour(activity, fragment)
        waitUntil { items(fragment.rv(R.id.rvItems)).all { it.item.customColor == FIRST_COLOUR } }

        tap(fragment.view(R.id.btnBack))
        fragment = openCategory(activity, "Shapes")
        waitUntil { items(fragment.rv(R.id.rvItems)).all { it.item.customColor == FIRST_COLOUR } }
    }

    /**
     * Animals gets no colour button, and Seasons shows one on its first subcategory only. The
     * colour set there reaches Winter's item alone: Summer's items stay uncoloured. Reopening
     * Seasons shows Winter's item still coloured.
     */
    @Test
    fun colourButtonOnlyForCustomizableCategoriesAndSubcategoriesAndASubcategoryColourStaysWithIt() {
        val activity = startOnCategories()
        var fragment = openCategory(activity, "Animals")
        assertFalse(fragment.view(R.id.colorFab).isShown)
        tap(fragment.view(R.id.btnBack))

        fragment = openCategory(activity, "Seasons")
        waitUntil { fragment.view(R.id.colorFab).isShown }
        recolour(activity, fragment)
        val rv = fragment.rv(R.id.rvItems)
        waitUntil { items(rv).single().item.customColor == FIRST_COLOUR }

        tabs(fragment).getTabAt(1)!!.select()
        waitUntil { itemIds(rv).firstOrNull() == "item-summer-1" }
        // An extra looper run so the colour button has updated for the newly selected tab before
        // it is checked.
        idle()
        assertFalse(fragment.view(R.id.colorFab).isShown)
        // Both Summer items have a null customColor, so Winter's colour did not spread to the
        // other subcategory.
        assertEquals(listOf(null, null), items(rv).map { it.item.customColor })

        tap(fragment.view(R.id.btnBack))
        fragment = openCategory(activity, "Seasons")
        waitUntil { items(fragment.rv(R.id.rvItems)).single().item.customColor == FIRST_COLOUR }
        assertEquals("item-winter-1", itemIds(fragment.rv(R.id.rvItems)).single())
    }

    /**
     * With hint = true, the first category opened shows the filter hint, and the create button is
     * hidden while it does. After the filter is opened and left, the hint is gone and the create
     * button is back. Another category does not show the hint again.
     */
    @Test
    fun filterButtonOpensTheLanguageFilterWithAHintOnlyTheFirstTime() {
        val activity = startOnCategories(hint = true)
        var fragment = openCategory(activity, "Animals")
        waitUntil { fragment.view(R.id.hintTextContainer).isShown }
        assertFalse(fragment.view(R.id.actionFab).isShown)
        tap(fragment.view(R.id.filterFab))
        val filter = activity.shown<LocaleCategoryFilterFragment>()!!
        // The first five rows of the language list, each read by its first text: the all-languages
        // row, then the four languages.
        assertEquals(listOf("All languages", "Ukrainian", "English", "Russian", "Polish"),
            (0 until 5).map { texts(row(filter.rv(R.id.rvLanguages), it)).first() })

        tap(filter.view(R.id.btnBack))
        // Looked up again after leaving the filter, since shown returns whichever CategoryFragment
        // is topmost now.
        fragment = activity.shown()!!
        waitUntil { items(fragment.rv(R.id.rvItems)).isNotEmpty() }
        assertFalse(fragment.view(R.id.hintTextContainer).isShown)
        assertTrue(fragment.view(R.id.actionFab).isShown)
        tap(fragment.view(R.id.btnBack))
        fragment = openCategory(activity, "Seasons")
        assertFalse(fragment.view(R.id.hintTextContainer).isShown)
    }

    /**
     * After Ukrainian is added to the filter and applied, exactly one hash-keys request must name
     * both uk and en. The grid must then show the third Animals item that the wider set of regions
     * brings in.
     */
    @Test
    fun changedFilterRequestsTheNewRegionsHashesAndRefreshesTheItems() {
        val activity = startOnCategories()
        val fragment = openCategory(activity, "Animals")
        assertEquals(listOf("item-animals-1", "item-animals-2"), itemIds(fragment.rv(R.id.rvItems)))
        // Opened and left once first: the screen's view comes back, its receiver stays one.
        tap(fragment.view(R.id.filterFab))
        tap(activity.shown<LocaleCategoryFilterFragment>()!!.view(R.id.btnBack))
        tap(activity.shown<CategoryFragment>()!!.view(R.id.filterFab))
        val filter = activity.shown<LocaleCategoryFilterFragment>()!!
        tapRow(filter.rv(R.id.rvLanguages), "Ukrainian")
        // Counts are cleared just before Apply, so the log holds only the requests that Apply
        // causes.
        backend.resetCounts()
        tap(filter.view(R.id.btnApply))
        // Polls for three items; the safe call yields null while no CategoryFragment is shown,
        // which never equals 3.
        waitUntil { activity.shown<CategoryFragment>()?.let { itemIds(it.rv(R.id.rvItems)).size } == 3 }
        // An extra second lets any duplicate request reach the log before the count is asserted.
        idle(1000)
        // The whole request log is the failure message, so a wrong count shows every request that
        // was made.
        assertEquals(backend.requestLog().toString(), 1, backend.requestLog().count {
            it.startsWith("POST " + BackendStub.HASH_KEYS) && "uk" in it && "en" in it
        })
        assertEquals(listOf("item-animals-1", "item-animals-2", "item-animals-3"),
            itemIds(activity.shown<CategoryFragment>()!!.rv(R.id.rvItems)))
    }

    /**
     * Row 0 is All languages and rows 1 to 4 are single languages, with English (row 2) checked at
     * the start. Tapping the only checked language changes nothing, while row 0 checks all four.
     * Back discards the change, saving no LOCALES and sending no hash request; Apply saves all
     * four codes and loads four items.
     */
    @Test
    fun languageFilterKeepsOneLanguageSelectsAllAndSavesOnlyOnApply() {
        val activity = startOnCategories()
        openCategory(activity, "Animals").also { tap(it.view(R.id.filterFab)) }
        var filter = activity.shown<LocaleCategoryFilterFragment>()!!
        // A local function that reads filter on each call, so it follows the fragment after filter
        // is reassigned.
        fun checked() = (1..4).filter { row(filter.rv(R.id.rvLanguages), it).findViewById<View>(R.id.ivCheck).isShown }
        assertEquals(listOf(2), checked())
        tapRow(filter.rv(R.id.rvLanguages), "English")
        // Unchecking the only checked language is refused, so English stays checked.
        assertEquals(listOf(2), checked())
        tap(row(filter.rv(R.id.rvLanguages), 0))
        assertEquals(listOf(1, 2, 3, 4), checked())

        backend.resetCounts()
        tap(filter.view(R.id.btnBack))
        // LOCALES stays unset because the choice was left with Back, not Apply.
        assertNull(prefs().getStringSet("LOCALES", null))
        assertEquals(0, backend.requestCount(BackendStub.HASH_KEYS))

        tap(activity.shown<CategoryFragment>()!!.view(R.id.filterFab))
        filter = activity.shown()!!
        // The reopened filter shows the last applied selection, not the discarded all-languages
        // choice.
        assertEquals(listOf(2), checked())
        tap(row(filter.rv(R.id.rvLanguages), 0))
        tap(filter.view(R.id.btnApply))
        assertEquals(setOf("uk", "en", "ru", "pl"), prefs().getStringSet("LOCALES", null))
        waitUntil { activity.shown<CategoryFragment>()?.let { itemIds(it.rv(R.id.rvItems)).size } == 4 }
    }

    /**
     * The app's preferences, which the tests read LOCALES from.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().myAppPreferences

    /**
     * Builds two ItemsAdapter instances by hand, each with its own select handler, and binds one
     * row of each into a throwaway FrameLayout parent. Clicking both rows must reach each
     * adapter's own handler only, recorded in click order.
     */
    @Test
    fun eachItemListRunsItsOwnTapHandler() {
        val activity = startApp().get()
        // The first item of the backend content, parsed with Gson into the same Item model the app
        // uses.
        val item = Gson().fromJson(backend.content().getAsJsonArray("items")[0], Item::class.java)
        val tapped = mutableListOf<String>()
        val rows = listOf("category", "favorites").map { name ->
            val adapter = ItemsAdapter(ItemsAdapter.Type.CATEGORY).apply {
                setOnSelect { tapped += name }
                submitList(listOf(ItemUIItem(item, false)))
            }
            // createViewHolder and bindViewHolder are called directly with view type 0 and
            // position 0, since no RecyclerView hosts these adapters.
            adapter.createViewHolder(FrameLayout(activity), 0).also { adapter.bindViewHolder(it, 0) }
        }
        rows.forEach { it.itemView.performClick() }
        assertEquals(listOf("category", "favorites"), tapped)
    }

    @Test
    fun createButtonOpensTheCreateSheet() {
        val activity = startOnCategories()
        tap(openCategory(activity, "Animals").view(R.id.actionFab))
        assertNotNull(activity.shown<CreateBottomDialogFragment>())
    }

    /**
     * Back removes the category screen and shows the categories list again.
     */
    @Test
    fun backReturnsToTheCategories() {
        val activity = startOnCategories()
        tap(openCategory(activity, "Animals").view(R.id.btnBack))
        assertNull(activity.shown<CategoryFragment>())
        assertTrue(activity.findViewById<View>(R.id.rvCategories).isShown)
    }

    /**
     * Each chosen region that has a hash contributes region_hash, and the parts are joined by
     * underscores. Choosing uk and en gives en_h2 before uk_h1, so the output does not follow the
     * order of the chosen list. pl with ru gives only pl_h3 because ru has no hash, and ru alone
     * gives an empty string.
     */
    @Test
    fun hashWithLocaleJoinsTheChosenRegionsInRegionOrder() {
        val hashes = listOf(CategoryHash("a_uk", 0, "a", "uk", "h1"), CategoryHash("a_en", 0, "a", "en", "h2"),
            CategoryHash("a_pl", 0, "a", "pl", "h3"))
        assertEquals("en_h2_uk_h1", getCategoryHashWithLocale(listOf("uk", "en"), hashes))
        assertEquals("pl_h3", getCategoryHashWithLocale(listOf("pl", "ru"), hashes))
        assertEquals("", getCategoryHashWithLocale(listOf("ru"), hashes))
    }
}
