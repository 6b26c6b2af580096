/*
 * A pair of nullable code and name strings, parcelled by writing and reading both in the same
 * order. SubCategory embeds it by calling writeToParcel and CREATOR directly for each list entry.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable

data class Title(
    val code: String?,

    val name: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Title> {
        override fun createFromParcel(parcel: Parcel): Title = Title(parcel)
        override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
    }
}
