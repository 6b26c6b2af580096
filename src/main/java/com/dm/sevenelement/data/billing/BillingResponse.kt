/*
 * Wraps a Play Billing response code and sorts it into outcome groups through boolean flags. The
 * groups use disjoint code sets, so at most one flag is true for a given code. A code that appears
 * in no set, such as any code not named here, leaves every flag false.
 */
package com.dm.sevenelement.data.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

@JvmInline
internal value class BillingResponse(val code: Int) {

    /**
     * Only BillingResponseCode.OK gives true. ITEM_ALREADY_OWNED falls under canFailGracefully
     * instead.
     */
    val isOk: Boolean
        get() = code == BillingResponseCode.OK

    val canFailGracefully: Boolean
        get() = code == BillingResponseCode.ITEM_ALREADY_OWNED

    /**
     * Each of these getters builds a new set on every access and tests whether the code is a
     * member.
     */
    val isRecoverableError: Boolean
        get() = code in setOf(
            BillingResponseCode.ERROR,
            BillingResponseCode.SERVICE_DISCONNECTED
        )

    val isNonrecoverableError: Boolean
        get() = code in setOf(
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.BILLING_UNAVAILABLE,
            BillingResponseCode.DEVELOPER_ERROR
        )

    val isTerribleFailure: Boolean
        get() = code in setOf(
            BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingResponseCode.ITEM_NOT_OWNED,
            BillingResponseCode.USER_CANCELED
        )
}
