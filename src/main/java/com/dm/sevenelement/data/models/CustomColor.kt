/*
 * Links a hex color string to an item given by itemId and itemType.
 */
package com.dm.sevenelement.data.models

import com.dm.sevenelement.data.enums.CustomColorItemType

data class CustomColor(
    val id: Int,
    val itemId: String,
    val itemType: CustomColorItemType,
    val colorHex: String
)
