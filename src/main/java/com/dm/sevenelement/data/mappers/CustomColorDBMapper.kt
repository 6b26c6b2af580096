/*
 * Converts custom colour records between the database entity, where the owner kind is an integer,
 * and the model, where it is a CustomColorItemType.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.CustomColorEntity
import com.dm.sevenelement.data.enums.CustomColorItemType
import com.dm.sevenelement.data.models.CustomColor

class CustomColorDBMapper: Mapper<CustomColorEntity, CustomColor>() {
    /**
     * An unrecognised integer code is read as TYPE_CATEGORY, so a row with code 7 comes back as 0
     * after map and then reverse.
     */
    override fun map(from: CustomColorEntity): CustomColor {
        return CustomColor(
            id = from.id,
            itemId = from.itemId,
            itemType = CustomColorItemType.fromValue(from.itemType),
            colorHex = from.colorHex
        )
    }

    override fun reverse(to: CustomColor): CustomColorEntity {
        return CustomColorEntity(
            id = to.id,
            itemId = to.itemId,
            itemType = to.itemType.value,
            colorHex = to.colorHex
        )
    }
}
