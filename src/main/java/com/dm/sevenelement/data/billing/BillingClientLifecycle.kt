/*
 * Keeps one Play Billing connection for the app and publishes what it learns as two observable
 * streams. The connection starts in onCreate. Once setup reports success, onBillingSetupFinished
 * asks for subscription product details and for current purchases. The answers come back through
 * the listener methods this class implements. Purchase results from queryPurchases and from a
 * finished billing flow both pass through processPurchases. That method keeps only completed
 * purchases, acknowledges the ones still unacknowledged and replaces the purchases list.
 * getInstance guards the single instance, so every caller shares the same client and the same
 * streams.
 */
package com.dm.sevenelement.data.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Holds the one BillingClient of the app. The connection is opened in onCreate; purchases and
 * product details arrive asynchronously through the listeners below.
 */
class BillingClientLifecycle private constructor(
    private val applicationContext: Context
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesResponseListener {

    /**
     * Current subscription purchases in the PURCHASED state. Empty until Play answers.
     */
    private val _purchases = MutableStateFlow<List<Purchase>>(emptyList())
    /**
     * Read-only view of the state flow. A new collector gets the latest list at once, and
     * assigning a list equal to the current one emits nothing.
     */
    val purchases: Flow<List<Purchase>> get() = _purchases

    /**
     * Product details keyed by product id. An empty map means none could be loaded.
     */
    private val _productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()
    /**
     * Holds no value until the first post, so observers see nothing before Play answers or setup
     * fails. postValue may run off the main thread; if two posts happen before the main thread
     * runs, only the last one is delivered.
     */
    val productsWithProductDetails: LiveData<Map<String, ProductDetails>> get() = _productsWithProductDetails

    /**
     * Assigned only in onCreate. queryPurchases checks isInitialized, so calling it before
     * onCreate returns instead of throwing.
     */
    private lateinit var billingClient: BillingClient

    override fun onCreate(owner: LifecycleOwner) {
        Timber.d("BillingClient: onCreate")
        // A repeated onCreate, for example from a second lifecycle this observer is added to,
        // reuses the existing client and its listener.
        if (!::billingClient.isInitialized) {
            // setListener(this) routes every purchase result to onPurchasesUpdated. The library
            // requires pending purchases to be enabled before build succeeds.
            billingClient = BillingClient.newBuilder(applicationContext)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
        // isReady is false again after a disconnect, so a later onCreate opens a new connection
        // with the same client.
        if (!billingClient.isReady) {
            Timber.d("BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val response = BillingResponse(billingResult.responseCode)
        Timber.d("onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (response.isOk) {
            // Both queries are asynchronous, so their answers can arrive in either order.
            querySubscriptionProductDetails()
            queryPurchases()
        } else {
            // No billing service: no products can be offered.
            _productsWithProductDetails.postValue(emptyMap())
        }
    }

    override fun onBillingServiceDisconnected() {
        // Only logs. isReady then turns false, so queryPurchases returns early until onCreate
        // starts the connection again.
        Timber.d("onBillingServiceDisconnected")
    }

    private fun querySubscriptionProductDetails() {
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            LIST_OF_PRODUCTS.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        ).build()
        // The answer arrives in onProductDetailsResponse, because this object is the listener.
        billingClient.queryProductDetailsAsync(params, this)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val response = BillingResponse(billingResult.responseCode)
        if (!response.isOk) {
            Timber.e("onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
        // Example: the single requested id, if Play knows it, gives a map with one entry under
        // that id. An unknown id just yields fewer entries, and duplicate ids keep the last one.
        // An error posts the same empty map as a failed setup, so observers cannot tell the two
        // apart.
        _productsWithProductDetails.postValue(
            if (response.isOk) productDetailsList.associateBy { it.productId } else emptyMap()
        )
    }

    /**
     * Asks Play for the current subscription purchases. Before the connection is ready this does
     * nothing: the purchases are queried once the setup finishes.
     */
    fun queryPurchases() {
        if (!::billingClient.isInitialized || !billingClient.isReady) {
            Timber.e("queryPurchases: BillingClient is not ready")
            return
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            this
        )
    }

    /**
     * On error _purchases keeps its previous list.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        if (BillingResponse(billingResult.responseCode).isOk) {
            processPurchases(purchasesList)
        } else {
            Timber.e("onQueryPurchasesResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val response = BillingResponse(billingResult.responseCode)
        Timber.d("onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        when {
            // A success with a null list becomes an empty list, which clears _purchases.
            response.isOk -> processPurchases(purchases.orEmpty())
            // Already owned: the current purchases tell which.
            response.canFailGracefully -> queryPurchases()
            else -> Timber.e("onPurchasesUpdated: ${billingResult.debugMessage}")
        }
    }

    private fun processPurchases(purchasesList: List<Purchase>) {
        // Example: [PURCHASED and acknowledged, PURCHASED and not acknowledged, PENDING]. This
        // makes one acknowledge call, and _purchases receives the first two.
        val purchased = purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchased.filter { !it.isAcknowledged }.forEach { acknowledgePurchase(it.purchaseToken) }
        // Set at once, before any acknowledgement answers, so a purchase appears here while its
        // acknowledgement is still in flight.
        _purchases.value = purchased
    }

    /**
     * Play refunds a purchase that is not acknowledged within three days.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The result is only logged. A purchase that stays unacknowledged is tried again the next
        // time processPurchases sees it.
        billingClient.acknowledgePurchase(params) { billingResult ->
            val response = BillingResponse(billingResult.responseCode)
            when {
                response.isOk -> Timber.d("acknowledgePurchase: acknowledged")
                response.isRecoverableError -> Timber.w("acknowledgePurchase: ${billingResult.debugMessage}")
                else -> Timber.e("acknowledgePurchase: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            Timber.e("launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient.launchBillingFlow(activity, params)
        Timber.d("launchBillingFlow: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // Returns only whether the flow started. The purchase itself arrives later through
        // onPurchasesUpdated.
        return billingResult.responseCode
    }

    companion object {
        /** The subscription products the paywall offers. */
        private val LIST_OF_PRODUCTS = listOf("year_real_subs")

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        fun getInstance(context: Context): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops two racing threads from both constructing
                // an instance. Keeping the application context means the singleton holds no
                // Activity.
                INSTANCE ?: BillingClientLifecycle(context.applicationContext).also { INSTANCE = it }
            }
    }
}
