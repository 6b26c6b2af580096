/*
 * Holds one category hash record that Gson fills from the JSON keys id, cstype, object_id, region
 * and hashkey, and that can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the five fields in the same order and with the same
 * types.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryHash(
    @SerializedName("id") var id: String,
    @SerializedName("cstype") var cstype: Int,
    @SerializedName("object_id") var objectId: String,
    @SerializedName("region") var region: String,
    @SerializedName("hashkey") var hashkey: String
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. The !! assertions throw if a
     * string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(cstype)
        parcel.writeString(objectId)
        parcel.writeString(region)
        parcel.writeString(hashkey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this companion object and uses it to rebuild instances and
     * typed arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CategoryHash> {
        override fun createFromParcel(parcel: Parcel) = CategoryHash(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CategoryHash>(size)
    }
}
