/*
 * Declares the Retrofit HTTP endpoints for color fonts, general fonts, subcategories, app
 * configuration, combined content and items. Every method returns a Deferred, so a caller must
 * await it to get the parsed result or the failure. GET methods take their inputs from the path or
 * the query string, while POST methods send a request object as the body.
 */
package com.dm.sevenelement.data.network

import com.dm.sevenelement.data.models.AllContentResponse
import com.dm.sevenelement.data.models.AppConfig
import com.dm.sevenelement.data.models.CategoryHash
import com.dm.sevenelement.data.models.ColorFont
import com.dm.sevenelement.data.models.FontResponse
import com.dm.sevenelement.data.models.Item
import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.data.models.requests.GetCategoriesRequest
import com.dm.sevenelement.data.models.requests.GetHashKeysRequest
import com.dm.sevenelement.data.models.requests.GetSubcategoriesRequest

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @GET("/api/ColorFonts/SelectColorFontsForAndroid")
    fun getColorFontsAsync(): Deferred<List<ColorFont>>

    @GET("/api/GeneralFonts/GetAllFonts")
    fun getAllFontsAsync(): Deferred<List<FontResponse>>

    /**
     * The id is placed into the URL path segment, not into the query string.
     */
    @GET("/api/SubCategories/GetSubCategoriesV2/{id}")
    fun getSubcategoriesAsync(
        @Path("id") id: String
    ): Deferred<List<SubCategory>>

    @GET("/api/AppConfig/GetAppConfig")
    fun getAppConfigAsync(): Deferred<AppConfig>

    /**
     * Both hash strings are sent as query parameters, so an empty string still sends the
     * parameter, with an empty value.
     */
    @GET("/api/AppConfig/GetAllContentWithCodeV2")
    fun getAllContentAsync(
        @Query("categoriesHash") categoryHash: String,
        @Query("storiesHash") storiesHash: String
    ): Deferred<AllContentResponse>

    @POST("/api/Items/SelectItemsForCategoryByRegions")
    fun getItemsForCategoriesByRegionAsync(@Body getCategoriesRequest: GetCategoriesRequest): Deferred<List<Item>>

    @POST("/api/Items/SelectItemsForSubCategoryByRegions")
    fun getItemsForSubcategoriesByRegionAsync(@Body getSubcategoriesRequest: GetSubcategoriesRequest): Deferred<List<Item>>

    /**
     * Returns CategoryHash entries, the same type that the hash-joining functions in
     * CategoryWrapper filter by region and objectId.
     */
    @POST("/api/Items/GetObjectsHashKeys")
    fun getCategoryHashKeys(@Body request: GetHashKeysRequest): Deferred<List<CategoryHash>>
}
