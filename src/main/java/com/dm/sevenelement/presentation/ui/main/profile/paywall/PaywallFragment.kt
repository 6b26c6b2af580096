/*
 * A paywall screen lists subscription products from the billing client, runs an auto-scrolling
 * strip of placeholders read from a bundled JSON asset, shows offers from the view model, and
 * starts a purchase for the selected product. onViewCreated starts several view-lifecycle
 * collectors. The first bumps the launch counter for unpaid users and then watches purchases,
 * closing the screen once any exist. Another fills the product list and button text from product
 * details. The product adapter's selection callback rewrites the button text, and the button reads
 * the selected item when it builds the billing flow.
 */
package com.dm.sevenelement.presentation.ui.main.profile.paywall

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.billingclient.api.BillingFlowParams
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentPaywallBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.readAssetsFile
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.extensions.setup
import com.dm.sevenelement.presentation.extensions.setupHorizontal
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemVerticalPadding
import com.dm.sevenelement.utils.BillingHelper
import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PaywallFragment : BaseFragment(R.layout.fragment_paywall) {

    override val startAnimation: StartAnimation = StartAnimation.SLIDE_UP

    /**
     * Delay in milliseconds before the first scroll step and between later steps.
     */
    private val autoScrollSpeed: Long = 1500
    private var scrollJob: Job? = null

    /**
     * When true, the launch-count check in onViewCreated never takes its free-trial branch.
     */
    private var fromTrial = false

    private val router: Router by inject()

    private val adapter = SubsPlaceholderAdapter()

    private val whatYouGetAdapter = SubsWhatYouGetAdapter()

    private val productsAdapter = SubsProductsAdapter()

    private val binding: FragmentPaywallBinding by viewBinding(FragmentPaywallBinding::bind)

    private val viewModel: PaywallViewModel by viewModel()

    /**
     * Filled by the product-details observer and used in the button subtitle, both when the list
     * loads and when the annual product is selected; it stays empty until details arrive.
     */
    private var annualPrice = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.addSystemVerticalPadding()

        // With no arguments the current value (false) is kept; Bundle.getBoolean also yields false
        // when the key is absent.
        fromTrial = arguments?.getBoolean(FROM_TRIAL) ?: fromTrial

        viewLifecycleOwner.observe {

            if (!BillingHelper.isPaidUser()) {
                Timber.d("No purchases found, show Free Trial screen on each 4th launch")
                viewModel.increasePaywallLaunchCounter()
            }

            // Waits 500 ms after the counter update before purchase collection begins.
            delay(500L)

            // Nothing is collected when billingClientLifecycle is null; otherwise each emission
            // replaces the previous handling, and the first product id of the first purchase, or
            // an empty string, goes to the adapter.
            BillingHelper.billingClientLifecycle?.purchases?.collectLatest { purchases ->
                Timber.d("purchases-purchases: ${purchases.firstOrNull()?.products?.firstOrNull()}")
                productsAdapter.processOnEnabled(purchases.firstOrNull()?.products?.firstOrNull() ?: "")
                // The button is clickable only while the first purchase has no product id, i.e.
                // nothing has been bought.
                binding.llButton.isClickable = purchases.firstOrNull()?.products?.firstOrNull().isNullOrEmpty()
                if (purchases.isNotEmpty()) {
                    // Any purchase in the list closes the screen.
                    router.exit()
                }
            }
        }

        BillingHelper.billingClientLifecycle?.productsWithProductDetails
            ?.observe(viewLifecycleOwner) {

                // Takes the first pricing phase of year_real_subs whose billingPeriod contains
                // "P1"; both "P1Y" and "P1M" match. Falls back to the fixed string when the
                // product, offer or phase is missing.
                annualPrice =
                    it["year_real_subs"]?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull { item ->
                        item.billingPeriod.contains("P1")
                    }?.formattedPrice ?: "$29,99"

                val products = it.map { entry ->
                    Timber.d("purchases-productsWithProductDetails: \n${entry.key} --- ${entry.value}")
                    // The second argument is true only for the year_real_subs entry.
                    SubsProductModel(entry, entry.key == "year_real_subs")
                }

                // The progress bar hides in both branches; an empty map shows only tvError and
                // leaves the list and button hidden.
                binding.progressBar.visibility = View.GONE
                if (it.isNotEmpty()) {
                    binding.rvSubsProducts.visibility = View.VISIBLE
                    binding.llButton.visibility = View.VISIBLE
                    productsAdapter.items = products

                    binding.tvBtnTitle.text = getString(R.string.subs_period_annually_trial)
                    binding.tvBtnSubtitle.text = getString(R.string.subs_period_annually_grace_after, annualPrice)
                } else {
                    binding.tvError.visibility = View.VISIBLE
                }
            }

        viewLifecycleOwner.observe {
            viewModel.paywallLaunchCount.collectLatest { launches ->
                launches?.let {
                    Timber.d("Paywall launches counter -> $it")
                    // Qualifying counts are 1 and multiples of 4, e.g. 1, 4, 8; 2, 3 and 5 do not.
                    // The branch only logs.
                    if (!fromTrial && !BillingHelper.isPaidUser() && (it == 1 || it % FREE_TRIAL_SHOW_ON_COUNT == 0)) {
                        Timber.d("$it launches count!. Start Free Trial")
                    }
                }
            }
        }

        setupButtons()
        setupSubsPlaceholders()
        setupWhatYouGet()
        setupProductsRecycle()

        loadPayOffers()
    }

    /**
     * Clears FLAG_LAYOUT_NO_LIMITS on the activity window before leaving; the close icon also
     * routes here.
     */
    override fun onBackPressed() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        router.exit()
    }

    override fun onResume() {
        super.onResume()
        startScrolling()
    }

    private fun setupButtons() {
        binding.btnTermsAndPrivacy.setSafeOnClickListener {
            viewModel.startPrivacyScreen()
        }

        binding.ivClose.setSafeOnClickListener {
            onBackPressed()
        }

        binding.llButton.setSafeOnClickListener {
            viewLifecycleOwner.observe {
                try {
                    // Params of the selected product, or null when nothing is selected
                    val productDetailsParams = productsAdapter.items.firstOrNull { it.isSelected }?.product?.value?.let { details ->
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(details.subscriptionOfferDetails?.first()!!.offerToken)
                            .build()
                    }
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()
                    // The flow is not launched when billingClientLifecycle is null.
                    BillingHelper.billingClientLifecycle?.launchBillingFlow(requireActivity(), billingFlowParams)
                } catch (ex: RuntimeException) {
                    // Runtime failures while building or launching the flow, including a
                    // NullPointerException from the !! when the product has no offer details, are
                    // logged and shown as a short toast.
                    Timber.e(ex.message)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.toast_error_free_trial_paywall_cant_run_purchase),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setupSubsPlaceholders() {
        // The asset text is parsed with Gson into SubsPlaceholderDataModel, and its data list
        // feeds the placeholder adapter.
        val inputAsString = requireContext().assets.readAssetsFile("subscriptions_placeholders.json")

        val gson = Gson()
        val data = gson.fromJson(inputAsString, SubsPlaceholderDataModel::class.java)

        adapter.setItems(data.data)
        binding.rvSubsPlaceholders.setupHorizontal(requireContext(), adapter)
    }

    private fun startScrolling() {
        // position is local to each loop, so every resume restarts scrolling from the first item.
        var position = 0
        // Each resume replaces the loop of the one before.
        scrollJob?.cancel()
        scrollJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(autoScrollSpeed)
            while (true) {
                // Wraps around: with 3 items the targets are 0, 1, 2, 0, 1.
                if (position == adapter.itemCount) {
                    position = 0
                }
                // With no items, position is reset to 0 and this check fails, so the loop only
                // waits.
                if (position < adapter.itemCount) {
                    binding.rvSubsPlaceholders.smoothScrollToPosition(position++)
                }
                delay(autoScrollSpeed)
            }
        }
    }

    private fun setupWhatYouGet() {
        binding.rvSubsWhatYouGet.setup(requireContext(), whatYouGetAdapter)
    }

    private fun setupProductsRecycle() {
        // The annual product shows the grace title with annualPrice; any other product shows its
        // first phase's formatted price, or empty text. The adapter then records the selection.
        productsAdapter.onProductSelect = {
            if (it.product.key == "year_real_subs") {
                binding.tvBtnTitle.text = getString(R.string.subs_period_annually_grace)
                binding.tvBtnSubtitle.text = getString(R.string.subs_period_annually_grace_after, annualPrice)
            } else {
                binding.tvBtnTitle.text = getString(R.string.subs_period_subscribe)
                binding.tvBtnSubtitle.text = it.product.value.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
            }
            productsAdapter.processOnSelect(it)
        }
        binding.rvSubsProducts.setup(requireContext(), productsAdapter)
    }

    private fun loadPayOffers() {
        viewLifecycleOwner.observe {
            // Each offers emission replaces the items in the what-you-get adapter.
            viewModel.offers.collectLatest { list ->
                whatYouGetAdapter.setItems(list)
            }
        }
    }

    companion object {
        /**
         * Divisor for the launch-count check in onViewCreated.
         */
        private const val FREE_TRIAL_SHOW_ON_COUNT = 4

        const val FROM_TRIAL = "FROM_TRIAL"

        /**
         * Stores the flag in arguments under FROM_TRIAL, where onViewCreated reads it back.
         */
        fun newInstance(fromTrial: Boolean = false) = PaywallFragment().apply {
            val args = bundleOf(FROM_TRIAL to fromTrial)
            this.arguments = args
        }
    }
}
