/*
 * Holds a font record that Gson builds from JSON, with keys taken from the SerializedName
 * annotations, and that can be passed between Android components as a Parcelable. A Parcel carries
 * no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order. Booleans are sent as 0 or 1 ints. Nullable non-string fields get a presence int
 * in front of them. Nested styles use FontStyle's own parcel code.
 */
package com.dm.sevenelement.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Font(
    var id: String,
    var name: String,
    @SerializedName("file_url")
    val fileUrl: String?,
    @SerializedName("preview_image_url")
    var previewImageUrl: String,
    @SerializedName("is_paid")
    var isPaid: Boolean,
    @SerializedName("is_ru")
    var isRu: Boolean,
    @SerializedName("is_ua")
    var isUa: Boolean,
    @SerializedName("is_en")
    var isEn: Boolean,
    @SerializedName("is_pl")
    var isPl: Boolean,
    @SerializedName("is_kirilik")
    var isCyrillic: Boolean?,
    @SerializedName("item_order")
    var itemOrder: Int,
    var styles: List<FontStyle> = listOf(),
    var isDownloaded: Boolean,
    val fullName: String? = null,
    val dateDownload: Long? = null
) : Parcelable {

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
        // A marker int tells the reader whether a value follows, so a null survives the round
        // trip. For example, false writes 1 then 0, while null writes only 0.
        if (isCyrillic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCyrillic == true) 1 else 0)
        }
        parcel.writeInt(itemOrder)
        // Styles are written as a count followed by each style, without null markers
        parcel.writeInt(styles.size)
        // Each style writes itself into this same parcel, so FontStyle.CREATOR must read back
        // exactly what FontStyle.writeToParcel wrote, or every field after the styles is misread.
        for (style in styles) {
            style.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeString(fullName)
        // This uses the same presence-marker scheme as isCyrillic. Inside the else branch,
        // dateDownload is smart-cast to Long.
        if (dateDownload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateDownload)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Font> {
        override fun createFromParcel(parcel: Parcel): Font {
            // These fields are non-null when written, so the !! can only throw if the parcel did
            // not come from writeToParcel or the reads have drifted out of order.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val fileUrl = parcel.readString()
            val previewImageUrl = parcel.readString()!!
            val isPaid = parcel.readInt() != 0
            val isRu = parcel.readInt() != 0
            val isUa = parcel.readInt() != 0
            val isEn = parcel.readInt() != 0
            val isPl = parcel.readInt() != 0
            // The second readInt runs only when the marker is nonzero, which matches the two-step
            // write above.
            val isCyrillic = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val itemOrder = parcel.readInt()
            val stylesSize = parcel.readInt()
            // The count read just before this sizes the list. A count of zero gives an empty list
            // and no style reads.
            val styles = ArrayList<FontStyle>(stylesSize)
            repeat(stylesSize) {
                styles.add(FontStyle.CREATOR.createFromParcel(parcel))
            }
            val isDownloaded = parcel.readInt() != 0
            val fullName = parcel.readString()
            val dateDownload = if (parcel.readInt() != 0) parcel.readLong() else null
            return Font(
                id = id,
                name = name,
                fileUrl = fileUrl,
                previewImageUrl = previewImageUrl,
                isPaid = isPaid,
                isRu = isRu,
                isUa = isUa,
                isEn = isEn,
                isPl = isPl,
                isCyrillic = isCyrillic,
                itemOrder = itemOrder,
                styles = styles,
                isDownloaded = isDownloaded,
                fullName = fullName,
                dateDownload = dateDownload
            )
        }

        /**
         * Entries start as null and are filled in by the caller.
         */
        override fun newArray(size: Int): Array<Font?> {
            return arrayOfNulls(size)
        }
    }
}
