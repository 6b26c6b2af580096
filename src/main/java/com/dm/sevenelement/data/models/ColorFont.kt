/*
 * Describes one font entry for Gson, with its file and preview image URLs, a paid flag,
 * per-language flags and a local isDownloaded flag. isDownloaded has no SerializedName, so Gson
 * matches it by its own name. In the Parcel, each boolean is stored as an int, 1 or 0. The
 * nullable isCyrillic uses an extra marker int, so the Parcel constructor must read exactly as
 * many ints, in the same order, as writeToParcel writes.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ColorFont(
    var id: String,
    var name: String,
    @SerializedName("file_url") val fileUrl: String?,
    @SerializedName("image_url") var previewImageUrl: String,
    @SerializedName("paid") var isPaid: Boolean,
    @SerializedName("is_ru") var isRu: Boolean,
    @SerializedName("is_ua") var isUa: Boolean,
    @SerializedName("is_en") var isEn: Boolean,
    @SerializedName("is_pl") var isPl: Boolean,
    @SerializedName("is_kirilik") var isCyrillic: Boolean?,
    var isDownloaded: Boolean
) : Parcelable {
    /**
     * fileUrl is read without !! because it may be null. isCyrillic first reads the marker: 0
     * gives null, and any other value causes a second int to be read as the flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(fileUrl)
        parcel.writeString(previewImageUrl)
        parcel.writeInt(if (isPaid) 1 else 0)
        parcel.writeInt(if (isRu) 1 else 0)
        parcel.writeInt(if (isUa) 1 else 0)
        parcel.writeInt(if (isEn) 1 else 0)
        parcel.writeInt(if (isPl) 1 else 0)
        // Nullable flag: a presence marker followed by the value
        if (isCyrillic != null) {
            parcel.writeInt(1)
            // The !! is needed because isCyrillic is a var, so the compiler cannot smart-cast it
            // after the null check.
            parcel.writeInt(if (isCyrillic!!) 1 else 0)
        } else parcel.writeInt(0)
        // isDownloaded is written last, after the variable-length isCyrillic part, and is read
        // last.
        parcel.writeInt(if (isDownloaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorFont> {
        override fun createFromParcel(parcel: Parcel): ColorFont {
            return ColorFont(parcel)
        }

        override fun newArray(size: Int): Array<ColorFont?> {
            return arrayOfNulls(size)
        }
    }
}
