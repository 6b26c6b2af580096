/*
 * Tests saving an item's image to the gallery, the colour palette with its opacity slider and
 * favourite colours, and the Favorites tab, each reached through the screens as a user goes. Saved
 * images are checked as files under MediaStoreStub.root, and messages are checked through popup
 * and ShadowToast. Favourites are read back from the repository through db. The private helpers
 * switch bottom-navigation tabs and run the looper after each switch, so the next shown lookup
 * sees the new fragment.
 */
package com.dm.sevenelement.presentation

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.ui.dialogs.SaveImageToGalleryBottomDialogFragment
import com.dm.sevenelement.presentation.ui.dialogs.palette.ChoosePaletteBottomDialogFragment
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.favorites.FavoritesFragment
import com.dm.sevenelement.stubs.mediastore.MediaStoreStub
import com.dm.sevenelement.utils.ImageDownloader
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SavePaletteFavoritesTest : ScreenTest() {


    /**
     * The palette's colour swatch as an ARGB int, read from the paint of its ShapeDrawable
     * background; the cast throws if the background is any other drawable.
     */
    private fun Fragment.chosen() = (view(R.id.vvChosenColor).background as ShapeDrawable).paint.color

    /**
     * After a recolour, the save sheet previews the item tinted through a PorterDuffColorFilter.
     * Save writes a PNG named after the item id under DCIM/7element, at full size rather than
     * preview size, and closes the sheet.
     */
    @Test
    fun savesTheFullImageAsAPngInTheGalleryAfterATintedPreview() {
        val activity = startOnCategories()
        val fragment = openCategory(activity, "Shapes")
        recolour(activity, fragment)
        val rv = fragment.rv(R.id.rvItems)
        waitUntil { items(rv).all { it.item.customColor == FIRST_COLOUR } }
        tap(itemRow(rv, "item-shapes-1"))
        val sheet = activity.shown<SaveImageToGalleryBottomDialogFragment>()!!
        // Color.parseColor on the six-digit FIRST_COLOUR gives an opaque ARGB int, with alpha FF,
        // which the filter must hold.
        assertEquals(Color.parseColor(FIRST_COLOUR), ((sheet.view(R.id.imgPreview) as ImageView).colorFilter as PorterDuffColorFilter).color)
        tap(sheet.view(R.id.btnSave))
        waitUntil { "Saved" in popup() }
        // single fails unless exactly one file was saved.
        val file = MediaStoreStub.savedFiles().single()
        assertEquals(File(MediaStoreStub.root, "DCIM/7element/item-shapes-1.png"), file)
        assertEquals(256, ImageIO.read(file).width) // the full image; its preview is 128 wide
        assertNull(activity.shown<SaveImageToGalleryBottomDialogFragment>())
    }

    /**
     * One item gets a blank image and another an image path the backend does not serve. The first
     * fails at once with the error popup, and the second fails after the download with a toast.
     * Neither leaves a saved file.
     */
    @Test
    fun aBlankImageShowsTheErrorPopupAndAFailedDownloadAToast() {
        // Edits the backend content before the app starts, so the category loads with the changed
        // image fields.
        backend.update { content ->
            content.getAsJsonArray("items").map { it as JsonObject }.forEach {
                when (it["id"].asString) {
                    "item-animals-1" -> it.addProperty("image", "")
                    "item-animals-2" -> it.addProperty("image", "/files/missing.png")
                }
            }
        }
        val activity = startOnCategories()
        val rv = openCategory(activity, "Animals").rv(R.id.rvItems)
        tap(itemRow(rv, "item-animals-1"))
        tap(activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.view(R.id.btnSave))
        // The popup contents serve as the failure message.
        assertTrue(popup().toString(), "Unable to save the file." in popup())
        assertNull(activity.shown<SaveImageToGalleryBottomDialogFragment>())

        tap(itemRow(rv, "item-animals-2"))
        tap(activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.view(R.id.btnSave))
        // The download runs asynchronously, so the toast is polled for.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to save." }
        assertNull(activity.shown<SaveImageToGalleryBottomDialogFragment>())
        assertTrue(MediaStoreStub.savedFiles().isEmpty())
        // A tint that is no colour fails the save instead of throwing.
        assertFalse(ImageDownloader.saveImage(activity, "tinted", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "no colour"))
    }

    /**
     * At opacity 128 the returned colour gains the alpha byte 80 in hex ahead of the RGB digits,
     * giving #80010D01, and the palette sheet closes on apply.
     */
    @Test
    fun paletteReturnsTheColourWithItsOpacity() {
        val activity = startOnCategories()
        val fragment = openCategory(activity, "Shapes")
        recolour(activity, fragment, opacity = 128f)
        waitUntil { items(fragment.rv(R.id.rvItems)).all { it.item.customColor == "#80010D01" } }
        assertNull(activity.shown<ChoosePaletteBottomDialogFragment>())
    }

    /**
     * The slider works on the 0 to 255 alpha scale. A value of 5 becomes the alpha digits 05 and
     * reads 1%: 5 of 255 is about 1.96 percent, and the fraction is dropped rather than rounded. A
     * value of 255 becomes FF and reads 100%.
     */
    @Test
    fun opacityBecomesTwoHexDigitsAndAPercentage() {
        val activity = startOnCategories()
        val palette = openPalette(activity, openCategory(activity, "Shapes"))
        tap(row(palette.rv(R.id.rvColors), 0))
        // Sets the value directly, as a drag would; the swatch and percentage update without any
        // tap.
        palette.slider().value = 5f
        assertEquals(Color.parseColor("#05010D01"), palette.chosen())
        assertEquals("1%", (palette.view(R.id.tvPercentage) as TextView).text)
        palette.slider().value = 255f
        assertEquals(Color.parseColor("#FF010D01"), palette.chosen())
        assertEquals("100%", (palette.view(R.id.tvPercentage) as TextView).text)
    }

    /**
     * Tapping row 0 of the favourite colours adds the current colour, so after one tap with the
     * 128-opacity colour there are two rows, and both survive a reopen. Selecting row 1 restores
     * the slider and swatch, a long click removes it, and the one row left survives another
     * reopen.
     */
    @Test
    fun favouriteColoursAreAddedSelectedRemovedAndKept() {
        val activity = startOnCategories()
        val fragment = openCategory(activity, "Shapes")
        var palette = openPalette(activity, fragment)
        tap(row(palette.rv(R.id.rvColors), 0))
        palette.slider().value = 128f
        tap(row(palette.rv(R.id.rvFavColors), 0))
        waitUntil { palette.rv(R.id.rvFavColors).adapter!!.itemCount == 2 }
        tap(palette.view(R.id.btnClose))

        palette = openPalette(activity, fragment)
        waitUntil { palette.rv(R.id.rvFavColors).adapter!!.itemCount == 2 }
        tap(row(palette.rv(R.id.rvFavColors), 1))
        assertEquals(128f, palette.slider().value)
        assertEquals(Color.parseColor("#80010D01"), palette.chosen())
        // performLongClick returns true only if a long-click listener handled it, so this also
        // checks that one is set.
        assertTrue(row(palette.rv(R.id.rvFavColors), 1).performLongClick())
        waitUntil { palette.rv(R.id.rvFavColors).adapter!!.itemCount == 1 }
        tap(palette.view(R.id.btnClose))
        palette = openPalette(activity, fragment)
        waitUntil { palette.rv(R.id.rvFavColors).adapter!!.itemCount == 1 }
    }

    /**
     * Choosing white makes the card and the save preview background black. Choosing red afterwards
     * makes the card white again.
     */
    @Test
    fun aLightColourPutsTheTintedImageOnBlack() {
        val activity = startOnCategories()
        val fragment = openCategory(activity, "Shapes")
        val rv = fragment.rv(R.id.rvItems)
        // Sends the palette's result straight to the category screen under the key and
        // CHOSEN_COLOR entry it reacts to, bypassing the palette sheet.
        fragment.parentFragmentManager.setFragmentResult("1212", bundleOf("CHOSEN_COLOR" to "#FFFFFF"))
        waitUntil { items(rv).all { it.item.customColor == "#FFFFFF" } }
        assertEquals(Color.BLACK, (itemRow(rv, "item-shapes-1") as CardView).cardBackgroundColor.defaultColor)
        tap(itemRow(rv, "item-shapes-1"))
        val preview = activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.view(R.id.imgPreview)
        assertEquals(Color.BLACK, (preview.background as ColorDrawable).color)
        activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.dismiss()
        fragment.parentFragmentManager.setFragmentResult("1212", bundleOf("CHOSEN_COLOR" to "#FF0000"))
        waitUntil { items(rv).all { it.item.customColor == "#FF0000" } }
        assertEquals(Color.WHITE, (itemRow(rv, "item-shapes-1") as CardView).cardBackgroundColor.defaultColor)
    }

    // Favorites tab

    private fun favoritesTab(activity: FragmentActivity): FavoritesFragment {
        // Setting selectedItemId switches tabs as a tap on that navigation item would.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.actionFavorites
        idle()
        // The return type makes shown look for the topmost FavoritesFragment.
        return activity.shown()!!
    }

    private fun FavoritesFragment.tab(position: Int) {
        // In these tests tab 0 lists favourite categories and tab 1 favourite items.
        requireView().findViewById<TabLayout>(R.id.tlTabs).getTabAt(position)!!.select()
        idle()
    }

    private fun categoriesTab(activity: FragmentActivity) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.actionCategories
        idle()
    }

    /** Favourites [item] of [category] from the category's screen, then goes back. */
    private fun favouriteItem(activity: FragmentActivity, category: String, item: String) {
        val fragment = openCategory(activity, category)
        tap(itemRow(fragment.rv(R.id.rvItems), item).findViewById(R.id.btnFavorite))
        waitUntil { db { isItemFavorite(item) } }
        tap(fragment.view(R.id.btnBack))
    }

    /**
     * Starts with the empty state, then favourites Animals from the Categories list and sees it on
     * tab 0 with no empty state, while tab 1 is still empty. It then favourites an item and sees
     * it on tab 1. The first FavoritesFragment found is reused after each return, so the test
     * relies on tab switching keeping that instance.
     */
    @Test
    fun favoritesTabListsWhatWasFavouritedElsewhereOnTwoTabsWithEmptyStates() {
        val activity = startOnCategories()
        val favourites = favoritesTab(activity)
        waitUntil { favourites.view(R.id.emptyState).isShown }
        categoriesTab(activity)
        tap(rowWith(activity.findViewById(R.id.rvCategories), "Animals").findViewById(R.id.btnFavorite))
        waitUntil { db { isCategoryFavorite("cat-animals") } }
        favoritesTab(activity)
        waitUntil { "Animals" in texts(favourites.rv(R.id.rvCategories)) }
        assertFalse(favourites.view(R.id.emptyState).isShown)
        favourites.tab(1)
        assertTrue(favourites.view(R.id.emptyState).isShown)

        categoriesTab(activity)
        favouriteItem(activity, "Animals", "item-animals-1")
        favoritesTab(activity).tab(1)
        waitUntil { itemIds(favourites.rv(R.id.rvItems)) == listOf("item-animals-1") }
        assertFalse(favourites.view(R.id.emptyState).isShown)
    }

    /**
     * Unfavouriting on the Favorites tab removes the row and the stored flag, and removing the
     * only item shows the empty state. Tapping a favourite category opens its screen with that
     * title.
     */
    @Test
    fun removesFavouritesThereAndOpensACategory() {
        val activity = startOnCategories()
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategories)
        // No waits between these taps, because tap already runs the looper past the double-tap
        // guard.
        tap(rowWith(categories, "Animals").findViewById(R.id.btnFavorite))
        tap(rowWith(categories, "Seasons").findViewById(R.id.btnFavorite))
        favouriteItem(activity, "Animals", "item-animals-1")
        val favourites = favoritesTab(activity)
        waitUntil { texts(favourites.rv(R.id.rvCategories)).containsAll(listOf("Animals", "Seasons")) }
        tap(rowWith(favourites.rv(R.id.rvCategories), "Animals").findViewById(R.id.btnFavorite))
        waitUntil { "Animals" !in texts(favourites.rv(R.id.rvCategories)) }
        assertFalse(db { isCategoryFavorite("cat-animals") })

        favourites.tab(1)
        waitUntil { itemIds(favourites.rv(R.id.rvItems)).isNotEmpty() }
        tap(itemRow(favourites.rv(R.id.rvItems), "item-animals-1").findViewById(R.id.btnFavorite))
        waitUntil { itemIds(favourites.rv(R.id.rvItems)).isEmpty() }
        assertTrue(favourites.view(R.id.emptyState).isShown)

        favourites.tab(0)
        tapRow(favourites.rv(R.id.rvCategories), "Seasons")
        waitUntil { activity.shown<CategoryFragment>()?.let { items(it.rv(R.id.rvItems)).isNotEmpty() } == true }
        assertEquals("Seasons", (activity.shown<CategoryFragment>()!!.view(R.id.tvTitle) as TextView).text)
    }

    /**
     * A favourite item saves from the Favorites tab the same way, to a PNG named after its id.
     */
    @Test
    fun savesAFavouriteItemsImage() {
        val activity = startOnCategories()
        favouriteItem(activity, "Animals", "item-animals-1")
        val favourites = favoritesTab(activity)
        favourites.tab(1)
        waitUntil { itemIds(favourites.rv(R.id.rvItems)).isNotEmpty() }
        tap(itemRow(favourites.rv(R.id.rvItems), "item-animals-1"))
        tap(activity.shown<SaveImageToGalleryBottomDialogFragment>()!!.view(R.id.btnSave))
        waitUntil { "Saved" in popup() }
        assertEquals(File(MediaStoreStub.root, "DCIM/7element/item-animals-1.png"), MediaStoreStub.savedFiles().single())
    }

    /**
     * A long click opens the item's popup menu, and its changeColor entry opens the palette.
     * Applying the first colour must update both the shown item and its stored record.
     */
    @Test
    fun recoloursAFavouriteItemFromItsMenu() {
        val activity = startOnCategories()
        favouriteItem(activity, "Shapes", "item-shapes-1")
        val favourites = favoritesTab(activity)
        favourites.tab(1)
        waitUntil { itemIds(favourites.rv(R.id.rvItems)).isNotEmpty() }
        assertTrue(itemRow(favourites.rv(R.id.rvItems), "item-shapes-1").performLongClick())
        idle()
        // The menu lives in the fragment's private popupMenu field, read by reflection because a
        // PopupMenu is not part of the fragment's view tree.
        val menu = FavoritesFragment::class.java.getDeclaredField("popupMenu").run { isAccessible = true; get(favourites) as PopupMenu }
        // performIdentifierAction runs the entry as if it were chosen; 0 passes no flags.
        menu.menu.performIdentifierAction(R.id.changeColor, 0)
        idle()
        val palette = activity.shown<ChoosePaletteBottomDialogFragment>()!!
        tap(row(palette.rv(R.id.rvColors), 0))
        tap(palette.view(R.id.btnApply))
        // singleOrNull and the safe calls keep the poll false, not throwing, while the list is
        // empty or holds more than one row.
        waitUntil { items(favourites.rv(R.id.rvItems)).singleOrNull()?.item?.customColor == FIRST_COLOUR }
        waitUntil { db { getFavoriteItems() }.single().customColor == FIRST_COLOUR }
    }
}
