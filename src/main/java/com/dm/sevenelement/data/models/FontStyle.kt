/*
 * Carries one font style between Gson-parsed JSON and Android's Parcelable transport.
 * writeToParcel puts the thirteen fields into the parcel, strings as strings and every Boolean as
 * 1 or 0. The Parcel constructor rebuilds the object from them, reached through CREATOR.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One style (file) of a font, read from FontResponse.styles. fullName, name and isUserFont are only
 * set for the user's own fonts, which are their own single style.
 */
data class FontStyle(
    val id: String,
    @SerializedName("parent_id")
    val parentId: String?,
    @SerializedName("file_url")
    val fileUrl: String?,
    @SerializedName("preview_image_url")
    val previewImageUrl: String,
    @SerializedName("is_paid")
    val isPaid: Boolean,
    @SerializedName("is_ru")
    val isRu: Boolean,
    @SerializedName("is_ua")
    val isUa: Boolean,
    @SerializedName("is_en")
    val isEn: Boolean,
    @SerializedName("is_pl")
    val isPl: Boolean,
    @SerializedName("item_order")
    val itemOrder: Int,
    val fullName: String? = null,
    val name: String? = null,
    val isUserFont: Boolean = false
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * id and previewImageUrl are read back with !!, so they must stay non-null here; a parcel
     * holding null in either slot throws when it is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)
        parcel.writeString(fileUrl)
        parcel.writeString(previewImageUrl)
        // Any non-zero int reads back as true, so only the 1 or 0 written here matters.
        parcel.writeInt(if (isPaid) 1 else 0)
        parcel.writeInt(if (isRu) 1 else 0)
        parcel.writeInt(if (isUa) 1 else 0)
        parcel.writeInt(if (isEn) 1 else 0)
        parcel.writeInt(if (isPl) 1 else 0)
        parcel.writeInt(itemOrder)
        parcel.writeString(fullName)
        parcel.writeString(name)
        parcel.writeInt(if (isUserFont) 1 else 0)
    }

    /**
     * 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Kotlin exposes a companion named CREATOR as a static field, which is the name Parcelable
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<FontStyle> {
        override fun createFromParcel(parcel: Parcel): FontStyle = FontStyle(parcel)
        override fun newArray(size: Int): Array<FontStyle?> = arrayOfNulls(size)
    }
}
