/*
 * Process-wide holder for the billing client and a paid-user flag. initBillingClientLifecycle gets
 * the shared client, starts it against the given lifecycle owner and asks for current purchases.
 * It then keeps isPaidUser in step with the purchases flow for as long as the owner's observe
 * scope runs. Until the first emission arrives, isPaidUser stays false.
 */
package com.dm.sevenelement.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dm.sevenelement.data.billing.BillingClientLifecycle
import com.dm.sevenelement.presentation.extensions.observe
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

object BillingHelper {

    var billingClientLifecycle: BillingClientLifecycle? = null
        private set
    /**
     * Renames the property getter for Java callers so it does not clash with the isPaidUser()
     * function below.
     */
    @get:JvmName("isPaidUserValue")
    var isPaidUser: Boolean = false

    fun isPaidUser() = isPaidUser

    fun initBillingClientLifecycle(context: Context, owner: LifecycleOwner) {
        //create instance of BillingClientLifecycle
        billingClientLifecycle = BillingClientLifecycle.getInstance(context)
        billingClientLifecycle?.onCreate(owner)

        billingClientLifecycle?.queryPurchases()

        // paid status follows the current purchases
        owner.observe {
            billingClientLifecycle?.purchases?.collectLatest { purchases ->
                val purchase = purchases.firstOrNull()
                val productId = purchase?.products?.firstOrNull()
                Timber.d("purchases-purchases: $productId")
                // Any non-empty purchase list counts as paid. The product id is only logged and is
                // never checked.
                isPaidUser = purchases.isNotEmpty()
            }
        }
    }
}
