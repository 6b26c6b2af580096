/*
 * Checks the Profile tab's actions through real navigation, plus LocaleHelper on its own.
 * openProfile starts the app, waits for the categories, then switches to the Profile tab. tap
 * finds a shown TextView by exact text and clicks its nearest clickable ancestor. Results are read
 * from the fragment on top of fragmentContainer, Robolectric's recorded intents, WebView loads and
 * toasts. Tests change the process-wide default locale, so restoreLocale puts back the one
 * captured when the test instance was built.
 */
package com.dm.sevenelement.presentation.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.presentation.AppActivity
import com.dm.sevenelement.presentation.ui.main.MainTabsFlowFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.LocaleHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** A tall screen, so whole lists are laid out. */
@Config(qualifiers = "w411dp-h1500dp")
class ProfileTest : AppTest() {

    /**
     * Captured when the test instance is created, before any test changes it.
     */
    private val systemLocale: Locale = Locale.getDefault()

    private lateinit var controller: ActivityController<AppActivity>
    private val activity get() = controller.get()

    /** The default locale is one per process: the next test starts from the system one. */
    @After
    fun restoreLocale() {
        Locale.setDefault(systemLocale)
    }

    /**
     * Throws if nothing is in the container; every caller expects a screen.
     */
    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    private fun openProfile() {
        controller = startApp()
        // The elvis binds before the comparison, so a missing list or adapter counts as zero items
        // and the wait goes on.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvCategories)?.adapter?.itemCount ?: 0 > 0 }
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.actionProfile
        waitUntil { activity.findViewById<View>(R.id.rvProfileActions)?.isShown == true }
    }

    /** Taps the shown row (or button) holding [text]. */
    private fun tap(text: String) {
        // Depth-first search over shown views only, so hidden rows with the same text are never
        // matched.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(activity.window.decorView) ?: error("no $text")
        // Rows take clicks on a container, not on the TextView, so the walk goes up to the first
        // view with a click listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Lets the navigation or dialog caused by the click happen before the caller looks.
        idle()
    }

    @Test
    fun profileListsItsActionsAndTryProOpensThePaywall() {
        openProfile()
        val screen = texts(activity.window.decorView)
        assertTrue(screen.toString(), screen.containsAll(listOf("Contact us", "Instagram", "Email", "Other",
            "Language", "Privacy policy", "Subscription", "v1.4.3 (Build: 14302)")))
        assertTrue(activity.findViewById<View>(R.id.llTryPro).isShown)
        activity.findViewById<View>(R.id.btnTry).performClick()
        waitUntil { top() is PaywallFragment }
    }

    @Test
    fun tryProIsHiddenForAPaidUser() {
        controller = startApp()
        // Set only after startup, because billing's unpaid answer during the start would overwrite
        // an earlier setting.
        BillingHelper.isPaidUser = true // after the start, where billing answered unpaid
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.actionProfile
        waitUntil { activity.findViewById<View>(R.id.rvProfileActions)?.isShown == true }
        assertFalse(activity.findViewById<View>(R.id.llTryPro).isShown)
    }

    @Test
    fun instagramLoadsInTheWebView() {
        openProfile()
        tap("Instagram")
        val web = top().requireView().findViewById<WebView>(R.id.wvMain)
        // The Instagram row loads the link into the in-app WebView rather than starting another
        // activity.
        assertEquals(activity.getString(R.string.insta_link), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun emailOpensAMailChooserToSupport() {
        openProfile()
        tap("Email")
        // The Email row starts a chooser whose wrapped intent is a SENDTO to the support address.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(activity.getString(R.string.support_email), mail.dataString)
    }

    @Test
    fun choosingPolishSavesAndAppliesItAndCategoryTitlesFollow() {
        openProfile()
        tap("Language")
        val rows = activity.findViewById<RecyclerView>(R.id.rvLanguages)
        // Each of the four rows shows an English name and then the native name.
        assertEquals(listOf("Ukrainian", "Українська", "English", "English", "Russian", "Русский", "Polish", "Polski"), texts(rows))
        val checked = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.ivCheck).isShown }
        // Only English, the second row, is checked at start.
        assertEquals(listOf(false, true, false, false), checked)
        // Choosing Polish must store "pl", set it as the default locale, toast, and return to the
        // main tabs.
        tap("Polski")
        assertEquals("pl", LocaleHelper.getLocale(activity))
        assertEquals("pl", Locale.getDefault().language)
        assertEquals(activity.getString(R.string.toast_change_language), ShadowToast.getTextOfLatestToast())
        assertTrue(top() is MainTabsFlowFragment)
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.actionCategories
        // The categories tab must now show a category title in Polish.
        waitUntil { texts(activity.window.decorView).contains("Zwierzęta") }
    }

    @Test
    fun privacyPolicyLoadsTheBundledPage() {
        openProfile()
        tap("Privacy policy")
        val web = top().requireView().findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun subscriptionOpensThePlaySubscriptionsPage() {
        openProfile()
        tap("Subscription")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.google_subscriptions_url), intent.dataString)
    }

    @Test
    fun localeHelperRestoresTheStoredChoiceAndFallsBackToTheSystemOrEnglish() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        Locale.setDefault(Locale("de"))
        // "de" is not among the app's choices, so with nothing stored the result falls back to
        // "en".
        assertEquals("en", LocaleHelper.getLocale(app))
        Locale.setDefault(Locale("ru"))
        // A supported system language such as "ru" is used as it is.
        assertEquals("ru", LocaleHelper.getLocale(app))
        LocaleHelper.setLocale(app, "uk")
        Locale.setDefault(Locale("en"))
        // Once stored, the choice wins over the default locale.
        assertEquals("uk", LocaleHelper.getLocale(app))
        // restoreLocale applies the stored "uk" to both the default locale and the resources'
        // configuration.
        LocaleHelper.restoreLocale(app)
        assertEquals("uk", Locale.getDefault().language)
        assertEquals("uk", app.resources.configuration.locales[0].language)
        val category = Gson().fromJson("""{"titles":[{"code":"en","name":"Animals"}]}""", Category::class.java)
        // The category's only title is in English while the stored choice is "uk": the result is
        // an empty string, not the English title, and null gives the same.
        assertEquals("", LocaleHelper.getLocalizedCategoryName(app, category))
        assertEquals("", LocaleHelper.getLocalizedCategoryName(app, null))
    }
}
