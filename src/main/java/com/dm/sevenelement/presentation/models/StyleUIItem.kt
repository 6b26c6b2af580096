/*
 * Pairs a FontStyle with a mutable selection flag; Parcelable for Bundle or Intent transfer.
 */
package com.dm.sevenelement.presentation.models

import android.os.Parcelable
import com.dm.sevenelement.data.models.FontStyle
import kotlinx.parcelize.Parcelize

@Parcelize
data class StyleUIItem(
    var style: FontStyle,
    var isSelected: Boolean
): Parcelable
