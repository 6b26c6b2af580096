package com.dm.sevenelement.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is not autoGenerate, so each insert needs a distinct, caller-supplied Int.
 */
@Entity
data class CustomColorEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "itemId") val itemId: String,
    @ColumnInfo(name = "itemType") val itemType: Int,
    @ColumnInfo(name = "colorHex") val colorHex: String)
