/*
 * Shows the user's favourites in two tabs, categories and items, which share one empty-state view.
 * Flows from CategoriesViewModel and CategoryViewModel fill the two adapters, and adapter
 * callbacks call back into those view models. Picking an item either opens the paywall or saves it
 * as the selected item, then opens the save-image dialog, after a storage-permission check on
 * older SDKs. Recolouring runs through a popup menu, then the palette dialog, then a fragment
 * result. The permission launcher and broadcast receiver are set up in onViewCreated and must
 * exist before use; the receiver is unregistered in onDestroyView.
 */
package com.dm.sevenelement.presentation.ui.main.favorites

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.databinding.FragmentFavoritesBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.proceedIfResumed
import com.dm.sevenelement.presentation.extensions.setup
import com.dm.sevenelement.presentation.extensions.setupWithGridLayout
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.presentation.ui.dialogs.SaveImageToGalleryBottomDialogFragment
import com.dm.sevenelement.presentation.ui.dialogs.palette.ChoosePaletteBottomDialogFragment
import com.dm.sevenelement.presentation.ui.extensions.addSystemBottomPadding
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesAdapter
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesViewModel
import com.dm.sevenelement.presentation.ui.main.category.CategoryFragment
import com.dm.sevenelement.presentation.ui.main.category.CategoryViewModel
import com.dm.sevenelement.presentation.ui.main.items.ItemDecorator
import com.dm.sevenelement.presentation.ui.main.items.ItemsAdapter
import com.dm.sevenelement.utils.ACTION_UPDATE_FAV_ITEMS
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.isNewSDKVersion
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : Fragment(R.layout.fragment_favorites) {

    companion object {
        /**
         * Number of grid columns; it goes both to the grid layout and to ItemDecorator, so the two
         * stay in step.
         */
        private const val SPAN_COUNT = 2
        private const val SPACING = 50

        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    private val binding by viewBinding(FragmentFavoritesBinding::bind)
    private val categoriesViewModel by viewModel<CategoriesViewModel>()
    /**
     * Despite its type, this view model holds the favourite items, the selected item and the two
     * storage-permission flags used here.
     */
    private val itemsViewModel by viewModel<CategoryViewModel>()
    private val itemsAdapter by lazy { ItemsAdapter(ItemsAdapter.Type.FAVORITES) }
    private val categoriesAdapter by lazy { CategoriesAdapter() }
    /**
     * Set by createPopupMenu and read by menuItemClickListener, so it always names the item whose
     * menu was opened last.
     */
    private var chosenItem: Item? = null
    /**
     * Assigned in onViewCreated; any requestPermissions call that runs before that would throw
     * because the property is lateinit.
     */
    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>
    private var popupMenu: PopupMenu? = null
    /**
     * Adapter position of the last item opened for recolouring; it is restored after the next list
     * update.
     */
    private var scrollPosition = 0
    /**
     * Outlives the view, so setupTabLayout can reselect the last tab when the view is recreated.
     */
    private var selectedTab = 0

    /**
     * Reloads favourite items whenever a broadcast with the package-prefixed action arrives, for
     * example after a change made on another screen.
     */
    private val updateItemsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            itemsViewModel.getFavoriteItems()
        }
    }

    /**
     * The clicked menu item is ignored: any entry saves chosenItem as the selected item and then
     * shows the palette dialog only while the fragment is resumed. Returning false reports the
     * click as not consumed.
     */
    private var menuItemClickListener = PopupMenu.OnMenuItemClickListener { _ ->
        chosenItem?.let {
            itemsViewModel.saveItem(it)
            proceedIfResumed {
                ChoosePaletteBottomDialogFragment.show(childFragmentManager)
            }
        }
        false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.addSystemBottomPadding()
        setupRecyclerViews()
        setupTabLayout()
        viewLifecycleOwner.observe {
            // collectLatest cancels the previous block when a new list arrives; each new list
            // scrolls back to the top.
            categoriesViewModel.favorites.collectLatest {
                categoriesAdapter.submitList(it)
                binding.rvCategories.scrollToPosition(0)
            }
        }
        categoriesViewModel.getFavoriteCategories()
        // A permission missing from the result map keeps its stored value. For example, if the map
        // holds only WRITE=true, the read flag stays as it was, and the dialog opens only if it
        // was already true.
        permissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                itemsViewModel.setReadPermissionGranted(
                    permissions[Manifest.permission.READ_EXTERNAL_STORAGE]
                        ?: itemsViewModel.isReadPermissionGranted()
                )
                itemsViewModel.setWritePermissionGranted(
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                        ?: itemsViewModel.isWritePermissionGranted()
                )
                if (itemsViewModel.isReadPermissionGranted() && itemsViewModel.isWritePermissionGranted()) {
                    launchDownloadImageDialog()
                } else {
                    PopupUtil.createPopupDialog(
                        requireActivity(),
                        getString(R.string.error),
                        getString(R.string.toast_error_save_permission_not_granted),
                        true
                    )
                }
            }
        // On older SDKs, permission is requested as soon as the view is created, not only when an
        // item is tapped.
        if (!isNewSDKVersion()) {
            itemsViewModel.requestPermissions(requireContext(), permissionsLauncher)
        }
        viewLifecycleOwner.observe {
            itemsViewModel.items.collectLatest {
                // Scrolling happens in the commit callback so the target position already exists.
                // A saved position of 3 does nothing; 10 scrolls to 10.
                itemsAdapter.submitList(it) {
                    if (scrollPosition > 4)
                        binding.rvItems.scrollToPosition(scrollPosition)
                }
            }
        }
        itemsViewModel.getFavoriteItems()
        // The action is the package name plus ACTION_UPDATE_FAV_ITEMS, so only broadcasts built
        // the same way reach the receiver.
        context?.registerReceiver(
            updateItemsBroadcastReceiver,
            IntentFilter(activity?.packageName + ACTION_UPDATE_FAV_ITEMS)
        )
        // Receives the palette dialog's result. A non-blank colour updates the favourite item
        // saved by the menu listener; a missing or blank colour only shows a toast.
        setFragmentResultListener(CategoryFragment.PALETTE_REQUEST_CODE) { _, result ->
            val color = result.getString(ChoosePaletteBottomDialogFragment.CHOSEN_COLOR, "")
            if (color.isNotBlank()) {
                itemsViewModel.updateColorForFavoriteItem(color)
            } else {
                Toast.makeText(
                    requireContext(), "Unable to customize - color error", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupRecyclerViews() {
        categoriesAdapter.also {
            binding.rvCategories.setup(requireContext(), it)
            // A true flag adds the whole category, while false removes it by id; the second branch
            // is just the else case.
            it.setOnFavoriteClicked { category, isFav ->
                if (isFav) {
                    categoriesViewModel.addToFavorites(category)
                } else if (!isFav) {
                    categoriesViewModel.removeFromFavorites(category.id)
                }
            }
            it.setOnSelectCategory { category ->
                categoriesViewModel.startCategoryScreen(category)
            }
            // Only the visible tab may drive emptyState, because both adapters report into the
            // same view. Tab 0 is categories, and count is the list size.
            it.setOnEmpty { count ->
                if (binding.tlTabs.selectedTabPosition == 0) {
                    val currentTabEmpty = count == 0
                    binding.emptyState.visibility = if (currentTabEmpty) View.VISIBLE else View.GONE
                }
            }
        }
        itemsAdapter.also {
            binding.rvItems.setupWithGridLayout(requireContext(), it, SPAN_COUNT)
            binding.rvItems.addItemDecoration(ItemDecorator(SPAN_COUNT, SPACING))
            it.setOnSelect { itemModel ->
                val isPaid = itemModel.item.paid && !BillingHelper.isPaidUser()
                if (isPaid) {
                    itemsViewModel.navigateToPaywall()
                } else if (!isPaid) {
                    itemsViewModel.saveItem(itemModel.item)
                    // New SDK versions skip the permission check. Older ones need both flags set,
                    // or else they request permissions and let the launcher callback open the
                    // dialog.
                    if (isNewSDKVersion()) {
                        launchDownloadImageDialog()
                    } else if (itemsViewModel.isReadPermissionGranted() && itemsViewModel.isWritePermissionGranted()) {
                        launchDownloadImageDialog()
                    } else {
                        itemsViewModel.requestPermissions(requireContext(), permissionsLauncher)
                    }
                }
            }
            // Toggles the item using its current isFavorite state, then reloads the list so the
            // change is shown.
            it.setOnFavoriteClicked { itemModel ->
                if (itemModel.isFavorite) {
                    itemsViewModel.removeItemFromFavorites(itemModel.item.id)
                } else {
                    itemsViewModel.addItemToFavorites(itemModel.item)
                }
                itemsViewModel.getFavoriteItems()
            }
            // Non-customizable items ignore this tap; for the others, the position is kept so the
            // list can scroll back to it after the colour update.
            it.setOnChangeColorClicked { itemModel, view, position ->
                if (itemModel.item.isCustomizable) {
                    scrollPosition = position
                    createPopupMenu(view, itemModel.item)
                    popupMenu?.show()
                }
            }

            // Same rule as the categories adapter, but for tab 1.
            it.setOnEmpty { count ->
                if (binding.tlTabs.selectedTabPosition == 1) {
                    val currentTabEmpty = count == 0
                    binding.emptyState.visibility = if (currentTabEmpty) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setupTabLayout() {
        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab keeps the previous value instead of resetting to 0.
                selectedTab = tab?.position ?: selectedTab
                binding.rvItems.isVisible = tab?.position == 1
                binding.rvCategories.isVisible = tab?.position == 0
                // Each adapter's empty report is ignored while its tab is hidden, so on a tab
                // switch the empty state is computed again from the adapter that is now shown.
                val empty = (binding.tlTabs.selectedTabPosition == 0 && categoriesAdapter.isEmpty())
                        || (binding.tlTabs.selectedTabPosition == 1 && itemsAdapter.isEmpty())
                binding.emptyState.visibility = if (empty) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting reruns the selection logic, which refreshes visibility and the empty
            // state.
            override fun onTabReselected(tab: TabLayout.Tab?) = onTabSelected(tab)
        })
        // Restores the remembered tab and fires the listener; on first creation this is tab 0.
        binding.tlTabs.selectTab(binding.tlTabs.getTabAt(selectedTab))
    }

    /**
     * Builds a new menu anchored to the tapped view each time and replaces the previous reference;
     * the click listener is shared.
     */
    private fun createPopupMenu(view: View, item: Item) {
        chosenItem = item
        popupMenu = PopupMenu(requireContext(), view)
        popupMenu?.setForceShowIcon(true)
        popupMenu?.menuInflater?.inflate(R.menu.fav_popup_menu, popupMenu?.menu)
        popupMenu?.setOnMenuItemClickListener(menuItemClickListener)
    }

    /**
     * Opens the save dialog for the item stored by saveItem, with its custom colour. Nothing
     * happens when no item is selected.
     */
    private fun launchDownloadImageDialog() {
        itemsViewModel.getSelectedItem()?.let {
            SaveImageToGalleryBottomDialogFragment.newInstance(
                it,
                childFragmentManager,
                it.customColor
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment again returns it to the first tab and reloads the favourite categories.
            binding.tlTabs.selectTab(binding.tlTabs.getTabAt(0))
            categoriesViewModel.getFavoriteCategories()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registerReceiver call in onViewCreated, so each view creation registers
        // the receiver once and each view destruction removes it.
        context?.unregisterReceiver(updateItemsBroadcastReceiver)
        popupMenu?.setOnMenuItemClickListener(null)
    }
}
