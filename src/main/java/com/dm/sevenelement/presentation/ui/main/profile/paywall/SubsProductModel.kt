/*
 * Holds one paywall subscription product keyed by its id, with mutable selected and enabled flags.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

import com.android.billingclient.api.ProductDetails

data class SubsProductModel(
    val product: Map.Entry<String, ProductDetails>,
    var isSelected: Boolean,
    var isEnabled: Boolean = true
)
