/*
 * Shows a free-trial paywall that lists subscription products from the billing client in
 * BillingHelper and starts a Google Play purchase for the selected one. Once the view exists, it
 * collects the purchase flow after a half-second delay: it marks the owned product in the adapter,
 * locks the trial button and leaves the screen once any purchase exists. Product details fill the
 * adapter, and the trial button reads the adapter's selected item. While the screen is resumed,
 * the window lays out without limits.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall.freetrial

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.billingclient.api.BillingFlowParams
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentFreeTrialBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemVerticalPadding
import com.dm.sevenelement.presentation.ui.main.profile.paywall.SubsProductModel
import com.dm.sevenelement.presentation.ui.main.profile.paywall.SubsProductsAdapter
import com.dm.sevenelement.utils.BillingHelper
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import timber.log.Timber

class FreeTrialFragment : BaseFragment(R.layout.fragment_free_trial) {
    companion object {

        fun newInstance(): FreeTrialFragment = FreeTrialFragment()
    }

    override val startAnimation: StartAnimation
        get() = StartAnimation.SLIDE_UP

    private val binding by viewBinding(FragmentFreeTrialBinding::bind)

    private val router: Router by inject()

    /**
     * Created with the fragment rather than the view, and read by the trial button when building
     * the purchase.
     */
    private val productsAdapter = SubsProductsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.observe {
            delay(500)
            BillingHelper.billingClientLifecycle?.purchases
                ?.collectLatest { purchases ->

                    Timber.d("purchases-purchases: ${purchases.firstOrNull()?.products?.firstOrNull()}")

                    // Only the first product of the first purchase counts; no purchase or no
                    // product gives an empty string.
                    val subsProduct = purchases.firstOrNull()?.products?.firstOrNull() ?: ""
                    productsAdapter.processOnEnabled(subsProduct)
                    // The button stays clickable only while nothing is owned: an empty string
                    // gives true, any product id gives false.
                    binding.btnStartMyTrial.isClickable = subsProduct.isEmpty()
                    // Any purchase at all closes this screen.
                    if (purchases.isNotEmpty()) {
                        router.exit()
                    }
                }
        }

        BillingHelper.billingClientLifecycle?.productsWithProductDetails?.observe(
            viewLifecycleOwner
        ) { skuDetailsResult ->
            productsAdapter.items =
                skuDetailsResult
                    .map {
                        Timber.d("purchases-productsWithProductDetails: \n${it.key} --- ${it.value}")
                        // Each map entry becomes a model, and only the entry keyed
                        // "year_real_subs" gets true as the second argument.
                        SubsProductModel(it, it.key == "year_real_subs")
                    }
        }

        binding.container.addSystemVerticalPadding()

        binding.btnClose.setSafeOnClickListener { onBackPressed() }

        binding.btnViewAllPlans.setSafeOnClickListener {
            // Leaves this screen before opening the paywall, so the paywall is not stacked on top
            // of the free trial.
            router.exit()
            router.navigateTo(Screens.payWallScreen(true))
        }

        binding.btnStartMyTrial.setSafeOnClickListener {
            viewLifecycleOwner.observe {
                try {
                    // Build the purchase params for the selected product
                    val billingParams = BillingFlowParams.newBuilder().let { builder ->
                        builder.setProductDetailsParamsList(
                            listOf(
                                productsAdapter.items
                                    .find { it.isSelected }?.product?.value?.let {
                                        // Uses the token of the first subscription offer. A null
                                        // or empty offer list throws here, and the catch below
                                        // handles it.
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(it)
                                            .setOfferToken(it.subscriptionOfferDetails?.first()!!.offerToken)
                                            .build()
                                    }
                            )
                        )
                        builder.build()
                    }
                    // Launch the billing flow
                    BillingHelper.billingClientLifecycle?.launchBillingFlow(
                        requireActivity(), billingParams
                    )
                } catch (e: RuntimeException) {
                    // Any RuntimeException from building or launching the flow is logged and shown
                    // as a short toast instead of ending the app.
                    Timber.e(e.message)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.toast_error_free_trial_paywall_cant_run_purchase),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume and cleared in onPause, so other screens in the same activity do not
        // keep the flag.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onBackPressed() {
        // Back goes through the router, the same as the close button.
        router.exit()
    }
}
