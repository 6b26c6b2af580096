/*
 * CategoryFragment shows one category's items in a two-column grid, with a tab row of
 * subcategories when the category has them. onViewCreated restores the CategoryUIItem into
 * CategoryViewModel, sets up storage permissions and starts view-lifecycle collectors. Those
 * collectors route view model flows into proceedCategory, proceedSubCategory, the empty, loading
 * and popup states and the adapter. The fragment and view model share currentAction,
 * currentCategoryId and currentCategoryHash, which decide what is fetched, retried and checked for
 * customization. A broadcast receiver registered in onCreate and unregistered in onDestroy records
 * whether the locale filter screen changed anything.
 */
package com.dm.sevenelement.presentation.ui.main.category

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dm.sevenelement.R
import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.databinding.FragmentCategoryBinding
import com.dm.sevenelement.presentation.extensions.observe
import com.dm.sevenelement.presentation.extensions.proceedIfStarted
import com.dm.sevenelement.presentation.extensions.setSafeOnClickListener
import com.dm.sevenelement.presentation.extensions.setupWithGridLayout
import com.dm.sevenelement.presentation.mappers.toCategoryTab
import com.dm.sevenelement.presentation.models.category.CategoryTabModel
import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.ui.PopupUtil
import com.dm.sevenelement.presentation.ui.base.BaseFragment
import com.dm.sevenelement.presentation.ui.dialogs.SaveImageToGalleryBottomDialogFragment
import com.dm.sevenelement.presentation.ui.dialogs.create.CreateBottomDialogFragment
import com.dm.sevenelement.presentation.ui.dialogs.palette.ChoosePaletteBottomDialogFragment
import com.dm.sevenelement.presentation.ui.main.categories.CategoriesViewModel
import com.dm.sevenelement.presentation.ui.main.category.CategoryViewModel.Action
import com.dm.sevenelement.presentation.ui.main.items.ItemDecorator
import com.dm.sevenelement.presentation.ui.main.items.ItemsAdapter
import com.dm.sevenelement.utils.ACTION_FILTERS_CHANGED
import com.dm.sevenelement.utils.ACTION_FILTERS_NOT_CHANGED
import com.dm.sevenelement.utils.BillingHelper
import com.dm.sevenelement.utils.LocaleHelper
import com.dm.sevenelement.utils.isNewSDKVersion
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CategoryFragment : BaseFragment(R.layout.fragment_category) {

    private val viewModel: CategoryViewModel by viewModel()

    private val categoriesViewModel: CategoriesViewModel by viewModel()

    /**
     * Local copy of the category's favorite flag, set from categoryUIItem in onViewCreated and
     * flipped by btnFavorite; it picks the button icon and whether a tap adds or removes.
     */
    private var isFavorite = false

    internal val binding by viewBinding(FragmentCategoryBinding::bind, R.id.container)

    private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Built on first access, so the same adapter instance is reused when the view is recreated
     * while the fragment lives.
     */
    internal val adapter: ItemsAdapter by lazy(CategoryAdapterFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Broadcasting manager to listen for the return from locale selection */
        val intentFilter = IntentFilter()
        // Each action is the package name plus a constant; onReceive builds the same concatenation
        // to tell the two apart.
        intentFilter.addAction(activity?.packageName + ACTION_FILTERS_CHANGED)
        intentFilter.addAction(activity?.packageName + ACTION_FILTERS_NOT_CHANGED)
        // Registered once per instance; it stays registered until onDestroy, not onDestroyView.
        context?.registerReceiver(filtersChangedBroadcastReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read only when the view model has no item yet, so a view model that
        // outlives the view keeps its current item.
        if (viewModel.categoryUIItem == null) {
            arguments?.let {
                // On API 33 and up the typed getParcelable is used; older versions use the untyped
                // call with a safe cast. A value of another type becomes null and is ignored.
                val cat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(CATEGORY, CategoryUIItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(CATEGORY) as? CategoryUIItem
                }
                if (cat != null) {
                    viewModel.categoryUIItem = cat
                }
            }
        }

        // region Permissions
        // Initialize the permissions
        permissionsLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                viewModel.isReadPermissionGranted =
                    permissions[Manifest.permission.READ_EXTERNAL_STORAGE]
                        ?: viewModel.isReadPermissionGranted
                viewModel.isWritePermissionGranted =
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                        ?: viewModel.isWritePermissionGranted
                // The save dialog opens only when both read and write are granted; otherwise an
                // error popup is shown.
                if (viewModel.isReadPermissionGranted && viewModel.isWritePermissionGranted) {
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
        // On older SDK versions - request the storage permissions
        if (!isNewSDKVersion()) {
            // On older SDKs the storage permissions are requested as soon as the view is created.
            viewModel.requestPermissions(requireContext(), permissionsLauncher)
        }
        // endregion

        viewLifecycleOwner.observe {
            // A successful custom colors load reruns proceedCategory, which reloads subcategories or
            // category items. A new view collects the current value again, so returning to this
            // screen refreshes the content unless the filter screen reported no change.
            collectCustomColorsLoaded(viewModel)
        }
        // Any error emission shows the empty state, whose connectivity check decides between the
        // no-internet and no-content views.
        viewLifecycleOwner.observe {
            viewModel.errorStateFlow.collectLatest {
                showEmptyState()
            }
        }
        viewLifecycleOwner.observe {
            observeTabs(viewModel)
        }
        viewLifecycleOwner.observe {
            // An empty list shows the empty state and a non-empty one hides it; the list is
            // submitted to the adapter either way.
            viewModel.items.collectLatest { items ->
                if (items.isEmpty()) showEmptyState() else hideEmptyState()
                adapter.submitList(items)
            }
        }
        viewLifecycleOwner.observe {
            observeItems(viewModel)
        }
        viewLifecycleOwner.observe {
            observeEmptyState(viewModel)
        }
        viewLifecycleOwner.observe {
            collectCustomizable(viewModel)
        }
        viewLifecycleOwner.observe {
            observeLoading(viewModel)
        }

        viewLifecycleOwner.observe {
            viewModel.needShowPopup.collectLatest {
                onDisplayLocaleFilterChanged(it)
            }
        }

        // setupLayout runs only when a category item is present; without one the back, retry and
        // favorite buttons get no handlers.
        viewModel.categoryUIItem?.let {
            isFavorite = it.isFavorite
            setupLayout()
        }
        viewModel.checkIfNeedToShowFirstTimePopup()
        setupOtherButtons()
        // The palette dialog returns a color string; a blank or missing value falls back to "" and
        // shows a toast instead of applying it.
        setFragmentResultListener(PALETTE_REQUEST_CODE) { _, bundle ->
            val chosenColor = bundle.getString(ChoosePaletteBottomDialogFragment.CHOSEN_COLOR, "")
            if (chosenColor.isNotBlank()) {
                viewModel.setCustomColorCode(chosenColor)
            } else {
                Toast.makeText(
                    requireContext(), "Unable to customize - color error", Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Any result from the locale request reloads all custom colors; the bundle is not read.
        setFragmentResultListener(LOCALE_REQUEST_CODE) { _, _ ->
            viewModel.getAllCustomColors()
        }
        setupRecyclerView()
    }

    /**
     * Picks the fetch path from the category. For example, subCategoriesCount 3 sets
     * GET_SUBCATEGORIES and loads subcategories; 0 sets GET_ITEM_IN_CATEGORY, hides the tab card,
     * stores id and hash, checks customization and applies the category's custom color if it has
     * one. A null item or category does nothing.
     */
    internal fun proceedCategory() {
        viewModel.categoryUIItem?.let {
            val category = it.category
            if (category != null) {
                if (category.subCategoriesCount > 0) {
                    viewModel.currentAction = Action.GET_SUBCATEGORIES
                    Timber.e("proceedCategory sub > 0 -> Action is set to - ${viewModel.currentAction.name}")
                    viewModel.getSubcategories(category.id)
                } else {
                    viewModel.currentAction = Action.GET_ITEM_IN_CATEGORY
                    Timber.e("proceedCategory -> Action is set to - ${viewModel.currentAction.name}")
                    binding.cardView.visibility = View.GONE
                    viewModel.currentCategoryId = category.id
                    viewModel.currentCategoryHash = category.hashKey
                    viewModel.isCategoryCustomized(category.id)
                    category.customColor?.let { color ->
                        viewModel.setCustomColorCode(color)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the tabs from the subcategories. When no id is stored yet, the first subcategory's
     * id and hash are stored and no fetch is made here; otherwise items for the stored subcategory
     * are fetched. The first subcategory's custom color is applied when present. An empty list
     * clears the tabs and hides the card.
     */
    internal fun proceedSubCategory(cats: List<SubCategory>) {
        val tabList = cats.map { it.toCategoryTab() }
        setupTabLayout(tabList)
        if (cats.isNotEmpty()) {
            Timber.d("Fragment - Cats size = ${cats.size}")
            viewModel.currentAction = Action.GET_ITEM_IN_SUBCATEGORY
            Timber.e("proceedSubCategory -> Action is set to - ${viewModel.currentAction.name}")
            if (viewModel.currentCategoryId.isBlank()) {
                viewModel.currentCategoryId = cats.first().id
                viewModel.currentCategoryHash = cats.first().hashKey
            } else {
                viewModel.getItemsForCurrentSubCategory()
            }
            viewModel.isSubCategoryCustomized(viewModel.currentCategoryId)
            cats.first().customColor?.let { color ->
                viewModel.setCustomColorCode(color)
            }
        }
    }

    /**
     * Connectivity picks exactly one empty view: online shows no-content plus the filter and
     * action fabs, offline shows no-internet and hides those fabs. colorFab is hidden in both
     * cases.
     */
    internal fun showEmptyState() {
        Timber.d("Fragment - Show Empty state")
        val isConnected = viewModel.networkHandler.isConnected()
        binding.apply {
            emptyStateContainer.visibility = View.VISIBLE
            incNoInternetEmptyState.root.visibility =
                if (isConnected) View.GONE else View.VISIBLE
            incNoContentEmptyState.root.visibility =
                if (isConnected) View.VISIBLE else View.GONE
            rvItems.visibility = View.GONE
            // EmptyStates
            colorFab.visibility = View.GONE
            filterFab.visibility = if (isConnected) View.VISIBLE else View.GONE
            actionFab.visibility = if (isConnected) View.VISIBLE else View.GONE
        }
    }

    /**
     * The fabs reappear only when needShowPopup is exactly false, so a null value keeps them
     * hidden. Customization is checked again for the current action because showEmptyState hid
     * colorFab and setupCustomizeButton only shows it while the empty state is gone.
     */
    internal fun hideEmptyState() {
        Timber.d("Fragment - Hide Empty state")
        binding.apply {
            emptyStateContainer.visibility = View.GONE
            rvItems.visibility = View.VISIBLE
            if (viewModel.needShowPopup.value == false) {
                // Show the fabs only when the locale filter popup is not showing
                filterFab.visibility = View.VISIBLE
                actionFab.visibility = View.VISIBLE
            }
        }
        when (viewModel.currentAction) {
            Action.GET_ITEM_IN_CATEGORY -> viewModel.isCategoryCustomized(viewModel.currentCategoryId)
            Action.GET_ITEM_IN_SUBCATEGORY -> viewModel.isSubCategoryCustomized(viewModel.currentCategoryId)
            else -> Unit
        }
    }

    internal fun showLoadingState() {
        binding.loadingState.visibility = View.VISIBLE
    }

    internal fun hideLoadingState() {
        binding.loadingState.visibility = View.GONE
    }

    internal fun showLocaleFilterPopup() {
        binding.apply {
            localeFilterPopupFirstTime.visibility = View.VISIBLE
            hintTextContainer.visibility = View.VISIBLE
            colorFab.visibility = View.GONE
            actionFab.visibility = View.GONE
        }
    }

    private fun setupOtherButtons() {
        binding.apply {
            filterFab.setSafeOnClickListener {
                viewModel.navigateToLocaleFilterScreen()
            }
            actionFab.setSafeOnClickListener {
                CreateBottomDialogFragment.newInstance(childFragmentManager)
            }
        }
    }

    /**
     * When customizable but the empty state is visible, the fab is left as it is, which is hidden
     * after showEmptyState. When the first-time popup flag is true the fab stays hidden even with
     * content.
     */
    internal fun setupCustomizeButton(isCustomizable: Boolean) {
        val fab = binding.colorFab
        if (isCustomizable) {
            if (binding.emptyStateContainer.visibility == View.GONE) {
                fab.visibility =
                    if (viewModel.needShowPopup.value == true) View.GONE else View.VISIBLE
                fab.setSafeOnClickListener { launchPaletteDialog() }
            }
        } else {
            fab.visibility = View.GONE
        }
    }

    /**
     * Wraps onCustomizeButtonChanged as a suspend lambda so a collector can call it with each
     * Boolean.
     */
    internal fun customizableHandler(): suspend (Boolean) -> Unit = { onCustomizeButtonChanged(it) }

    override fun onResume() {
        super.onResume()
        // Custom colors are reloaded on every resume, including the return from the locale filter
        // screen.
        viewModel.getAllCustomColors()
    }

    private fun setupRecyclerView() {
        // Grid of SPAN_COUNT columns; ItemDecorator receives the same span count plus SPACING so
        // gaps match the column layout.
        binding.rvItems.setupWithGridLayout(requireContext(), adapter, SPAN_COUNT)
        binding.rvItems.addItemDecoration(ItemDecorator(SPAN_COUNT, SPACING))
        adapter.run {
            setOnSelect {
                // Paid items go to the paywall unless the user is paid. Otherwise saveItem is
                // called before the dialog, which reads viewModel.selectedItem. On older SDKs the
                // dialog waits for both storage permissions and requests them if needed.
                if (it.item.paid && !BillingHelper.isPaidUser()) {
                    viewModel.navigateToPaywall()
                } else {
                    viewModel.saveItem(it.item)
                    if (isNewSDKVersion()) {
                        launchDownloadImageDialog()
                    } else {
                        if (viewModel.isReadPermissionGranted && viewModel.isWritePermissionGranted) {
                            launchDownloadImageDialog()
                        } else {
                            viewModel.requestPermissions(requireContext(), permissionsLauncher)
                        }
                    }
                }
            }
            setOnFavoriteClicked {
                // The adapter model's isFavorite decides removal or addition. When an item is
                // added, its custom color is stored for the favorite copy as well.
                if (it.isFavorite) {
                    viewModel.removeItemFromFavorites(it.item.id)
                } else {
                    viewModel.addItemToFavorites(it.item)
                    // If the item has a custom color -> save it for the favorite item as well
                    val color = it.item.customColor
                    if (color != null) {
                        viewModel.setCustomColorToFavoriteItem(it.item.id, color)
                    }
                }
            }
        }
    }

    internal fun setupTabLayout(tabs: List<CategoryTabModel>) {
        binding.tlTabs.apply {
            // Tabs are cleared before the listener is re-added, so repeated calls never stack
            // duplicate listeners.
            removeAllTabs()
            removeOnTabSelectedListener(tabSelectedListener)
        }
        if (tabs.isNotEmpty()) {
            binding.cardView.visibility = View.VISIBLE
            tabs.forEach { model ->
                val name = LocaleHelper.getLocalizedSubCategoryName(requireContext(), model)
                binding.tlTabs.addTab(
                    binding.tlTabs.newTab()
                        .setText(name.ifBlank { getString(R.string.subcategory_unnamed) })
                        .apply {
                            // The tag holds the subcategory id that onTabSelected reads back as a
                            // String.
                            tag = model.id
                        }
                )
            }
            binding.tlTabs.addOnTabSelectedListener(tabSelectedListener)
            // After a 20 ms delay the tab at selectedTab is selected, which runs onTabSelected and
            // restores the remembered subcategory.
            lifecycleScope.launch {
                // Select the remembered tab once the tabs are laid out
                delay(20L)
                binding.tlTabs.selectTab(binding.tlTabs.getTabAt(selectedTab), true)
            }
        } else {
            binding.cardView.visibility = View.GONE
        }
    }

    /**
     * Index of the last selected tab, used when the tabs are rebuilt; it starts at 0, the first
     * tab.
     */
    private var selectedTab = 0
    /**
     * On selection the tab's id becomes currentCategoryId and its position is remembered.
     * Customization is checked, and a non-blank custom color from the view model's matching tab
     * entry is applied.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val id = tab?.tag as String
            viewModel.apply {
                currentCategoryId = id
                selectedTab = tab.position
                // Check if subCat has custom color and save the value for using in all items in it
                isSubCategoryCustomized(id)
                tabs.find { it.id == id }?.let { category ->
                    if (category.customColor.isNotBlank()) {
                        setCustomColorCode(category.customColor)
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun setupLayout() {
        binding.apply {
            // Navigate Back
            btnBack.setSafeOnClickListener {
                viewModel.onBackPressed()
            }
            // Retry repeats the step named by currentAction: reload subcategories, items in the
            // category, or items in the current subcategory.
            incNoInternetEmptyState.btnRetry.setSafeOnClickListener {
                when (viewModel.currentAction) {
                    Action.GET_SUBCATEGORIES -> proceedCategory()
                    Action.GET_ITEM_IN_CATEGORY -> viewModel.getItemsForCurrentCategory()
                    Action.GET_ITEM_IN_SUBCATEGORY -> viewModel.getItemsForCurrentSubCategory()
                    else -> Unit
                }
            }
            viewModel.categoryUIItem?.let {
                val cat = it.category
                if (cat != null) {
                    tvTitle.text = LocaleHelper.getLocalizedCategoryName(
                        requireContext(),
                        cat
                    )
                    btnFavorite.setImageResource(
                        if (isFavorite) R.drawable.ic_favorite_active_new
                        else R.drawable.ic_favorite_inactive_new
                    )
                    // The favorite change goes through CategoriesViewModel, the icon is swapped at
                    // once, and the local flag is flipped last so the next tap does the opposite.
                    btnFavorite.setSafeOnClickListener {
                        if (isFavorite) {
                            categoriesViewModel.removeFromFavorites(cat.id)
                            btnFavorite.setImageResource(R.drawable.ic_favorite_inactive_new)
                        } else {
                            categoriesViewModel.addToFavorites(cat)
                            btnFavorite.setImageResource(R.drawable.ic_favorite_active_new)
                        }
                        isFavorite = !isFavorite
                    }
                }
            }
        }
    }

    /** Receiver that gets called on returning from the locale filter screen */
    internal var shouldUpdateContentOnBackPress: Boolean? = null
    /**
     * Stores true and updates the current hash with the locale when filters changed, false when
     * they did not; shouldUpdateContentOnBackPress stays null until one of these broadcasts
     * arrives.
     */
    private val filtersChangedBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                context?.packageName + ACTION_FILTERS_CHANGED -> {
                    shouldUpdateContentOnBackPress = true
                    viewModel.updateCurrentHashWithLocale()
                }
                context?.packageName + ACTION_FILTERS_NOT_CHANGED -> {
                    shouldUpdateContentOnBackPress = false
                }
            }
        }
    }

    /** Launch SaveImageBottomDialog to choose - Download/Share */
    private fun launchDownloadImageDialog() {
        // Nothing opens when no item is selected; the dialog gets the item and its custom color.
        viewModel.selectedItem?.let {
            SaveImageToGalleryBottomDialogFragment.newInstance(
                it,
                childFragmentManager,
                it.customColor
            )
        }
    }

    private fun launchPaletteDialog() {
        // The palette dialog is shown through proceedIfStarted on the child fragment manager.
        proceedIfStarted {
            ChoosePaletteBottomDialogFragment.show(childFragmentManager)
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        /**
         * The same key writes the argument in newInstance and reads it in onViewCreated.
         */
        private const val CATEGORY = "data"
        private const val SPAN_COUNT = 2
        private const val SPACING = 50
        fun newInstance(category: CategoryUIItem) = CategoryFragment().apply {
            arguments = bundleOf(CATEGORY to category)
        }

        /**
         * String keys for the fragment result listeners registered in onViewCreated.
         */
        const val PALETTE_REQUEST_CODE = "1212"
        const val LOCALE_REQUEST_CODE = "3232"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver lives as long as the fragment,
        // not its view.
        context?.unregisterReceiver(filtersChangedBroadcastReceiver)
    }
}
