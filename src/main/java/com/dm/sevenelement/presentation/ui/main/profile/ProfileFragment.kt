/*
 * Builds the profile screen: a vertical list of section headers and tappable actions, a "try pro"
 * block shown only to unpaid users, and a version label. In onViewCreated the list items are built
 * from string resources and handed to ProfileAdapter, which calls back onSelectAction with the
 * tapped item's action type. That method either forwards navigation to ProfileViewModel or starts
 * an outside activity such as an email chooser or a web page.
 */
package com.dm.sevenelement.presentation.ui.main.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.BuildConfig
import com.dm.sevenelement.R
import com.dm.sevenelement.databinding.FragmentProfileBinding
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.models.ProfileUIItem
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemBottomPadding
import com.dm.sevenelement.presentation.ui.extensions.startWebActivity
import com.dm.sevenelement.utils.BillingHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment(R.layout.fragment_profile), ProfileAdapterListener {

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    private val viewModel by viewModel<ProfileViewModel>()
    private val binding by viewBinding(FragmentProfileBinding::bind)
    /**
     * Created with the fragment instance, not the view, so it outlives each view and is given a
     * fresh listener and item list every time the view is created.
     */
    private val adapter = ProfileAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemBottomPadding()
        setupRecycleView()
        setupButtons()
        // Paid status is read once per view creation, so a purchase made while this view is shown
        // does not hide the block until the view is rebuilt.
        binding.llTryPro.isVisible = !BillingHelper.isPaidUser()
        // For example, version name 1.2 with code 15 shows "v1.2 (Build: 15)".
        binding.tvVersionName.text = "v${BuildConfig.VERSION_NAME} (Build: ${BuildConfig.VERSION_CODE})"
    }

    /**
     * Back presses routed to this override do nothing on this screen.
     */
    override fun onBackPressed() {}

    /**
     * List order is display order: a contact header with two actions, then an other header with
     * three actions. getString needs an attached fragment, which holds when this is called from
     * onViewCreated.
     */
    private fun prepareProfileModels() = listOf(
        ProfileUIItem.Header(
            value = this.getString(R.string.profile_item_contact_us)
        ),
        ProfileUIItem.Action(
            value = this.getString(R.string.profile_item_instagram),
            typeValue = ProfileActionType.Instagram
        ),
        ProfileUIItem.Action(
            value = this.getString(R.string.profile_item_email),
            typeValue = ProfileActionType.Email
        ),
        ProfileUIItem.Header(
            value = this.getString(R.string.profile_item_other)
        ),
        ProfileUIItem.Action(
            value = this.getString(R.string.profile_item_language),
            typeValue = ProfileActionType.Language
        ),
        ProfileUIItem.Action(
            value = this.getString(R.string.profile_item_policy),
            typeValue = ProfileActionType.Policy
        ),
        ProfileUIItem.Action(
            value = this.getString(R.string.profile_item_subscription),
            typeValue = ProfileActionType.Subscription
        ),
    )

    private fun setupButtons() {
        binding.apply {
            btnTry.setSafeOnClickListener {
                viewModel.navigateToPaywall()
            }
        }
    }

    /**
     * The listener and items are set before the adapter is attached to the RecyclerView, so the
     * first layout already has both.
     */
    private fun setupRecycleView() {
        adapter.setListener(this)
        adapter.setItems(prepareProfileModels())
        binding.rvProfileActions.adapter = adapter
        binding.rvProfileActions.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun onSelectAction(actionType: ProfileActionType) {
        when (actionType) {
            ProfileActionType.Instagram -> viewModel.startWebViewScreen()
            // The support_email resource is parsed as the intent's data URI, and the chooser lets
            // the user pick the handling app each time.
            ProfileActionType.Email -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse(getString(R.string.support_email))
                startActivity(
                    Intent.createChooser(
                        intent,
                        getString(R.string.profile_feedback_email_title)
                    )
                )
            }
            ProfileActionType.Language -> viewModel.startChangeLanguageScreen()
            ProfileActionType.Policy -> viewModel.startPrivacyScreen()
            ProfileActionType.Tutorial -> viewModel.startOnBoardingScreen()
            // If the fragment is no longer attached, context is null and the tap does nothing.
            ProfileActionType.Subscription -> {
                val subs = getString(R.string.google_subscriptions_url)
                context?.startWebActivity(subs)
            }
            else -> Unit
        }
    }
}
