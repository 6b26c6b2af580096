/*
 * Holds a subcategory record that Gson fills from the JSON keys named in the annotations and that
 * Android can pass between components as a Parcelable. writeToParcel and the private parcel
 * constructor must handle the fields in the same order. Titles are stored as a count followed by
 * each Title's own parcel form, read back through Title.CREATOR.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategory(
    val id: String,

    @SerializedName("category_id")
    var categoryId: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("is_customizable")
    val isCustomizable: Boolean,

    @SerializedName("items_count")
    val itemsCount: Int,

    @SerializedName("modified_at")
    val modifiedAt: String,

    @SerializedName("hash_key")
    var hashKey: String,

    var customColor: String?,

    @SerializedName("titles")
    val titles: List<Title>
) : Parcelable {
    /**
     * Reading out of writeToParcel's order would misalign every later field. The !! reads throw if
     * a null string was written for id, categoryId, createdAt, modifiedAt or hashKey; only
     * customColor may be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<Title>().apply {
            // The count written first says how many code/name pairs follow; 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(Title.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(createdAt)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isCustomizable) 1 else 0)
        parcel.writeInt(itemsCount)
        parcel.writeString(modifiedAt)
        parcel.writeString(hashKey)
        parcel.writeString(customColor)
        parcel.writeInt(titles.size)
        titles.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        override fun createFromParcel(parcel: Parcel): SubCategory = SubCategory(parcel)
        override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
    }
}
