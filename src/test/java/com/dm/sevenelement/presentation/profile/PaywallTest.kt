/*
 * Checks when the paywall and the in-app review request appear across simulated app launches, what
 * the paywall shows, and how billing results change the paid state. launch restarts AppActivity,
 * which bumps APP_LAUNCH_COUNT in the DataStore. Tests then read the stored counters, the fragment
 * on top of fragmentContainer and PlayCore log lines. Billing is driven by calling the callbacks
 * of BillingHelper.billingClientLifecycle directly, because no Play service is present. That
 * client and the DataStore live for the whole process, so clearBilling resets them after every
 * test.
 */
package com.dm.sevenelement.presentation.profile

import android.view.View
import androidx.datastore.preferences.core.Preferences
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode as Code
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.R
import com.dm.sevenelement.data.billing.BillingResponse
import com.dm.sevenelement.presentation.AppActivity
import com.dm.sevenelement.presentation.extensions.getStringByName
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.extensions.APP_LAUNCH_COUNT
import com.dm.sevenelement.presentation.ui.extensions.PAYWALL_LAUNCH_COUNT
import com.dm.sevenelement.presentation.ui.extensions.dataStore
import com.dm.sevenelement.presentation.ui.main.MainTabsFlowFragment
import com.dm.sevenelement.presentation.ui.main.profile.paywall.PaywallFragment
import com.dm.sevenelement.presentation.ui.main.profile.privacy.PrivacyFragment
import com.dm.sevenelement.utils.BillingHelper
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** A tall screen, so whole lists are laid out. */
@Config(qualifiers = "w411dp-h1500dp")
class PaywallTest : AppTest() {

    /**
     * Holds only the latest launch; launch destroys the previous controller before replacing it.
     */
    private lateinit var controller: ActivityController<AppActivity>
    private val activity get() = controller.get()
    /**
     * Reused as the successful result for purchase and product callbacks.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(Code.OK).build()

    /** The billing client and the DataStore are one per process: later tests start with no purchases,
     * no products, and no activity of this test still following the launch counter. */
    @After
    fun clearBilling() {
        // Destroyed first, so no activity of this test still observes billing or the launch
        // counter when the state is reset.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // An empty OK purchase list leaves the next test unpaid.
        BillingHelper.billingClientLifecycle?.onPurchasesUpdated(ok, mutableListOf())
        // An ERROR response with no products leaves the product list empty for the next test.
        BillingHelper.billingClientLifecycle?.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(Code.ERROR).build(), mutableListOf())
        idle() // delivers the posted products, or the LiveData holds them pending for good
    }

    private fun top() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    private fun <T : View> view(id: Int): T = top()!!.requireView().findViewById(id)
    /**
     * Reads one value from the DataStore's current snapshot; null means the key was never written.
     */
    private fun stored(key: Preferences.Key<Int>) = runBlocking { activity.dataStore.data.first()[key] }
    /**
     * Counts the review requests the review library logged under the PlayCore tag since the last
     * ShadowLog.clear.
     */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    /** Starts the app again (a new launch) and waits until this launch is counted. */
    private fun launch(count: Int) {
        // A full pause, stop and destroy ends the old launch, so the next startApp counts as a new
        // one.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        controller = startApp()
        // Also waits for the main tabs, so checks made right after launch see a settled first
        // screen.
        waitUntil { stored(APP_LAUNCH_COUNT) == count && top() is MainTabsFlowFragment }
    }

    @Test
    fun paywallOpensOnceOnTheSecondLaunchWhenNotPaid() {
        launch(1)
        // The clock moves 1.5 s; the first launch must not bring up the paywall in that time.
        idle(1500)
        assertTrue(top() is MainTabsFlowFragment)
        launch(2)
        // The second launch of an unpaid user must open the paywall by itself.
        waitUntil { top() is PaywallFragment }
        view<View>(R.id.ivClose).performClick()
        idle(1500)
        assertTrue(top() is MainTabsFlowFragment)
        launch(3)
        // Set only after startup because billing has already answered unpaid during the start, and
        // that answer would overwrite an earlier setting.
        BillingHelper.isPaidUser = true // after the start, where billing answered unpaid
        idle(1500)
        assertTrue(top() is MainTabsFlowFragment)
    }

    @Test
    fun fifthLaunchAsksForAReview() {
        ShadowLog.clear()
        // Launches one to four, each waited on until its own count is stored.
        repeat(4) { launch(it + 1) }
        idle()
        assertEquals(0, reviewRequests())
        launch(5)
        idle()
        // Exactly one request, on the fifth launch.
        assertEquals(1, reviewRequests())
    }

    @Test
    fun paywallShowsTheCarouselAndWhatYouGetAndStartsThePurchase() {
        launch(1)
        activity.findViewById<View>(R.id.btnPro).performClick()
        // Opening the paywall from btnPro stores PAYWALL_LAUNCH_COUNT = 1 for an unpaid user.
        waitUntil { top() is PaywallFragment && stored(PAYWALL_LAUNCH_COUNT) == 1 }
        idle(600)
        // The carousel must match the bundled asset in length, and its first text must be that
        // entry's string resource.
        val asset = JSONObject(activity.assets.open("subscriptions_placeholders.json").reader().readText()).getJSONArray("data")
        val carousel = view<RecyclerView>(R.id.rvSubsPlaceholders)
        assertEquals(asset.length(), carousel.adapter!!.itemCount)
        assertTrue(texts(carousel).contains(activity.getStringByName(asset.getJSONObject(0).getString("text"))))
        val offers = listOf(R.string.subs_description1_title, R.string.subs_description2_title, R.string.subs_description3_title,
            R.string.subs_description4_title, R.string.subs_description5_title).map { activity.getString(it) }
        assertEquals(offers, texts(view(R.id.rvSubsWhatYouGet)))
        // No Play service here: billing offers no products.
        assertTrue(view<View>(R.id.tvError).isShown)
        assertFalse(view<View>(R.id.llButton).isShown)

        // Delivers one yearly product built by product(), with price "$1".
        BillingHelper.billingClientLifecycle!!.onProductDetailsResponse(ok, mutableListOf(product("year_real_subs")))
        idle()
        val products = view<RecyclerView>(R.id.rvSubsProducts)
        // The product row shows two period strings and then the formatted price, in this order.
        assertEquals(listOf(R.string.subs_period_annually_grace, R.string.subs_period_annually).map { activity.getString(it) } + "$1", texts(products))
        // The first product is preselected, and its price feeds the button subtitle.
        assertTrue(products.getChildAt(0).findViewById<View>(R.id.ivCheck).isShown)
        assertEquals(activity.getString(R.string.subs_period_annually_grace_after, "$1"), view<android.widget.TextView>(R.id.tvBtnSubtitle).text.toString())

        view<View>(R.id.btnTermsAndPrivacy).performClick()
        waitUntil { top() is PrivacyFragment }
        // Back from the privacy page must return to the paywall, not skip past it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { top() is PaywallFragment }
        view<View>(R.id.ivClose).performClick()
        waitUntil { top() is MainTabsFlowFragment }
    }

    @Test
    fun aPurchaseReportedByBillingSetsPaidAndClosesThePaywall() {
        launch(1)
        assertFalse(BillingHelper.isPaidUser())
        // Opens the paywall through the Koin Router, bypassing the launch counter.
        GlobalContext.get().get<Router>().navigateTo(Screens.payWallScreen())
        waitUntil { top() is PaywallFragment }
        idle(600)
        // A purchased (state 1), acknowledged purchase of the yearly product.
        val purchase = Purchase("""{"productId":"year_real_subs","purchaseToken":"t","purchaseState":1,"acknowledged":true}""", "")
        // The purchase alone must set the paid flag and close the paywall.
        BillingHelper.billingClientLifecycle!!.onPurchasesUpdated(ok, mutableListOf(purchase))
        waitUntil { top() is MainTabsFlowFragment }
        assertTrue(BillingHelper.isPaidUser())
        // A later empty purchase list clears the paid flag again.
        BillingHelper.billingClientLifecycle!!.onPurchasesUpdated(ok, mutableListOf())
        idle()
        assertFalse(BillingHelper.isPaidUser())
    }

    @Test
    fun billingResponseClassesEachCode() {
        // The five flags in a fixed order, so a class number below is an index into this list.
        fun flags(code: Int) = BillingResponse(code).run { listOf(isOk, canFailGracefully, isRecoverableError, isNonrecoverableError, isTerribleFailure) }
        val classes = mapOf(
            0 to listOf(Code.OK), 1 to listOf(Code.ITEM_ALREADY_OWNED), 2 to listOf(Code.ERROR, Code.SERVICE_DISCONNECTED),
            3 to listOf(Code.SERVICE_UNAVAILABLE, Code.BILLING_UNAVAILABLE, Code.DEVELOPER_ERROR),
            4 to listOf(Code.ITEM_UNAVAILABLE, Code.FEATURE_NOT_SUPPORTED, Code.ITEM_NOT_OWNED, Code.USER_CANCELED))
        // Each code must set exactly the flag at its class index. For example, Code.ERROR is in
        // class 2, so it expects [false, false, true, false, false]: only isRecoverableError.
        classes.forEach { (flag, codes) -> codes.forEach { code -> assertEquals("$code", List(5) { it == flag }, flags(code)) } }
        // NETWORK_ERROR falls into no class and sets no flag.
        assertEquals(List(5) { false }, flags(Code.NETWORK_ERROR))
    }

    @Test
    fun paywallCountedOnlyWhenNotPaidAndReviewOnCountsEndingIn5() {
        launch(1)
        val router = GlobalContext.get().get<Router>()
        // A paid user opening the paywall must leave PAYWALL_LAUNCH_COUNT unwritten, as checked
        // below.
        BillingHelper.isPaidUser = true
        router.navigateTo(Screens.payWallScreen())
        waitUntil { top() is PaywallFragment }
        idle(600)
        assertEquals(null, stored(PAYWALL_LAUNCH_COUNT))
        router.exit()
        BillingHelper.isPaidUser = false
        router.navigateTo(Screens.payWallScreen())
        waitUntil { top() is PaywallFragment && stored(PAYWALL_LAUNCH_COUNT) == 1 }
        router.exit()
        waitUntil { top() is MainTabsFlowFragment }
        // The main tabs' LiveData of the launch count; setting it directly triggers the review
        // rule without real launches.
        val counts = (top() as MainTabsFlowFragment).viewModel.appLaunchCount
        ShadowLog.clear()
        // The request count is cumulative since the clear: 15 asks (1), 50 does not (still 1), 105
        // asks (2), 51 does not (still 2).
        listOf(15 to 1, 50 to 1, 105 to 2, 51 to 2).forEach { (count, requests) ->
            counts.value = count
            idle()
            assertEquals("$count", requests, reviewRequests())
        }
    }

    /** Product details as Play sends them; the library builds them from its JSON only. */
    private fun product(id: String): ProductDetails = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }.newInstance(
            """{"productId":"$id","type":"subs","title":"t","name":"n","description":"d","skuDetailsToken":"s",
            "subscriptionOfferDetails":[{"offerIdToken":"o","basePlanId":"b","offerTags":[],"pricingPhases":[
            {"priceAmountMicros":1,"priceCurrencyCode":"USD","formattedPrice":"$1","billingPeriod":"P1Y","recurrenceMode":1}]}]}"""
        )
}
