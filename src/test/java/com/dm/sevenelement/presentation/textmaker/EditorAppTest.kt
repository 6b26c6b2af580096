/*
 * Shared base for the text maker and More fonts tests: each test reaches these screens from app
 * start, not by creating fragments itself. start launches AppActivity, and openEditor taps "+" and
 * a card on the Create sheet. openMoreFonts relies on the editor opening More fonts by itself when
 * it has no fonts. downloaded seeds the fonts cache beforehand, so the editor has fonts to show.
 * settle runs the main looper without moving its clock, which avoids timed transitions that idle
 * or waitUntil would trigger.
 */
package com.dm.sevenelement.presentation.textmaker

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.AppActivity
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.presentation.ui.dialogs.create.CreateBottomDialogFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.AllFontsAdapter
import com.dm.sevenelement.presentation.ui.main.textmaker.FontsViewHolder
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.morefonts.MoreFontsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyTypeface
import java.io.File

/** Helpers of the text maker's and More fonts' tests: both screens reached from the start. */
abstract class EditorAppTest : AppTest() {

    /**
     * Set by start; every other helper assumes start has run.
     */
    lateinit var act: AppActivity

    /**
     * The cache subfolder where downloaded and imported fonts are expected to land.
     */
    val fontsDir get() = File(RuntimeEnvironment.getApplication().cacheDir, "fonts")

    /** Puts the stand-in's font files into the fonts cache, as a finished download leaves them. */
    fun downloaded(vararg names: String) =
        names.forEach { File("stubs/backend/files/$it").copyTo(File(fontsDir, it)) }

    fun start() {
        act = startApp().get()
        // Waits up to 20 s for the "+" button, the sign that the main screen is ready.
        waitUntil(20) { act.findViewById<View>(R.id.btnPlus)?.isShown == true }
    }

    fun screen(): Fragment? = act.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Searches child fragment managers recursively, because the Create sheet may be attached below
     * the top fragment.
     */
    fun <T : Fragment> find(c: Class<T>, fm: FragmentManager = act.supportFragmentManager): T? =
        fm.fragments.firstNotNullOfOrNull { if (c.isInstance(it)) c.cast(it) else find(c, it.childFragmentManager) }

    /** The Create sheet once it shows. */
    fun sheet(): View {
        // Waits until the dialog fragment exists and has a view, then returns that view.
        waitUntil { find(CreateBottomDialogFragment::class.java)?.view != null }
        return find(CreateBottomDialogFragment::class.java)!!.requireView()
    }

    /** From the start: "+", then Create text (or Color fonts); with fonts on disk, waits for them. */
    fun openEditor(color: Boolean = false, fonts: Boolean = true): TextMakerFragment {
        start()
        act.findViewById<View>(R.id.btnPlus).performClick()
        // The colour card opens the colour-font variant of the editor.
        sheet().findViewById<View>(if (color) R.id.cvColorFonts else R.id.cvTextEditor).performClick()
        // Without moving the clock: with no fonts shown for 800 ms the editor opens More fonts.
        settle { (screen() as? TextMakerFragment)?.view != null }
        val editor = screen() as TextMakerFragment
        if (fonts) {
            // On timeout, fails with the editor's lifecycle state, the view model's font count and
            // the backend request log.
            runCatching { settle { editor.fontsAdapter.currentList.isNotEmpty() } }.onFailure {
                error("no fonts shown: ${editor.viewLifecycleOwner.lifecycle.currentState}, " +
                    "${editor.viewModel.allFontsStateFlow.value.size} fonts, ${backend.requestLog()}")
            }
            // The clock moves only after fonts are shown, so the 800 ms auto-open of More fonts no
            // longer applies.
            idle(300)
        }
        return editor
    }

    /** From the start: the editor with no fonts on disk opens More fonts by itself. */
    fun openMoreFonts(color: Boolean = false): MoreFontsFragment {
        openEditor(color, fonts = false)
        return moreFonts()
    }

    fun moreFonts(): MoreFontsFragment {
        waitUntil { (screen() as? MoreFontsFragment)?.view != null }
        val more = screen() as MoreFontsFragment
        // Waits for at least one font row, so callers can index the list at once.
        waitUntil { names(more).isNotEmpty() }
        return more
    }

    /** Runs what is due on the main looper, without moving its clock, until [done] holds. */
    fun settle(seconds: Long = 10, done: () -> Boolean) {
        // Measured against the wall clock, because the looper's clock stays fixed here.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Runs only tasks already due at the current looper time; delayed ones stay queued.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails after the given number of wall-clock seconds, 10 by default.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun <T> awaitEquals(expected: T, actual: () -> T) {
        // A timeout is swallowed, so the final assertEquals reports expected and actual values
        // rather than a bare timeout.
        runCatching { waitUntil(5) { actual() == expected } }
        assertEquals(expected, actual())
    }

    /** The file a view's typeface was made from. */
    fun face(v: TextView): String = Shadow.extract<ShadowLegacyTypeface>(v.typeface).fontDescription.familyName

    fun fontList(more: MoreFontsFragment) = more.requireView().findViewById<RecyclerView>(R.id.rvFonts)
    fun names(more: MoreFontsFragment) = (fontList(more).adapter as AllFontsAdapter).currentList.map { it.font.name }

    /**
     * Scrolls to the named font so its holder is bound. If the name is absent, indexOf gives -1
     * and the result is null.
     */
    fun row(more: MoreFontsFragment, name: String): FontsViewHolder? {
        val rv = fontList(more)
        val position = names(more).indexOf(name)
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position) as FontsViewHolder?
    }

    fun tabs(more: MoreFontsFragment) = more.requireView().findViewById<TabLayout>(R.id.tablayout)

    fun tab(more: MoreFontsFragment, title: String) {
        val t = tabs(more)
        (0 until t.tabCount).map { t.getTabAt(it)!! }.first { it.text == title }.select()
        idle()
    }

    companion object {
        /**
         * Each family is a pair of files in the backend's files folder; downloaded(*MONO) seeds
         * both.
         */
        val MONO = arrayOf("mono-regular.ttf", "mono-bold.ttf")
        val SERIF = arrayOf("serif-regular.ttf", "serif-italic.ttf")
    }
}
