/*
 * Maps one row of the Room table "category_hash", which pairs an object id, region and integer
 * type with a hash key.
 */
package com.dm.sevenelement.data.database.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * id is the primary key and also has a unique index.
 */
@Entity(tableName = "category_hash", indices = [Index(value = ["id"], unique = true)])
data class CategoryHashEntity(
	@PrimaryKey
	@NonNull
	var id: String,
	@ColumnInfo(name = "cs_type")
	var cstype: Int,
	@ColumnInfo(name = "object_id")
	var objectId: String,
	var region: String,
	@ColumnInfo(name = "hash_key")
	var hashkey: String
)
