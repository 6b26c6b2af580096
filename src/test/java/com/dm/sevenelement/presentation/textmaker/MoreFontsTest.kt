/*
 * Tests More fonts end to end on top of EditorAppTest: browsing tabs, downloading, the download
 * limit for colour fonts, favourites, choosing a font and importing files. Downloads go to the
 * test backend, which can be made to fail with setFailing. One test starts its own slow HTTP
 * server so downloads stay open. The last test calls FileDownloader.copyFile directly to check
 * which files it accepts.
 */
package com.dm.sevenelement.presentation.textmaker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.ui.main.MainTabsFlowFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerViewModel
import com.dm.sevenelement.presentation.ui.main.textmaker.morefonts.MoreFontsFragment
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.files.FileDownloader
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class MoreFontsTest : EditorAppTest() {

    /**
     * Tab titles in display order.
     */
    private fun tabTitles(more: MoreFontsFragment) = tabs(more).run { (0 until tabCount).map { getTabAt(it)!!.text.toString() } }
    /**
     * All texts inside the empty-state layout, in layout order.
     */
    private fun emptyState(more: MoreFontsFragment) = texts(more.requireView().findViewById(R.id.llEmptyState))

    @Test
    fun browsesTheFontsByTabWithEmptyStates() { // M1
        val more = openMoreFonts()
        // The plain variant has seven tabs, including My fonts.
        assertEquals(listOf("All", "Favorites", "My fonts", "EN", "UA", "RU", "PL"), tabTitles(more))
        assertEquals(listOf("Mono", "Serif"), names(more))
        // Each language tab lists only the fonts whose tags match that language; awaitEquals
        // allows for the list updating asynchronously.
        mapOf("EN" to listOf("Mono", "Serif"), "UA" to listOf("Mono"), "RU" to listOf("Mono"), "PL" to listOf("Mono", "Serif"))
            .forEach { (title, fonts) -> tab(more, title); awaitEquals(fonts) { names(more) } }
        tab(more, "Favorites")
        assertEquals(listOf("No favorites yet", "Tap the heart to add something here."), emptyState(more))
        tab(more, "My fonts")
        assertEquals(listOf("No fonts of your own", "Tap Add my font to add a font file."), emptyState(more))
        // With the empty state showing, the list itself is hidden.
        assertFalse(fontList(more).isShown)

        // The colour variant has no My fonts tab and no import.
        act.onBackPressedDispatcher.onBackPressed()
        // The first back press returns to the editor, and the second returns to the main tabs.
        waitUntil { (screen() as? TextMakerFragment)?.view != null }
        act.onBackPressedDispatcher.onBackPressed()
        waitUntil { screen() is MainTabsFlowFragment }
        act.findViewById<View>(R.id.btnPlus).performClick()
        sheet().findViewById<View>(R.id.cvColorFonts).performClick()
        val colour = moreFonts()
        // The colour variant lists only colour fonts and has no My fonts tab.
        assertEquals(listOf("All", "Favorites", "EN", "UA", "RU", "PL"), tabTitles(colour))
        assertEquals(listOf("Candy", "Neon", "Rainbow"), names(colour))
        assertFalse(colour.requireView().findViewById<View>(R.id.addNewFont).isShown)
    }

    @Test
    fun downloadsAFontIntoTheCacheAndShowsItDownloaded() { // M2
        val more = openMoreFonts()
        // With the backend failing, a download must show the retry popup and leave no file in the
        // cache.
        backend.setFailing(true)
        row(more, "Mono")!!.binding.btnDownload.performClick()
        waitUntil { popup().contains("Please try download again") }
        assertFalse(File(fontsDir, "mono-regular.ttf").exists())

        backend.setFailing(false)
        // Tapping the row, not the button, also starts the download once the backend works again.
        row(more, "Mono")!!.itemView.performClick()
        waitUntil { row(more, "Mono")?.binding?.btnFavorite?.isShown == true }
        assertFalse(row(more, "Mono")!!.binding.btnDownload.isShown)
        // Both files of the family must match the backend's bytes exactly.
        MONO.forEach { assertArrayEquals(File("stubs/backend/files/$it").readBytes(), File(fontsDir, it).readBytes()) }
    }

    @Test
    fun aSeventhColourFontDownloadAtOnceShowsTheLimitPopup() { // M2 (colour limit)
        // Holds every response until released, so all requested downloads stay in flight together.
        val release = CountDownLatch(1)
        // Port 0 lets the system pick a free port, read later from slow.address.
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { ex ->
                release.await()
                // Each response has a fixed four-byte body.
                ex.sendResponseHeaders(200, 4)
                ex.responseBody.use { it.write(byteArrayOf(0, 1, 0, 0)) }
            }
            start()
        }
        backend.update { content ->
            val fonts = content.getAsJsonArray("color_fonts")
            // Adds four copies of the first colour font, making seven in all, and points each one
            // at the slow server.
            repeat(4) { fonts.add(fonts[0].deepCopy().asJsonObject.apply { addProperty("id", "more-$it"); addProperty("name", "More $it") }) }
            fonts.forEachIndexed { i, f -> f.asJsonObject.addProperty("file_url", "http://127.0.0.1:${slow.address.port}/c$i.ttf") }
        }
        try {
            val more = openMoreFonts(color = true)
            val limit = act.getString(R.string.more_fonts_download_limit_title)
            val fonts = names(more)
            // Six downloads at once must stay under the limit.
            fonts.take(6).forEach { row(more, it)!!.binding.btnDownload.performClick() }
            assertFalse(popup().contains(limit))
            // The seventh while six are pending must show the limit popup.
            row(more, fonts[6])!!.binding.btnDownload.performClick()
            idle()
            assertTrue(popup().contains(limit))
            release.countDown()
            // Once released, exactly six fonts finish downloading; the seventh was never started.
            waitUntil { GlobalContext.get().get<TextMakerViewModel>().fonts.count { it.font.isDownloaded } == 6 }
        } finally {
            // Released again in finally, so a failed assertion cannot leave server threads
            // blocked.
            release.countDown()
            slow.stop(0)
        }
    }

    @Test
    fun favouritesAFontAndFindsItUnderFavorites() { // M3
        downloaded(*MONO)
        val editor = openEditor()
        editor.binding.btnMoreFonts.performClick()
        // The favourite is stored in the database, and it must outlive leaving the screen.
        row(moreFonts(), "Mono")!!.binding.btnFavorite.performClick()
        idle()
        act.onBackPressedDispatcher.onBackPressed()
        // Without moving the clock until the fonts are back: with none shown for 800 ms the
        // editor would open More fonts by itself.
        settle { (screen() as? TextMakerFragment)?.view != null && editor.viewModel.downloadedFontsStateFlow.value.isNotEmpty() }
        // The clock moves only once the fonts are back, so the editor does not auto-open More
        // fonts.
        idle(1000)
        // Opened again, the list comes anew from the database.
        editor.binding.btnMoreFonts.performClick()
        val more = moreFonts()
        tab(more, "Favorites")
        awaitEquals(listOf("Mono")) { names(more) }
    }

    @Test
    fun choosesADownloadedFontAndReturnsToTheEditorWithIt() { // L5, M4
        downloaded(*MONO, *SERIF)
        val editor = openEditor()
        editor.binding.btnMoreFonts.performClick()
        // Choosing a downloaded font closes More fonts and selects it in the editor.
        row(moreFonts(), "Serif")!!.itemView.performClick()
        waitUntil { (screen() as? TextMakerFragment)?.view != null }
        assertEquals("Serif", editor.viewModel.selectedFont?.font?.name)
        // The editor's text view must use the regular file of the chosen family.
        assertEquals("serif-regular.ttf", face(editor.binding.editText))
    }

    @Test
    fun importsAFontFileWhenPaidElseOpensThePaywall() { // M5
        val more = openMoreFonts()
        val add = { more.requireView().findViewById<View>(R.id.addNewFont).performClick() }
        // An unpaid user tapping Add goes to the paywall instead of a file picker.
        add()
        waitUntil { screen() is PaywallFragment }
        act.onBackPressedDispatcher.onBackPressed()
        waitUntil { (screen() as? MoreFontsFragment)?.view != null }

        BillingHelper.isPaidUser = true
        fun pick(name: String) {
            idle(1000)
            add()
            // Add starts a chooser for a result; its wrapped intent must be GET_CONTENT.
            val asked = shadowOf(act).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            val file = File(act.filesDir, name).apply { writeBytes(File("stubs/backend/files/mono-regular.ttf").readBytes()) }
            // Answers the pick with a file URI, as a document picker would return it.
            shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        pick("Mine.ttf")
        // A good import switches to the My fonts tab, lists the font by its file name without the
        // extension, and copies the file into the cache.
        waitUntil { tabs(more).run { getTabAt(selectedTabPosition)?.text } == "My fonts" && names(more) == listOf("Mine") }
        assertTrue(File(fontsDir, "Mine.ttf").exists())
        // A .txt file is refused with the install-error popup and is not copied.
        pick("notes.txt")
        waitUntil { popup().contains("File installation error. Please try download again") }
        assertFalse(File(fontsDir, "notes.txt").exists())
    }

    @Test
    fun copyFileTakesOnlyNewTtfOtfAndWoffFiles() { // M5 (copyFile rules)
        val context = RuntimeEnvironment.getApplication()
        fun copy(name: String): String {
            var result = ""
            val file = File(context.filesDir, name).apply { writeText(name) }
            // The success callback receives the file name and the error callback a message; result
            // keeps whichever ran last.
            FileDownloader.copyFile(context, Uri.fromFile(file), { result = "copied $it" }, { result = it })
            return result
        }
        // The extension check ignores case, so "a.TTF" is copied under its own name.
        listOf("a.TTF", "b.otf", "c.woff").forEach { assertEquals("copied $it", copy(it)) }
        assertEquals("a.TTF", File(fontsDir, "a.TTF").readText())
        // woff2 and names without an extension are refused, as is txt.
        listOf("d.txt", "e.woff2", "f").forEach { assertEquals(it, "File type is not supported", copy(it)) }
        assertFalse(File(fontsDir, "d.txt").exists())
        // A second copy of an existing name is refused with its own message.
        assertEquals("File exists, no need to download it again", copy("b.otf"))
    }
}
