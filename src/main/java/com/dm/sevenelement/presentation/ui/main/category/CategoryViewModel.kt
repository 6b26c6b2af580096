/*
 * Drives a category screen: it loads either the subcategories of a category or its items, merges
 * them with favorites and saved custom colors, and publishes the results through flows the UI
 * observes. Setting currentCategoryId starts a hash lookup, and the hash that comes back is copied
 * into categoryUIItem, so categoryUIItem must be set first. Each load records its kind in
 * currentAction, and refreshItems repeats the last recorded kind. getAllCustomColors fills
 * customColors, which getFavoriteItems(items) reads when it assigns colors. Saving a color can
 * trigger further saves and customizability checks through the use-case callbacks.
 */
package com.dm.sevenelement.presentation.ui.main.category

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.dm.sevenelement.data.enums.CustomColorItemType
import com.dm.sevenelement.data.models.CustomColor
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.domain.repositories.CategoryHashRepository
import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import com.dm.sevenelement.domain.usecases.categories.GetCategoryHashListUseCase
import com.dm.sevenelement.domain.usecases.categories.GetCategoryHashUseCase
import com.dm.sevenelement.domain.usecases.categories.IsCategoryCustomizableUseCase
import com.dm.sevenelement.domain.usecases.custom_color.GetColorsUseCase
import com.dm.sevenelement.domain.usecases.custom_color.RemoveColorsUseCase
import com.dm.sevenelement.domain.usecases.custom_color.SaveColorUseCase
import com.dm.sevenelement.domain.usecases.favorites.RemoveCustomColorFromFavoriteItemUseCase
import com.dm.sevenelement.domain.usecases.favorites.SetCustomColorToFavoriteItemUseCase
import com.dm.sevenelement.domain.usecases.items.AddItemToFavoritesUseCase
import com.dm.sevenelement.domain.usecases.items.GetFavoriteItemUseCase
import com.dm.sevenelement.domain.usecases.items.GetItemsInCategoryUseCase
import com.dm.sevenelement.domain.usecases.items.GetItemsInSubCategoryUseCase
import com.dm.sevenelement.domain.usecases.items.RemoveItemFromFavoritesUseCase
import com.dm.sevenelement.domain.usecases.subcategories.GetLocalSavedSubCategoryHashUseCase
import com.dm.sevenelement.domain.usecases.subcategories.GetSubCategoriesUseCase
import com.dm.sevenelement.domain.usecases.subcategories.IsSubCategoryCustomizableUseCase
import com.dm.sevenelement.presentation.models.ItemUIItem
import com.dm.sevenelement.presentation.models.category.CategoryTabModel
import com.dm.sevenelement.presentation.models.category.CategoryUIItem
import com.dm.sevenelement.presentation.navigation.Screens
import com.dm.sevenelement.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class CategoryViewModel : BaseViewModel(), KoinComponent {

    /**
     * Loads replace this whole list, and setCustomColorCode builds new wrappers.
     * updateColorForFavoriteItem instead changes an entry inside a copied list before publishing
     * it.
     */
    val items: MutableStateFlow<List<ItemUIItem>> = MutableStateFlow(emptyList())
    val subcategories: MutableStateFlow<List<SubCategory>> = MutableStateFlow(emptyList())
    /**
     * A MutableSharedFlow() has no replay buffer, so a value emitted while nothing collects is
     * lost.
     */
    val isCustomizable: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Stays null until a value is set, which lets observers tell "not checked yet" apart from
     * false.
     */
    val needShowPopup: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showEmptyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Empty until getAllCustomColors succeeds. A failed load keeps the previous list.
     */
    internal var customColors: List<CustomColor> = emptyList()

    /**
     * Tri-state: null means not loaded or reset, true means the last load succeeded, and false
     * means it failed. getAllCustomColors changes it only when shouldUpdateStatus is true.
     */
    private val _isCustomColorsLoaded = MutableStateFlow<Boolean?>(null)
    val isCustomColorsLoaded: StateFlow<Boolean?> = _isCustomColorsLoaded.asStateFlow()

    var categoryUIItem: CategoryUIItem? = null
    /**
     * Only saveItem writes this, and updateColorForFavoriteItem does nothing while it is null.
     */
    var selectedItem: Item? = null
        private set
    @JvmName("selectedItem") fun getSelectedItem() = selectedItem
    var isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * A non-blank id starts a hash lookup. A blank id is stored without one. The lookup does
     * nothing while categoryUIItem or its category is null.
     */
    var currentCategoryId: String = ""
        set(id) {
            field = id
            if (id.isNotBlank()) {
                getCurrentCategoryHash(id)
            }
        }
    /**
     * Each non-blank hash is also written into categoryUIItem's category as its hashKey, so the
     * two stay in step. A blank value is stored here only.
     */
    var currentCategoryHash: String = ""
        set(value) {
            field = value
            if (value.isNotBlank()) {
                Timber.d("CategoryViewModel -> new hash: $value")
                updateSavedHashKey(value)
            }
        }
    /**
     * Starts as GET_SUBCATEGORIES, so a refresh before any load asks for subcategories.
     */
    var currentAction: Action = Action.GET_SUBCATEGORIES

    /**
     * These flags record the permission state at the time of the last requestPermissions call.
     * They do not reflect the user's answer to the prompt it launches.
     */
    var isReadPermissionGranted: Boolean = false
    var isWritePermissionGranted: Boolean = false
    @JvmName("readPermissionGranted") fun isReadPermissionGranted() = isReadPermissionGranted
    @JvmName("readPermissionGranted") fun setReadPermissionGranted(granted: Boolean) { isReadPermissionGranted = granted }
    @JvmName("writePermissionGranted") fun isWritePermissionGranted() = isWritePermissionGranted
    @JvmName("writePermissionGranted") fun setWritePermissionGranted(granted: Boolean) { isWritePermissionGranted = granted }

    val tabs: List<CategoryTabModel> = mutableListOf()

    enum class Action {
        GET_SUBCATEGORIES,
        GET_ITEM_IN_CATEGORY,
        GET_ITEM_IN_SUBCATEGORY
    }

    private val getSubCategoriesUseCase: GetSubCategoriesUseCase = GetSubCategoriesUseCase()
    private val getItemsInCategoryUseCase: GetItemsInCategoryUseCase = GetItemsInCategoryUseCase()
    private val getItemsInSubCategoryUseCase: GetItemsInSubCategoryUseCase =
        GetItemsInSubCategoryUseCase()
    private val getFavoriteItemUseCase: GetFavoriteItemUseCase = GetFavoriteItemUseCase()
    private val addItemToFavoritesUseCase: AddItemToFavoritesUseCase = AddItemToFavoritesUseCase()
    private val removeItemFromFavoritesUseCase: RemoveItemFromFavoritesUseCase =
        RemoveItemFromFavoritesUseCase()
    private val isSubCategoryCustomizableUseCase: IsSubCategoryCustomizableUseCase =
        IsSubCategoryCustomizableUseCase()
    private val isCategoryCustomizableUseCase: IsCategoryCustomizableUseCase =
        IsCategoryCustomizableUseCase()
    private val setCustomColorToFavoriteItemUseCase: SetCustomColorToFavoriteItemUseCase =
        SetCustomColorToFavoriteItemUseCase()
    private val removeCustomColorFromFavoriteItemUseCase: RemoveCustomColorFromFavoriteItemUseCase =
        RemoveCustomColorFromFavoriteItemUseCase()
    private val getColorsUseCase: GetColorsUseCase = GetColorsUseCase()
    private val removeColorsUseCase: RemoveColorsUseCase = RemoveColorsUseCase()
    private val saveColorUseCase: SaveColorUseCase = SaveColorUseCase()
    internal val getLocalSavedSubCategoryHashUseCase: GetLocalSavedSubCategoryHashUseCase =
        GetLocalSavedSubCategoryHashUseCase()
    internal val getCategoryHashUseCase: GetCategoryHashUseCase = GetCategoryHashUseCase()
    private val categoryHashUseCase: GetCategoryHashListUseCase = GetCategoryHashListUseCase()

    /**
     * Both repositories are resolved on first access, not when the view model is built.
     */
    private val categoryLocaleRepository: CategoryLocaleRepository by lazy(InjectedCategoryLocaleRepository(this, null, null))
    internal val categoryHashRepository: CategoryHashRepository by lazy(InjectedCategoryHashRepository(this, null, null))

    /**
     * Runs on the IO dispatcher with a snapshot of the current locale list. The result goes to
     * HashChangeCallback, not to this method.
     */
    fun updateCurrentHashWithLocale() {
        Timber.d("CategoryViewModel -> updating current hash key according to new locale list...")
        viewModelScope.launch(Dispatchers.IO) {
            categoryHashUseCase.invoke(
                GetCategoryHashListUseCase.Params(
                    readLocaleList().toList(),
                    true
                ),
                HashChangeCallback(this@CategoryViewModel)
            )
        }
    }

    /**
     * currentCategoryId is passed in as subcategoryId. A successful lookup assigns
     * currentCategoryHash, which runs its setter and updates categoryUIItem. A failed lookup
     * leaves the old hash in place. The resolver runs in both cases.
     */
    private fun getCurrentCategoryHash(subcategoryId: String) {
        categoryUIItem?.let {
            it.category?.let { cat ->
                viewModelScope.launch {
                    getCategoryHashUseCase.invoke(cat.id, subcategoryId).getOrNull()?.let { hash ->
                        currentCategoryHash = hash
                    }
                    // The resolver then stores the hash saved for this id and reloads its items.
                    CurrentCategoryHashResolver(cat, this@CategoryViewModel, subcategoryId)()
                }
            }
        }
    }

    /**
     * For example, after getItemsForSubcategory has run, currentAction is GET_ITEM_IN_SUBCATEGORY,
     * so a refresh reloads subcategory items using the current id and hash.
     */
    internal fun refreshItems() {
        when (currentAction) {
            Action.GET_ITEM_IN_CATEGORY -> {
                getItemsForCurrentCategory()
            }

            Action.GET_ITEM_IN_SUBCATEGORY -> {
                getItemsForCurrentSubCategory()
            }

            else -> {
                // This branch is reached only for GET_SUBCATEGORIES, the single remaining value.
                getSubcategories(currentCategoryId)
            }
        }
    }

    /**
     * collectLatest keeps running for the life of viewModelScope. Calling this method twice starts
     * two collectors, and both pass each emission to FirstTimePopupFlagUpdater.
     */
    fun checkIfNeedToShowFirstTimePopup() {
        viewModelScope.launch {
            categoryLocaleRepository.isCategoryLocalesSettingsOpened()
                .collectLatest { isOpened ->
                    FirstTimePopupFlagUpdater(this@CategoryViewModel)(isOpened)
                }
        }
    }

    fun saveItem(item: Item) {
        selectedItem = item
    }

    /**
     * Replaces the category with a copy that carries the new hashKey. Nothing happens when
     * categoryUIItem is null.
     */
    private fun updateSavedHashKey(hash: String) {
        categoryUIItem?.apply {
            category = category.copy(hashKey = hash)
        }
    }

    /**
     * The customColor change is made on the selectedItem object itself. That same object is stored
     * into the list entry with a matching id, and the color is persisted through
     * setCustomColorToFavoriteItem.
     */
    fun updateColorForFavoriteItem(colorCode: String) {
        val updatedList: MutableList<ItemUIItem> = items.value.toMutableList()
        if (selectedItem != null) {
            selectedItem?.apply {
                customColor = colorCode
                // This local shadows the property: it is the matching list entry, not the saved
                // Item.
                val selectedItem = updatedList.firstOrNull { i -> i.item.id == id }
                selectedItem?.item = this
                setCustomColorToFavoriteItem(id, colorCode)
            }
            // Clear the list first so the UI redraws the items with the new color
            viewModelScope.launch {
                items.value = emptyList()
                // StateFlow conflates values, so a slow collector given both assignments back to
                // back might see only the second one. The pause gives the empty list time to be
                // observed.
                delay(100)
                items.value = updatedList
            }
        }
    }

    /**
     * Every shown item is copied with the new color and keeps its favorite flag. The color is
     * stored against currentCategoryId. For example, a category with 3 subcategories is saved with
     * the subcategory type, and one with 0 with the category type. The list is replaced even when
     * categoryUIItem is null and nothing is saved.
     */
    fun setCustomColorCode(colorCode: String) {
        val updatedItems: MutableList<ItemUIItem> = mutableListOf()

        items.value.forEach { i ->
            val item = i.item.copy()
            val isFavorite = i.isFavorite
            item.customColor = colorCode
            updatedItems.add(ItemUIItem(item, isFavorite))
        }


        categoryUIItem?.category?.let {
            if (it.subCategoriesCount > 0) {
                saveCustomColors(currentCategoryId, colorCode, true)
            } else {
                saveCustomColors(currentCategoryId, colorCode, false)
            }
        }


        items.value = updatedItems
    }

    fun navigateToPaywall() {
        router.navigateTo(Screens.payWallScreen())
    }

    /**
     * The locale list is read once, before the coroutine starts. SubcategoriesHandler sees every
     * result first, including failures. This method then handles only successful results.
     */
    fun getSubcategories(categoryId: String) {
        Timber.d("CategoryViewModel -> Get Subcategories for category $categoryId")
        currentAction = Action.GET_SUBCATEGORIES
        Timber.e("getSubcategories -> Action is set to - ${currentAction.name}")
        isRefreshing.value = true

        val locales = readLocaleList().toList()
        loading.value = true
        viewModelScope.launch {
            Timber.d("CategoryViewModel -> readCategoryLocales collect...")
            getSubCategoriesUseCase.invoke(
                GetSubCategoriesUseCase.Params(categoryId, locales)
            ) { result ->
                SubcategoriesHandler(this@CategoryViewModel)(result)
                if (result.isSuccess) {
                    val subcategoryList = result.getOrThrow()
                    if (subcategoryList.isNotEmpty()) {
                        Timber.d("CategoryViewModel -> Subcategories for category $categoryId -> $subcategoryList")
                        subcategories.value = subcategoryList
                    } else {
                        // An empty subcategory list means the category holds items directly. The
                        // customizability check and the item load both use currentCategoryId, not
                        // the categoryId argument.
                        currentCategoryId.let {
                            isCategoryCustomized(it)
                        }
                        // This switches currentAction to GET_ITEM_IN_CATEGORY, so a later
                        // refreshItems reloads items instead of subcategories.
                        getItemsForCurrentCategory()
                    }
                }
            }
        }
    }

    /**
     * A failed check is dropped without logging. A successful one is handed to the emitter inside
     * a launched coroutine, so the emitter is free to suspend.
     */
    fun isCategoryCustomized(categoryId: String) {
        isCategoryCustomizableUseCase.invoke(IsCategoryCustomizableUseCase.Params(categoryId)) {
            if (it.isSuccess) {
                this@CategoryViewModel.viewModelScope.launch {
                    CategoryCustomizableEmitter(this@CategoryViewModel, it.getOrThrow())()
                }
            }
        }
    }

    /**
     * Same pattern as isCategoryCustomized, but applied to one subcategory id.
     */
    fun isSubCategoryCustomized(subcategoryId: String) {
        isSubCategoryCustomizableUseCase.invoke(IsSubCategoryCustomizableUseCase.Params(subcategoryId)) {
            if (it.isSuccess) {
                this@CategoryViewModel.viewModelScope.launch {
                    SubCategoryCustomizableEmitter(this@CategoryViewModel, it.getOrThrow())()
                }
            }
        }
    }

    /**
     * Uses the id and hash most recently stored by the property setters.
     */
    fun getItemsForCurrentCategory() {
        getItemsForCategory(currentCategoryId, currentCategoryHash)
    }

    /**
     * currentCategoryId is sent as the subcategory id. The screen keeps whichever level it is
     * currently showing in that single field.
     */
    fun getItemsForCurrentSubCategory() {
        Timber.w("CategoryViewModel -> Get for current ${currentCategoryId}")
        Timber.w("CategoryViewModel -> Get for current hash ${currentCategoryHash}")
        Timber.w("CategoryViewModel -> Get Items for Sub -> Locale list: " + readLocaleList().toList())
        getItemsForSubcategory(currentCategoryId, currentCategoryHash)
    }

    /**
     * The empty state is hidden before loading starts. ItemsForCategoryHandler receives the result
     * whether it succeeded or failed. Only the debug log depends on success.
     */
    private fun getItemsForCategory(categoryId: String, categoryHash: String) {
        Timber.d("CategoryViewModel -> categoryHash: $categoryHash")
        currentAction = Action.GET_ITEM_IN_CATEGORY
        Timber.e("getItemsForCategory -> Action is set to - ${currentAction.name}")
        isRefreshing.value = true
        loading.value = true
        showEmptyState.value = false
        viewModelScope.launch {
            Timber.d("CategoryViewModel - readCategoryLocales collect...")
            getItemsInCategoryUseCase.invoke(
                GetItemsInCategoryUseCase.Params(
                    categoryId,
                    categoryHash,
                    readLocaleList().toList()
                )
            ) { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { items ->
                        Timber.d("CategoryViewModel -> items for category $categoryId -> $items")
                    }
                }
                ItemsForCategoryHandler(this@CategoryViewModel)(result)
            }
        }
    }

    /**
     * Mirrors getItemsForCategory, except that it sets GET_ITEM_IN_SUBCATEGORY and uses the
     * subcategory use case and handler.
     */
    private fun getItemsForSubcategory(subcategoryId: String, subcategoryHash: String) {
        currentAction = Action.GET_ITEM_IN_SUBCATEGORY
        Timber.e("getItemsForSubcategory -> Action is set to - ${currentAction.name}")
        isRefreshing.value = true
        loading.value = true
        showEmptyState.value = false
        viewModelScope.launch {
            getItemsInSubCategoryUseCase.invoke(
                GetItemsInSubCategoryUseCase.Params(
                    subcategoryId,
                    subcategoryHash,
                    readLocaleList().toList()
                )
            ) { result ->
                if (result.isSuccess) {
                    result.getOrThrow().let { items ->
                        Timber.d("CategoryViewModel -> items for subcategory $subcategoryId -> $items")
                    }
                }
                ItemsForSubcategoryHandler(this@CategoryViewModel)(result)
            }
        }
    }

    /**
     * Shows the favorites alone, each marked as a favorite, without applying custom colors. On
     * failure, items and isRefreshing are left as they were.
     */
    fun getFavoriteItems() {
        getFavoriteItemUseCase.invoke {
            if (it.isSuccess) {
                val favoritesList = it.getOrThrow()
                val updatedItems: MutableList<ItemUIItem> = mutableListOf()
                favoritesList.forEach { i ->
                    updatedItems.add(ItemUIItem(i, true))
                }
                items.value = updatedItems
            }
        }
    }

    /**
     * Marks an item as a favorite when its id appears in the favorites result. Its color is taken
     * from the first custom color whose itemId equals the item's subCategoryId or categoryId. For
     * example, customColors [c1→#F00] and an item with categoryId c1 give #F00. With no match the
     * color becomes null, overwriting any earlier one.
     */
    internal fun getFavoriteItems(items: List<Item>) {
        getFavoriteItemUseCase.invoke {
            if (it.isSuccess) {
                val favoritesList = it.getOrThrow()
                isRefreshing.value = false
                val updatedItems: MutableList<ItemUIItem> = mutableListOf()
                items.forEach { i ->
                    val isFavoriteItem = favoritesList.find { f -> f.id == i.id } != null
                    val hasCustomColor =
                        customColors.find { cc -> cc.itemId == i.subCategoryId || cc.itemId == i.categoryId }
                    i.customColor = hasCustomColor?.colorHex
                    updatedItems.add(ItemUIItem(i, isFavoriteItem))
                }
                // Based on the input list, so an empty load shows the empty state even though
                // updatedItems is also empty.
                showEmptyState.value = items.isEmpty()
                this@CategoryViewModel.items.value = updatedItems
            }

            // On failure the shown list is kept and only the refresh indicator is cleared.
            it.exceptionOrNull()?.let { e ->
                isRefreshing.value = false
                e.printStackTrace()
            }
        }
    }

    fun addItemToFavorites(item: Item) {
        addItemToFavoritesUseCase.invoke(
            AddItemToFavoritesUseCase.Params(item),
            AddItemToFavoritesCallback
        )
    }

    fun removeItemFromFavorites(itemId: String) {
        removeItemFromFavoritesUseCase.invoke(
            RemoveItemFromFavoritesUseCase.Params(itemId),
            RemoveItemFromFavoritesCallback
        )
    }

    /**
     * Passing shouldUpdateStatus = false reloads customColors without touching
     * isCustomColorsLoaded, so observers of that flag see no change.
     */
    fun getAllCustomColors(shouldUpdateStatus: Boolean = true) {
        getColorsUseCase.invoke(
            GetColorsUseCase.Params()
        ) { result ->
            if (result.isSuccess) {
                customColors = result.getOrThrow()

                if (shouldUpdateStatus) {
                    _isCustomColorsLoaded.value = true
                }
            }

            result.exceptionOrNull()?.let { e ->
                Timber.d("CategoryViewModel -> Error getting list of custom colors: ${e.message}")
                if (shouldUpdateStatus) {
                    _isCustomColorsLoaded.value = false
                }
            }
        }
    }

    /**
     * StateFlow does not emit a value equal to its current one. Resetting to null lets the next
     * true or false reach collectors even when it matches the previous result.
     */
    fun resetCustomColorLoadState() {
        _isCustomColorsLoaded.value = null
    }

    /**
     * Both arguments are passed unchanged to the use case and to the callback, including when they
     * are null.
     */
    fun removeCustomColors(id: String? = null, colorHex: String? = null) {
        removeColorsUseCase.invoke(
            RemoveColorsUseCase.Params(
                id,
                colorHex
            ),
            RemoveCustomColorsCallback(id, colorHex)
        )
    }

    /**
     * After a subcategory color is saved, the subcategory is re-checked for customizability. The
     * category's subcategoryCount is then compared with the number of locally saved subcategory
     * hashes. For example, 4 and 4 gives the category the same color as well, while 4 and 3 leaves
     * it alone. A failed lookup yields null, which never equals the count.
     */
    private fun saveCustomColors(itemId: String, colorHex: String, isSubCategory: Boolean) {
        if (isSubCategory) {
            saveColorUseCase.invoke(
                SaveColorUseCase.Params(
                    itemId,
                    colorHex,
                    CustomColorItemType.TYPE_SUBCATEGORY
                )
            ) { result ->
                SaveSubcategoryColorCallback(itemId, colorHex, this@CategoryViewModel)(result)
                if (result.isSuccess) {
                    isSubCategoryCustomized(itemId)
                    categoryUIItem?.category?.let {
                        this@CategoryViewModel.viewModelScope.launch {
                            // Once every subcategory has its own color, the category itself gets the color too
                            if (it.subCategoriesCount == getLocalSavedSubCategoryHashUseCase.invoke(
                                    it.id
                                ).getOrNull()?.size
                            ) {
                                saveCustomColors(it.id, colorHex, false)
                            }
                        }
                    }
                }
            }
        } else if (!isSubCategory) {
            // A category color save triggers a customizability check only and never cascades
            // further.
            saveColorUseCase.invoke(
                SaveColorUseCase.Params(
                    itemId,
                    colorHex,
                    CustomColorItemType.TYPE_CATEGORY
                )
            ) { result ->
                SaveCategoryColorCallback(itemId, colorHex, this@CategoryViewModel)(result)
                if (result.isSuccess) {
                    isCategoryCustomized(itemId)
                }
            }
        }
    }

    /**
     * A null color is passed through to the use case unchanged.
     */
    fun setCustomColorToFavoriteItem(itemId: String, color: String?) {
        setCustomColorToFavoriteItemUseCase.invoke(
            SetCustomColorToFavoriteItemUseCase.Params(
                itemId, color
            ),
            SetCustomColorToFavoriteItemCallback
        )
    }

    fun removeCustomColorFromFavoriteItem(itemId: String) {
        removeCustomColorFromFavoriteItemUseCase.invoke(
            RemoveCustomColorFromFavoriteItemUseCase.Params(itemId),
            RemoveCustomColorFromFavoriteItemCallback
        )
    }

    fun navigateToLocaleFilterScreen() {
        router.navigateTo(Screens.itemLocaleFilterScreen())
    }

    /**
     * Checks read and write storage permissions and launches the prompt only for those still
     * missing. Nothing is launched when both are already treated as granted.
     */
    fun requestPermissions(
        context: Context,
        permissionsLauncher: ActivityResultLauncher<Array<String>>
    ) {
        val isReadPermissionGranted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        val isWritePermissionGranted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        // Build.VERSION_CODES.Q is API level 29. From that level on, write permission is treated
        // as granted without asking, so on API 30 with read denied only READ_EXTERNAL_STORAGE is
        // requested.
        val minSdk29 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        this.isReadPermissionGranted = isReadPermissionGranted
        this.isWritePermissionGranted = isWritePermissionGranted || minSdk29

        val permissionRequest: MutableList<String> = ArrayList()

        if (!this.isReadPermissionGranted) {
            permissionRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!this.isWritePermissionGranted) {
            permissionRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permissionRequest.isNotEmpty()) {
            permissionsLauncher.launch(permissionRequest.toTypedArray())
        }
    }
}
