package com.dm.sevenelement.data.database.entities

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by id; other fields can repeat across rows.
 */
@Entity
data class CategoryHashEntity(
	@PrimaryKey
	@NonNull
	var id: String,
	var cstype: Int,
	var objectId: String,
	var region: String,
	var hashkey: String
)
