package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The id is autoGenerate: an insert with id 0 gets the next free id. item_id is unique, so an item
 * has at most one row.
 */
@Entity(tableName = "custom_color", indices = [Index(value = ["item_id"], unique = true)])
data class CustomColorEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "item_id") val itemId: String,
    @ColumnInfo(name = "item_type") val itemType: Int,
    @ColumnInfo(name = "color_hex") val colorHex: String)
