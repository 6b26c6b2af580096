/*
 * Pairs a Font with mutable favorite and color flags; Parcelable so it can travel in a Bundle.
 */
package com.dm.sevenelement.presentation.models

import android.os.Parcelable
import com.dm.sevenelement.data.models.Font
import kotlinx.parcelize.Parcelize

@Parcelize
data class FontUIItem(
    var font: Font,
    var isFavorite: Boolean,
    var isColor: Boolean,
    val isUserFont: Boolean = false
) : Parcelable
