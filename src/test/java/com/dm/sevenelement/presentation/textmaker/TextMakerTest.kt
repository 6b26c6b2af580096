/*
 * Drives the text editor through clicks and synthetic touches: opening it from the create sheet in
 * text or colour-font mode, listing downloaded fonts, picking fonts and styles, dropping a corrupt
 * font file, aligning, resizing, pinching and colouring text, and saving a PNG behind the
 * paid-font gate. Each test declares its fonts with downloaded() before openEditor(), then checks
 * the fragment's binding, adapters and view model. Navigation and list loading finish after the
 * click, so each such click is followed by idle, waitUntil or settle. Saved images are read back
 * from MediaStoreStub, and BillingHelper.isPaidUser is set directly to pick the paid or the free
 * save.
 */
package com.dm.sevenelement.presentation.textmaker

import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.R
import com.dm.sevenelement.presentation.models.collections.OurColorsList
import com.dm.sevenelement.presentation.ui.dialogs.create.CreateBottomDialogFragment
import com.dm.sevenelement.presentation.ui.dialogs.palette.ChoosePaletteBottomDialogFragment
import com.dm.sevenelement.presentation.ui.main.MainTabsFlowFragment
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.presentation.ui.main.textmaker.TextMakerFragment
import com.dm.sevenelement.stubs.mediastore.MediaStoreStub
import com.dm.sevenelement.utils.BillingHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

class TextMakerTest : EditorAppTest() {

    @Test
    fun createSheetOpensTheEditorInEitherModeAndCancelOrBackLeavesIt() { // K1, L6
        start()
        act.findViewById<View>(R.id.btnPlus).performClick()
        assertTrue(texts(sheet()).containsAll(listOf("Text", "Color fonts")))
        sheet().findViewById<View>(R.id.cvTextEditor).performClick()
        // The editor appears asynchronously, so the test waits for its view before touching its
        // binding; as? is needed because screen() may still be another fragment until then.
        settle { (screen() as? TextMakerFragment)?.view != null }
        val editor = screen() as TextMakerFragment
        assertNull(find(CreateBottomDialogFragment::class.java))
        // Text mode shows the style and colour options; the colour-font mode further down hides
        // both.
        assertTrue(editor.binding.btnStylesOption.isShown && editor.binding.btnColorOption.isShown)
        editor.binding.btnCancel.performClick()
        settle { screen() is MainTabsFlowFragment }

        // The category's Create button offers the same sheet; Color fonts opens the colour mode.
        waitUntil(20) { act.findViewById<RecyclerView>(R.id.rvCategories)?.findViewHolderForAdapterPosition(0) != null }
        // The wait above is for this row: findViewHolderForAdapterPosition gives null until the
        // first category row is laid out.
        act.findViewById<RecyclerView>(R.id.rvCategories).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { find(CategoryFragment::class.java)?.view != null }
        find(CategoryFragment::class.java)!!.requireView().findViewById<View>(R.id.actionFab).performClick()
        sheet().findViewById<View>(R.id.cvColorFonts).performClick()
        settle { (screen() as? TextMakerFragment)?.view != null }
        val colour = screen() as TextMakerFragment
        assertTrue(colour.isColorFontsScreen)
        assertFalse(colour.binding.btnStylesOption.isShown || colour.binding.btnColorOption.isShown)
        // System back, rather than Cancel, leaves the colour mode and must return to the category
        // screen, not to the main tabs.
        act.onBackPressedDispatcher.onBackPressed()
        settle { screen() !is TextMakerFragment }
        assertTrue(find(CategoryFragment::class.java)!!.requireView().isShown)
    }

    @Test
    fun opensWithTheDownloadedFontsInItsSlider() { // L1
        downloaded(*MONO)
        val editor = openEditor()
        // Only downloaded fonts are listed: with Mono alone the slider has one entry, it is
        // preselected, and its regular file becomes the edit text's typeface.
        assertEquals(listOf("Mono"), editor.fontsAdapter.currentList.map { it.font.name })
        assertEquals("Mono", editor.viewModel.selectedFont?.font?.name)
        assertEquals("mono-regular.ttf", face(editor.binding.editText))
        assertFalse(editor.binding.tvNoFontsText.isShown)
        // After idling the editor is still the current screen, so with fonts present nothing opens
        // over it.
        idle(1500)
        assertTrue(screen() is TextMakerFragment)
    }

    @Test
    fun withNoFontsMoreFontsOpensOnceAndClosesBackToTheEditor() { // L1 (none), M6
        val editor = openEditor(fonts = false)
        // With no fonts the more-fonts screen comes up over the editor by itself; the test only
        // has to close it.
        val more = moreFonts()
        more.requireView().findViewById<View>(R.id.btnClose).performClick()
        waitUntil { (screen() as? TextMakerFragment)?.view != null }
        assertTrue(editor.binding.tvNoFontsText.isShown)
        // Idling again while the list is still empty shows that the more-fonts screen does not
        // reopen.
        idle(1500)
        assertTrue(screen() is TextMakerFragment)
    }

    @Test
    fun picksAFontAndAStyleAndAppliesTheirTypefaces() { // L2
        downloaded(*MONO, *SERIF)
        val editor = openEditor()
        val b = editor.binding
        // Row 1 is the second declared font, Serif, as the next assertions confirm.
        row(b.rvFonts, 1).performClick()
        idle()
        assertEquals("Serif", editor.viewModel.selectedFont?.font?.name)
        assertEquals("serif-regular.ttf", face(b.editText))
        b.btnStylesOption.performClick()
        idle()
        assertTrue(b.rvStyles.isShown)
        // The styles list fills in after the click, so awaitEquals polls it;
        // substringAfterLast('/') cuts each style URL to its file name, e.g. .../serif-italic.ttf
        // to serif-italic.ttf.
        awaitEquals(listOf("serif-regular.ttf", "serif-italic.ttf")) {
            editor.stylesAdapter.currentList.map { it.style.fileUrl!!.substringAfterLast('/') }
        }
        row(b.rvStyles, 1).performClick()
        assertEquals("serif-italic.ttf", face(b.editText))
    }

    @Test
    @Config(shadows = [ReadingTypeface::class])
    fun aCorruptFontFileIsDeletedAndTheReloadDropsTheFont() { // L2 (corrupt file)
        // Only mono-bold is declared; mono-regular, the file Mono opens with, is then written as
        // two bytes, which ReadingTypeface rejects.
        downloaded("mono-bold.ttf")
        File(fontsDir, "mono-regular.ttf").writeBytes(ByteArray(2))
        val editor = openEditor()
        waitUntil { popup().contains(act.getString(R.string.error_popup_cant_apply_font_1)) }
        assertFalse(File(fontsDir, "mono-regular.ttf").exists())
        // The popup closes by itself; then the list is reloaded and Mono is no longer downloaded.
        waitUntil { editor.binding.tvNoFontsText.isShown }
    }

    @Test
    fun alignsResizesAndColoursTheText() { // L3
        downloaded(*MONO)
        val b = openEditor().binding
        b.btnAlignOption.performClick()
        idle(1100)
        assertTrue(b.llAlignButtons.isShown)
        // Keeps the horizontal bits together with the relative flag, so START and END must be set
        // as such: LEFT alone (3) would not equal START (0x800003).
        fun aligned() = b.editText.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        b.btnAlignLeft.performClick()
        assertEquals(Gravity.START, aligned())
        b.btnAlignRight.performClick()
        assertEquals(Gravity.END, aligned())
        b.btnAlignCenter.performClick()
        assertEquals(Gravity.CENTER_HORIZONTAL, aligned())

        b.btnSizeOption.performClick()
        idle()
        // textSize reads back in pixels, so dividing by scaledDensity gives sp to compare with the
        // slider.
        val sp = act.resources.displayMetrics.scaledDensity
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = MotionEvent.obtain(t, t, action, x, b.slSize.height / 2f, 0)
        // Dragging from the middle of the track to 90% of its width must raise the value above 60
        // and resize the text to match.
        b.slSize.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, b.slSize.width / 2f))
        b.slSize.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, b.slSize.width * 0.9f))
        b.slSize.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, b.slSize.width * 0.9f))
        assertTrue(b.slSize.value > 60f)
        assertEquals(b.slSize.value, b.editText.textSize / sp, 0.01f)

        // Pinch: twice the span doubles the size; a size past 100 sp is dropped.
        b.slSize.value = 30f
        // The textSize setter takes sp while the getter gives pixels, e.g. 30 sp at scaledDensity
        // 2 reads back as 60 px.
        b.editText.textSize = 30f
        // The fingers go 200, 250, then 500 px apart; the expected 60 sp is 30 times 500 / 250,
        // the span after the first move.
        pinch(b.scaleView, 200f, 500f)
        assertEquals(60f, b.editText.textSize / sp, 0.01f)
        assertEquals(60f, b.slSize.value)
        // From 60 sp, going from 250 to 1000 px would give 240 sp, past 100, so the size stays at
        // 60.
        pinch(b.scaleView, 200f, 1000f)
        assertEquals(60f, b.editText.textSize / sp, 0.01f)

        b.btnColorOption.performClick()
        waitUntil { find(ChoosePaletteBottomDialogFragment::class.java)?.view != null }
        val palette = find(ChoosePaletteBottomDialogFragment::class.java)!!.requireView()
        // The third palette row is expected to apply OurColorsList.colorsList[2] once Apply is
        // pressed.
        row(palette.findViewById(R.id.rvColors), 2).performClick()
        palette.findViewById<View>(R.id.btnApply).performClick()
        idle()
        assertEquals(Color.parseColor(OurColorsList.colorsList[2]), b.editText.currentTextColor)
    }

    /** Two fingers on [v], their distance going from [from] to [to] pixels. */
    private fun pinch(v: View, from: Float, to: Float) {
        val t = SystemClock.uptimeMillis()
        // Pointer i gets id i and sits at x = 50 + i × span, so two fingers are span pixels apart,
        // e.g. at 50 and 250 for 200.
        fun ev(action: Int, fingers: Int, span: Float) = MotionEvent.obtain(t, t, action, fingers,
            Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(fingers) { MotionEvent.PointerCoords().apply { x = 50f + it * span; y = 100f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        // Puts pointer index 1 into the action, so POINTER_DOWN and POINTER_UP name the second
        // finger: 5 or 256 gives 0x105.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 1, from))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN or second, 2, from))
        // The small move to from + 50 comes before the jump to to; the size assertions above are
        // worked out from that first moved span.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 2, from + 50f))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 2, to))
        // POINTER_UP still lists both fingers, since MotionEvent includes the lifted pointer in
        // its own up event.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_UP or second, 2, to))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 1, to))
        idle()
    }

    @Test
    fun savesTheRenderedTextAsAPngInTheGallery() { // L4
        downloaded(*MONO)
        val b = openEditor().binding
        b.editText.setText("Hello")
        b.btnSave.performClick()
        // Waits for both the gallery entry and the Saved popup, since the save finishes after the
        // click returns.
        waitUntil { MediaStoreStub.savedFiles().isNotEmpty() && popup().contains("Saved") }
        val png = MediaStoreStub.savedFiles().single()
        // png.path is the failure message; the file must sit under DCIM/7element and have a name
        // starting with Text_.
        assertTrue(png.path, png.parent!!.endsWith("DCIM/7element") && png.name.startsWith("Text_"))
        // The first four bytes must be the PNG signature, proving the saved bytes are PNG data.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.readBytes().copyOf(4))
    }

    @Test
    fun saveNeedsTextAndAFreeFontOrPaidElseOpensThePaywall() { // L4 (save gate)
        downloaded(*MONO, *SERIF)
        val editor = openEditor()
        val b = editor.binding
        // A lone space counts as no text, so Save is hidden.
        b.editText.setText(" ")
        assertFalse(b.btnSave.isShown)
        // Serif, row 1, is a paid font, so saving it goes through the paid-user check.
        row(b.rvFonts, 1).performClick()
        assertEquals(true, editor.viewModel.selectedFont?.font?.isPaid)
        b.editText.setText("Hello")
        // As a paid user, saving with a paid font reaches the gallery.
        BillingHelper.isPaidUser = true
        b.btnSave.performClick()
        waitUntil { MediaStoreStub.savedFiles().size == 1 }

        BillingHelper.isPaidUser = false
        idle(3500)
        // As a free user the same click opens the paywall instead, and the count staying at 1
        // shows nothing more was saved; the test leaves the flag false.
        b.btnSave.performClick()
        waitUntil { screen() is PaywallFragment }
        assertEquals(1, MediaStoreStub.savedFiles().size)
    }
}
