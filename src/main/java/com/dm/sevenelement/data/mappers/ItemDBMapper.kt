/*
 * Converts an Item to and from the ItemEntity row that stores it, copying the shared fields one to
 * one, with image held as imageUrl.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.ItemEntity
import com.dm.sevenelement.data.models.Item

class ItemDBMapper : Mapper<Item, ItemEntity>(){
    /**
     * The item's own customColor is not stored. hashKey starts empty; the use cases set it after
     * saving (updateHashCodeForItems).
     */
    override fun map(from: Item): ItemEntity {
        return ItemEntity(
            id = from.id,
            categoryId = from.categoryId,
            subCategoryId = from.subCategoryId,
            createdAt = from.createdAt,
            modifiedAt = from.modifiedAt,
            imageUrl = from.image,
            paid = from.paid,
            previewImage = from.previewImage,
            isCustomizable = from.isCustomizable,
            hashKey = ""
        )
    }

    /**
     * customColor always comes back null, and the entity's hashKey is not carried into the Item,
     * so neither survives a round trip through storage.
     */
    override fun reverse(to: ItemEntity): Item {
        return Item(
            id = to.id,
            paid = to.paid,
            subCategoryId = to.subCategoryId,
            previewImage = to.previewImage,
            categoryId = to.categoryId,
            createdAt = to.createdAt,
            isCustomizable = to.isCustomizable,
            modifiedAt = to.modifiedAt,
            image = to.imageUrl,
            customColor = null
        )
    }

}
