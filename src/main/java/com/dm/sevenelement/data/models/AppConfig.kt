/*
 * Holds app-level settings parsed from JSON: identifiers, item and category totals, several hash
 * keys, a new-year flag and optional regions. SerializedName maps the snake_case JSON keys, and
 * fields without it bind by their own names.
 */
package com.dm.sevenelement.data.models

import com.google.gson.annotations.SerializedName

data class AppConfig(
    val id: String,
    val sharedSecret: String,
    val totalItems: Int,
    val totalCategories: Int,
    @SerializedName("hash_key")
    var hashKey: String,
    @SerializedName("stories_hash_key")
    val storiesHashKey: String,
    @SerializedName("color_fonts_hash_key")
    val colorFontsHashKey: String,
    @SerializedName("general_fonts_hash_key")
    val generalFontsHashKey: String,
    @SerializedName("gif_hash_key")
    var gifHashKey: String?,
    @SerializedName("is_new_year_running")
    val isNewYearRunning: Boolean,
    val regions: List<Region>?
)
