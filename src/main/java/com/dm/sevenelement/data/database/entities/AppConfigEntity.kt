package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dm.sevenelement.data.models.Region
import com.google.gson.annotations.SerializedName

/**
 * SerializedName only renames JSON keys for Gson. Room column names follow the property names
 * unless ColumnInfo names them, for example hashKey.
 */
@Entity(tableName = "app_config")
data class AppConfigEntity(
    @PrimaryKey
    var id: String,
    var sharedSecret: String,
    var totalItems: Int,
    var totalCategories: Int,
    @SerializedName("hash_key")
    var hashKey: String,
    @ColumnInfo(name = "stories_hash_key", defaultValue = "")
    var storiesHashKey: String,
    @SerializedName("color_fonts_hash_key")
    @ColumnInfo(defaultValue = "")
    var colorFontsHashKey: String,
    @SerializedName("general_fonts_hash_key")
    @ColumnInfo(defaultValue = "")
    var generalFontsHashKey: String,
    @ColumnInfo(name = "is_new_year_running", defaultValue = "false")
    var isNewYearRunning: Boolean,
    @ColumnInfo(defaultValue = "NULL")
    var gifHashKey: String?,
    @ColumnInfo(defaultValue = "NULL")
    var regions: List<Region>?
)
