/*
 * Describes one content category that is parsed from JSON and passed between Android components as
 * a Parcelable. writeToParcel writes the scalar fields, then a title count, then each Title.
 * Creator.createFromParcel reads them back in exactly that order to rebuild the Category. The
 * static CREATOR is how Android finds that reader.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The two count keys contain an escaped character, so Gson binds them only when the JSON key has
 * that exact code point.
 */
data class Category(
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("bw_image")
    var bwImage: String,
    @SerializedName("is_customizable")
    val isCustomizable: Boolean,
    @SerializedName("items\u0421ount")
    val itemsCount: Int,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("subcategories\u0421ount")
    val subCategoriesCount: Int,
    @SerializedName("hash_key")
    var hashKey: String,
    @SerializedName("special_code")
    val specialCode: String,
    @SerializedName("creator_name")
    val creatorName: String,
    @SerializedName("creator_url")
    val creatorUrl: String,
    val customColor: String?,
    @SerializedName("titles")
    val titles: List<Title>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly, because adding or reordering a
     * field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeString(image)
        parcel.writeString(bwImage)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (isCustomizable) 1 else 0)
        parcel.writeInt(itemsCount)
        parcel.writeString(modifiedAt)
        parcel.writeInt(subCategoriesCount)
        parcel.writeString(hashKey)
        parcel.writeString(specialCode)
        parcel.writeString(creatorName)
        parcel.writeString(creatorUrl)
        // customColor may be null; writeString records the null and readString returns it.
        parcel.writeString(customColor)
        // The count prefix tells the reader how many Title records follow, and an empty list
        // writes just 0.
        parcel.writeInt(titles.size)
        for (title in titles) {
            title.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(`in`: Parcel): Category {
            val id = `in`.readString()
            val createdAt = `in`.readString()
            val image = `in`.readString()
            val bwImage = `in`.readString()
            val isCustomizable = `in`.readInt() != 0
            val itemsCount = `in`.readInt()
            val modifiedAt = `in`.readString()
            val subCategoriesCount = `in`.readInt()
            val hashKey = `in`.readString()
            val specialCode = `in`.readString()
            val creatorName = `in`.readString()
            val creatorUrl = `in`.readString()
            val customColor = `in`.readString()
            val titlesCount = `in`.readInt()
            val titles: MutableList<Title> = ArrayList(titlesCount)
            for (i in 0 until titlesCount) {
                val title = Title.CREATOR.createFromParcel(`in`)
                titles.add(title)
            }
            // Every field except customColor is asserted non-null, so a null string in the parcel
            // throws NullPointerException here.
            return Category(
                id!!,
                createdAt!!,
                image!!,
                bwImage!!,
                isCustomizable,
                itemsCount,
                modifiedAt!!,
                subCategoriesCount,
                hashKey!!,
                specialCode!!,
                creatorName!!,
                creatorUrl!!,
                customColor,
                titles
            )
        }

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
