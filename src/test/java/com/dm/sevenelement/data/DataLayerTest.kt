/*
 * Drives the app's data layer without any UI. Use cases are called the way the app calls them,
 * repositories come from the global Koin context, and the backend stub serves and records HTTP
 * requests. Each test syncs categories the way the Categories tab does, then checks what reached
 * the local database, which hashes were sent and how many requests each endpoint received; caching
 * shows up as a request count that does not grow. Editing the stub's content and syncing again
 * tests refetching, and stopping the stub tests that cached data is still served. The top-level
 * helpers are shared with the presentation tests.
 */
package com.dm.sevenelement.data

import android.content.ContextWrapper
import com.dm.sevenelement.AppTest
import com.dm.sevenelement.data.models.Category
import com.dm.sevenelement.data.models.CategoryHash
import com.dm.sevenelement.data.models.wrappers.getRemoteHash
import com.dm.sevenelement.domain.repositories.CategoryLocaleRepository
import com.dm.sevenelement.domain.repositories.CategoryRepository
import com.dm.sevenelement.domain.repositories.FavoritesRepository
import com.dm.sevenelement.domain.repositories.MainRepository
import com.dm.sevenelement.domain.usecases.MigrationUseCase
import com.dm.sevenelement.domain.usecases.UseCase
import com.dm.sevenelement.domain.usecases.categories.AddCategoryToFavoritesUseCase
import com.dm.sevenelement.domain.usecases.categories.GetAllContentUseCase
import com.dm.sevenelement.domain.usecases.categories.GetCategoryHashListUseCase
import com.dm.sevenelement.domain.usecases.categories.GetCategoryHashUseCase
import com.dm.sevenelement.domain.usecases.colorfonts.GetAllColorFontsUseCase
import com.dm.sevenelement.domain.usecases.fonts.GetAllFontsUseCase
import com.dm.sevenelement.domain.usecases.items.GetItemsInCategoryUseCase
import com.dm.sevenelement.domain.usecases.items.GetItemsInSubCategoryUseCase
import com.dm.sevenelement.domain.usecases.subcategories.GetLocalSavedSubCategoryHashUseCase
import com.dm.sevenelement.domain.usecases.subcategories.GetSubCategoriesUseCase
import com.dm.sevenelement.presentation.ui.extensions.APP_CURRENT_BUILD
import com.dm.sevenelement.presentation.ui.extensions.myAppPreferences
import com.dm.sevenelement.stubs.backend.BackendStub
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Resolves a dependency from the global Koin context, with the type taken from the call site, e.g.
 * koin<OkHttpClient>().
 */
internal inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Database work off the main thread, as Room wants it. */
internal fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Calls a use case as the app does (`useCase(params) { result -> }`) and waits for its result. */
internal fun <P, R> AppTest.call(useCase: UseCase<P, R>, params: P? = null): R {
    // Stays null until the callback runs; meanwhile waitUntil keeps pumping the main looper and
    // fails after 10 s.
    var result: Result<R>? = null
    useCase(params) { result = it }
    waitUntil { result != null }
    // A failed Result rethrows its exception here, so a failing use case fails the test with its
    // real cause.
    return result!!.getOrThrow()
}

/** The data layer (use cases, repositories, DAOs, Retrofit) against the backend stand-in, on a fresh database. */
class DataLayerTest : AppTest() {

    /**
     * Read on each use, because Robolectric provides a new Application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These use cases are kept as fields and reused across the several calls inside one test.
     */
    private val hashList = GetCategoryHashListUseCase()
    private val allContent = GetAllContentUseCase()
    private val categoryItems = GetItemsInCategoryUseCase()

    /**
     * The regions that content is requested for, as the repository reports them; the last test
     * shows they default to en.
     */
    private fun locales() = koin<CategoryLocaleRepository>().readCategoryLocales(app).toList()

    /** The Categories tab's sync (CategoriesViewModel.getAllContent): hash keys, then the content. */
    private fun sync(): List<Category> {
        // Hash keys for the current regions are fetched first, and their list is passed into the
        // content request that follows.
        val hashes = call(hashList, GetCategoryHashListUseCase.Params(locales(), true)).list
        return call(allContent, GetAllContentUseCase.Params(false, false, locales(), hashes)).list
    }

    /**
     * Takes the English title of each category; first throws if a category has no en title, which
     * fails the test.
     */
    private fun titles(list: List<Category>) = list.map { c -> c.titles.first { it.code == "en" }.name }
    private fun localCategories() = io { koin<CategoryRepository>().getLocalCategories() }
    /**
     * !! fails the test if no app config has been stored yet.
     */
    private fun configHash() = io { koin<MainRepository>().getLocalAppConfig() }!!.hashKey
    /**
     * The categoriesHash query value of the last all-content request, e.g. "h1" from
     * "...categoriesHash=h1&x=1"; last throws if no such request was logged.
     */
    private fun sentHash() = backend.requestLog().last { BackendStub.ALL_CONTENT in it }
        .substringAfter("categoriesHash=").substringBefore("&")

    /** A category's items as CategoryViewModel asks for them (hash from the local hash keys). */
    private fun items(id: String, hash: String = io { GetCategoryHashUseCase().getHashKeyForCategory(id, locales()) }) =
        call(categoryItems, GetItemsInCategoryUseCase.Params(id, hash, locales())).map { it.id }.sorted()

    /**
     * Edits, in place, the stub item with the given id; first throws if no item has that id.
     */
    private fun editItem(id: String, edit: (JsonObject) -> Unit) = backend.update { content ->
        edit(content.getAsJsonArray("items").map { it.asJsonObject }.first { it["id"].asString == id })
    }

    @Test
    fun categoriesArriveAreKeptRefetchedAfterAChangeAndServedFromTheCacheWhenTheServerIsDown() {
        // The first sync fetches the three categories in server order.
        assertEquals(listOf("Animals", "Shapes", "Seasons"), titles(sync()))
        assertEquals(listOf("Animals", "Shapes", "Seasons"), titles(localCategories()))
        // Each stored hash key starts with the region code en, followed by word characters.
        assertTrue(localCategories().all { it.hashKey.matches(Regex("en_\\w+")) })
        val hash = configHash()

        // A second sync sends the config hash stored by the first one, and all three categories
        // still come back.
        assertEquals(3, sync().size)
        assertEquals(hash, sentHash())

        // The first category's first title is renamed on the stub; the change must reach both the
        // sync result and the database.
        backend.update { it.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("titles")[0].asJsonObject.addProperty("name", "Beasts") }
        assertEquals(listOf("Beasts", "Shapes", "Seasons"), titles(sync()))
        assertEquals("Beasts", titles(localCategories())[0])

        backend.stop()
        // With the stub stopped, the sync still returns the renamed categories from the local
        // cache.
        assertEquals(listOf("Beasts", "Shapes", "Seasons"), titles(sync()))
    }

    @Test
    fun categoryItemsArriveForTheRegionsAreKeptRefetchedAfterAChangeAndServedWhenTheServerIsDown() {
        sync()
        assertEquals(listOf("item-animals-1", "item-animals-2"), items("cat-animals"))
        assertEquals(listOf("item-animals-1", "item-animals-2"), items("cat-animals"))
        // The items were requested twice but fetched only once; the second answer came from the
        // cache for the same hash.
        assertEquals(1, backend.requestCount(BackendStub.CATEGORY_ITEMS))

        // item-animals-3 gains the en region; after the next sync its category's hash changes and
        // the items are fetched again.
        editItem("item-animals-3") { it.getAsJsonArray("regions").add("en") }
        sync()
        assertEquals(listOf("item-animals-1", "item-animals-2", "item-animals-3"), items("cat-animals"))
        // The second request happens only because the hash changed.
        assertEquals(2, backend.requestCount(BackendStub.CATEGORY_ITEMS))

        backend.stop()
        // With the server gone, the three items come from the database.
        assertEquals(listOf("item-animals-1", "item-animals-2", "item-animals-3"), items("cat-animals"))
    }

    @Test
    fun subcategoriesAndTheirItemsArriveAreKeptRefetchedAfterAChangeAndServedWhenTheServerIsDown() {
        val subcategories = GetSubCategoriesUseCase()
        val subHash = GetLocalSavedSubCategoryHashUseCase()
        val subItems = GetItemsInSubCategoryUseCase()
        // Opens a subcategory the way the screen does: the subcategory list for cat-seasons, then
        // the stored hash for the subcategory, then its items; both id lists come back sorted.
        fun open(sub: String): Pair<List<String>, List<String>> {
            val subs = call(subcategories, GetSubCategoriesUseCase.Params("cat-seasons", locales()))
            val hash = call(subHash, GetLocalSavedSubCategoryHashUseCase.Params("cat-seasons", sub))
            return subs.map { it.id }.sorted() to call(subItems, GetItemsInSubCategoryUseCase.Params(sub, hash, locales())).map { it.id }.sorted()
        }
        sync()
        val first = listOf("sub-summer", "sub-winter") to listOf("item-summer-1", "item-summer-2")
        assertEquals(first, open("sub-summer"))
        assertEquals(first, open("sub-summer"))
        // Opening twice costs one request for each endpoint.
        assertEquals(listOf(1, 1), listOf(backend.requestCount(BackendStub.SUBCATEGORIES), backend.requestCount(BackendStub.SUBCATEGORY_ITEMS)))

        editItem("item-summer-3") { it.getAsJsonArray("regions").add("en") }
        sync()
        val changed = first.first to listOf("item-summer-1", "item-summer-2", "item-summer-3")
        assertEquals(changed, open("sub-summer"))
        // After the item change, both the subcategory list and its items are requested again.
        assertEquals(listOf(2, 2), listOf(backend.requestCount(BackendStub.SUBCATEGORIES), backend.requestCount(BackendStub.SUBCATEGORY_ITEMS)))

        backend.stop()
        // With the server gone, the same lists come from the database.
        assertEquals(changed, open("sub-summer"))
    }

    @Test
    fun fontsArriveWithoutYarinAreKeptRefetchedWhenTheirHashChangesAndServedWhenTheServerIsDown() {
        val fonts = GetAllFontsUseCase()
        val colorFonts = GetAllColorFontsUseCase()
        // The six general font ids expected, in sorted order.
        val general = listOf("font-mono", "font-mono-bold", "font-mono-regular", "font-serif", "font-serif-italic", "font-serif-regular")
        sync()
        assertEquals(general, call(fonts).map { it.id }.sorted())
        assertEquals(listOf("color-candy", "color-neon", "color-rainbow"), call(colorFonts).map { it.id }.sorted())
        assertEquals(general, call(fonts).map { it.id }.sorted())
        assertEquals(3, call(colorFonts).size)
        // Each list was asked for twice but fetched only once.
        assertEquals(listOf(1, 1), listOf(backend.requestCount(BackendStub.FONTS), backend.requestCount(BackendStub.COLOR_FONTS)))

        // Only the general fonts' hash key changes: they are dropped and fetched again, colour fonts stay.
        backend.update { it.getAsJsonArray("fonts")[0].asJsonObject.getAsJsonObject("font").addProperty("name", "Mono 2") }
        // This sync stores the new hash key for the general fonts, and the next font call sees it
        // as changed.
        sync()
        assertEquals("Mono 2", call(fonts).first { it.id == "font-mono" }.name)
        assertEquals(3, call(colorFonts).size)
        // Only the general fonts were fetched again: 2 requests for them and still 1 for the
        // colour fonts.
        assertEquals(listOf(2, 1), listOf(backend.requestCount(BackendStub.FONTS), backend.requestCount(BackendStub.COLOR_FONTS)))

        backend.stop()
        // With the server gone, both font lists come from the database.
        assertEquals(general, call(fonts).map { it.id }.sorted())
        assertEquals(3, call(colorFonts).size)
    }

    @Test
    fun migrationClearsTheImageDiskCacheOnlyOnce() {
        // A file is planted in the image disk-cache folder under the app's cache directory before
        // migration runs.
        val dir = File(app.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(dir, "old.0").writeText("x")
        // The first migration reports true and deletes the planted file.
        assertTrue(call(MigrationUseCase()))
        assertFalse(File(dir, "old.0").exists())
        File(dir, "new.0").writeText("x")
        // A second run reports false and leaves a newly written file in place, so the clearing
        // happens only once.
        assertFalse(call(MigrationUseCase()))
        assertTrue(File(dir, "new.0").exists())
    }

    @Test
    fun hashKeysJoinTheChosenRegionsSortedAndItemsUnderAStaleHashAreFetchedAgain() {
        // Hashes for category a in three regions, plus one hash for category b.
        val hashes = listOf("uk" to "2", "en" to "1", "ru" to "3").map { (r, h) -> CategoryHash("a_$r", 0, "a", r, h) } +
            CategoryHash("b_en", 0, "b", "en", "9")
        // Only the chosen regions count, sorted by code and joined as region_hash: en with 1 and
        // uk with 2 give en_1_uk_2, and ru is left out.
        assertEquals("en_1_uk_2", getRemoteHash("a", listOf("uk", "en"), hashes))
        // A category with no hashes gives an empty string.
        assertEquals("", getRemoteHash("c", listOf("en"), hashes))

        sync()
        // The hash key stored before the change.
        val old = io { GetCategoryHashUseCase().getHashKeyForCategory("cat-animals", locales()) }
        // The first items call makes one request.
        items("cat-animals", old)
        // The hash keys alone are asked again (as after a filter change): the cached items' hash is stale.
        editItem("item-animals-2") { it.addProperty("paid", true) }
        // Only the hash keys are refreshed, not the content, so the stored key moves on while old
        // keeps its earlier value.
        call(hashList, GetCategoryHashListUseCase.Params(locales(), true))
        items("cat-animals", old)
        // The items call with the stale hash fetched again, which makes 2 requests in total.
        assertEquals(2, backend.requestCount(BackendStub.CATEGORY_ITEMS))
    }

    @Test
    fun aFifthOfBlankImagesDropsTheCacheAndOnlyAllBlankFavouritesAreMended() {
        // Sets the bw_image of the stub's first category, Animals; an empty url blanks it.
        fun setAnimalsImage(url: String) = backend.update { it.getAsJsonArray("categories")[0].asJsonObject.addProperty("bw_image", url) }
        fun favourites() = io { koin<FavoritesRepository>().getFavoriteCategories() }.associate { it.id to it.bwImage }
        // Favourites are stored with bwImage blanked, so only a sync can fill it in.
        fun addFavourite(c: Category) = call(AddCategoryToFavoritesUseCase(), AddCategoryToFavoritesUseCase.Params(c.copy(bwImage = "")))

        setAnimalsImage("")
        sync()
        sync()
        // With one of the three images blank, the second sync still sends an empty config hash,
        // because the stored hash was dropped.
        assertEquals("", sentHash())
        // The two other categories become favourites with blank images.
        localCategories().filter { it.id != "cat-animals" }.forEach { addFavourite(it) }

        setAnimalsImage("/files/cat-animals-bw.png")
        sync()
        // Once Animals has an image, the sync fills in both blank favourites' images from the
        // server.
        assertTrue(favourites().toString(), favourites().values.all { it.endsWith("-bw.png") })
        sync()
        // With no blank images left, the stored config hash is sent again.
        assertEquals(configHash(), sentHash())

        addFavourite(localCategories().first { it.id == "cat-animals" })
        sync()
        // With only Animals blank among three favourites, the sync leaves it blank.
        assertEquals(listOf("cat-animals"), favourites().filterValues { it.isBlank() }.keys.toList())
        // The two other favourites keep their images.
        assertEquals(2, favourites().values.count { it.endsWith("-bw.png") })
    }

    @Test
    fun anOlderSavedBuildDropsTheStoredConfigOnce() {
        sync()
        sync()
        val hash = configHash()
        // After two syncs, the stored config hash is being sent.
        assertEquals(hash, sentHash())
        // Written through another context: every context reads the same preferences.
        ContextWrapper(app).myAppPreferences.edit().putInt(APP_CURRENT_BUILD, 14301).commit()
        sync()
        // The saved build number 14301 makes the next sync send no hash.
        assertEquals("", sentHash())
        // The saved version code now reads 14302, so the config is dropped only once.
        assertEquals(14302, koin<MainRepository>().getSavedVersionCode())
        sync()
        // The following sync sends the stored config hash again.
        assertEquals(hash, sentHash())
    }

    @Test
    fun aCallGivesUpAfterThirtySeconds() {
        val client = koin<OkHttpClient>()
        // All three OkHttp timeouts are 30 000 ms.
        assertEquals(listOf(30_000, 30_000, 30_000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
    }

    @Test
    fun contentIsAskedForTheChosenRegionsAndByDefaultForTheUiLanguage() {
        // With no regions stored, the UI language en is used.
        assertEquals(listOf("en"), locales())
        // Choosing uk and pl replaces en.
        koin<CategoryLocaleRepository>().writeCategoryLocales(app, setOf("uk", "pl"))
        sync()
        // The hash-keys request names uk and pl but not en.
        assertTrue(backend.requestLog().last { BackendStub.HASH_KEYS in it }.let { "\"uk\"" in it && "\"pl\"" in it && "\"en\"" !in it })
        // Region parts are sorted, so pl comes before uk in every stored key.
        assertTrue(localCategories().all { it.hashKey.matches(Regex("pl_\\w+_uk_\\w+")) })
        // The items returned are those for the new regions.
        assertEquals(listOf("item-animals-1", "item-animals-3", "item-animals-4"), items("cat-animals"))
    }
}
