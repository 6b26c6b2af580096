/*
 * Loads the category list and app config, preferring remote content and falling back to stored
 * categories when the remote call fails. run first clears the saved config after an app update,
 * then reads the local config, local categories and favorites. It drops the local list when too
 * many category images are blank. It then requests content using the stored hashes. On success,
 * processAppConfig clears stored data whose hash changed, new categories are stored, and favorites
 * whose images are all blank get their images from the remote categories.
 */
package com.dm.sevenelement.domain.usecases.categories

import com.dm.sevenelement.BuildConfig
import com.dm.sevenelement.data.models.AppConfig
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.CategoryHash
import com.dm.sevenelement.data.models.wrappers.getRemoteHash
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.repositories.FontRepository
import com.dm.sevenelement.domain.repositories.ItemRepository
import com.dm.sevenelement.domain.repositories.MainRepository
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.utils.exceptions.asRetrofitException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GetAllContentUseCase : UseCase<GetAllContentUseCase.Params, GetAllContentUseCase.ContentResult>(), KoinComponent {

    private val categoryRepository by inject<CategoryRepository>()
    private val mainRepository by inject<MainRepository>()
    private val itemRepository by inject<ItemRepository>()
    private val fontsRepository by inject<FontRepository>()

    private val favoritesRepository by inject<FavoritesRepository>()
    /**
     * These fields hold state between the steps of run and keep their values on this instance
     * until the next run overwrites them.
     */
    private var localList = listOf<Category>()
    private var localAppConfig: AppConfig? = null

    private var favorites = mutableListOf<Category>()

    private var needMigrateFavs = false

    override suspend fun run(): Result<ContentResult> {
        // The throw happens before the try block, so a missing params surfaces as an exception
        // rather than as a failure result.
        val params = params ?: throw IllegalArgumentException("Parameters required")
        return try {
            // Runs before the local config is read, so a config cleared by a version change is
            // what gets read below.
            checkAppUpdated()

            // On swipe-to-refresh the config is not reread. localAppConfig keeps whatever an
            // earlier run on this instance left, or null, and that changes the hashes sent below.
            if (!params.isSwipeToRefreshPressed)
                localAppConfig = mainRepository.getLocalAppConfig()

            var favCorruptedCounter = 0
            localList = categoryRepository.getLocalCategories()

            var localCorruptedCounter = 0

            localList.forEach { category ->
                if (category.bwImage.isBlank())
                    localCorruptedCounter++
            }

            //Check favorites
            favorites = favoritesRepository.getFavoriteCategories().toMutableList()
            favorites.forEach { category ->
                if (category.bwImage.isBlank())
                    favCorruptedCounter++
            }

            // At least a fifth: with 10 categories, 2 blank images discard the local list. An
            // empty list always matches.
            if (localCorruptedCounter >= (localList.size / 5.0)) { //level 5 tolerance
                localList = listOf()
                // Blanking the stored hash sends an empty categories hash in the request below. It
                // also makes processAppConfig see a difference from any non-empty remote hash,
                // which clears stored items and categories.
                localAppConfig?.hashKey = ""
            }

            when {
                // Migration runs only when every favorite has a blank image. With 3 favorites and
                // 3 blank it is true; with 2 blank it is false; with no favorites it is false.
                favCorruptedCounter == favorites.size && favorites.isNotEmpty() -> {
                    Timber.d("Need to migrate favorites")
                    needMigrateFavs = true
                }
                else -> {
                    needMigrateFavs = false
                    Timber.d("No need to migrate favorites")
                }
            }

            // A null local config sends empty strings for both hashes.
            val content = categoryRepository.getAllContent(
                categoriesHash = localAppConfig?.hashKey ?: "",
                storiesHash = localAppConfig?.storiesHashKey ?: ""
            )

            content.exceptionOrNull()?.printStackTrace()
            when {
                content.isFailure -> {
                    // On failure, local categories are returned with the local config if any
                    // survived the corruption check, otherwise the error itself.
                    val error = content.exceptionOrNull()!!
                    if (localList.isNotEmpty())
                        Result.success(ContentResult(localList, localAppConfig))
                    else
                        Result.failure(error)
                }
                else -> {
                    val contentResult = content.getOrThrow()
                    Timber.d("Get all content -> Success")
                    // processAppConfig runs before updateCategories, so any removal of stored
                    // categories happens before the new ones are saved.
                    contentResult.app_config?.let {
                        processAppConfig(it)
                    }

                    val result =
                        if (contentResult.categories.isEmpty()) {
                            localList
                        } else {
                            if (!params.categoryHashList.isNullOrEmpty()) {
                                // Each category's hashKey is looked up by its id against the
                                // caller's locale and hash lists before saving.
                                contentResult.categories.forEach {
                                    it.hashKey = getRemoteHash(
                                        id = it.id,
                                        localeList = params.localeList,
                                        hashList = params.categoryHashList
                                    )
                                }
                            }
                            categoryRepository.updateCategories(contentResult.categories)
                            contentResult.categories
                        }

                    if (needMigrateFavs) {
                        // Each favorite takes the bwImage of the remote category with the same id,
                        // or an empty string when none matches. An empty remote list therefore
                        // leaves every favorite blank.
                        favorites.forEach { cat ->
                            val extractedLink = contentResult.categories.firstOrNull { it.id == cat.id }?.bwImage ?: ""
                            val catName = cat.titles?.find { it.code == "en" }?.name
                            Timber.w("Extracted link of $catName -> $extractedLink")
                            cat.bwImage = contentResult.categories.firstOrNull { it.id == cat.id }?.bwImage ?: ""
                        }
                        favoritesRepository.updateAllFavoriteCategories(favorites)
                        needMigrateFavs = false
                    }
                    // Returns the remote config, which may be null, not the local one.
                    return Result.success(ContentResult(result, contentResult.app_config))
                }
            }
        } catch (e: Exception) {
            // Any exception from the repositories inside the try is wrapped by asRetrofitException
            // and returned as a failure.
            Result.failure(e.asRetrofitException(null))
        }
    }


    /**
     * Compare hashKeys in app config.
     * If different, delete all stored data
     */
    private suspend fun processAppConfig(newAppConfig: AppConfig) {
        // A null local config counts as different from any non-null new hash key, so all stored
        // items, categories and subcategories are cleared.
        if (localAppConfig?.hashKey != newAppConfig.hashKey) {
            Timber.d("App's hash key is different, deleting all local saved data")
            itemRepository.removeAllItems()
            categoryRepository.removeAllCategories()
            categoryRepository.removeAllSubCategories()
            // Each of the three checks saves the new config after its removal, so one call may
            // save it up to three times.
            mainRepository.updateAppConfig(newAppConfig)
        } else {
            Timber.d("App's hash key is equal, just nothing to do")
        }

        // The font hashes are compared independently of the main hash; a change here clears only
        // general fonts.
        if (localAppConfig?.generalFontsHashKey != newAppConfig.generalFontsHashKey) {
            //Fonts
            fontsRepository.removeAllGeneralFonts()
            mainRepository.updateAppConfig(newAppConfig)
        } else {
            Timber.d("General Fonts hash key is equal, just nothing to do")
        }

        if (localAppConfig?.colorFontsHashKey != newAppConfig.colorFontsHashKey) {
            fontsRepository.removeAllColorFonts()
            mainRepository.updateAppConfig(newAppConfig)
        } else
            Timber.d("Color Fonts hash key is equal, just nothing to do")
    }

    private suspend fun checkAppUpdated() {
        val oldVersion = mainRepository.getSavedVersionCode()
        // Any saved code below this build's version code clears the config once. Saving it
        // afterwards makes later launches take the else branch.
        if (oldVersion < BuildConfig.VERSION_CODE) {
            Timber.w("$oldVersion <--> ${BuildConfig.VERSION_CODE} Version changed. Clearing AppConfig...")
            mainRepository.clearAppConfig()
            mainRepository.saveAppVersionCode(BuildConfig.VERSION_CODE)
        } else {
            Timber.d("Version is the same. No need to clean AppConfig")
        }
    }

    /**
     * localeList and categoryHashList are used only for the remote hash lookup;
     * isSwipeToRefreshPressed decides whether the local config is reread.
     */
    data class Params(
        val isSearch: Boolean,
        val isSwipeToRefreshPressed: Boolean,
        val localeList: List<String>,
        val categoryHashList: List<CategoryHash>?
    )

    data class ContentResult(var list: List<Category>, var appConfig: AppConfig?)
}
