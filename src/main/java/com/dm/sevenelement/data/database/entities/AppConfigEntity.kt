package com.dm.sevenelement.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dm.sevenelement.data.models.Region
import com.google.gson.annotations.SerializedName

/**
 * SerializedName only renames JSON keys for Gson. Room column names still follow the property
 * names, for example hashKey.
 */
@Entity
data class AppConfigEntity(
    @PrimaryKey
    var id: String,
    var sharedSecret: String,
    var totalItems: Int,
    var totalCategories: Int,
    @SerializedName("hash_key")
    var hashKey: String,
    var storiesHashKey: String,
    @SerializedName("color_fonts_hash_key")
    var colorFontsHashKey: String,
    @SerializedName("general_fonts_hash_key")
    var generalFontsHashKey: String,
    var isNewYearRunning: Boolean,
    var gifHashKey: String?,
    var regions: List<Region>?
)
