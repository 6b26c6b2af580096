/*
 * Converts an Item to and from the FavoriteItemEntity that stores it, copying fields one to one,
 * with image held as imageUrl.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.FavoriteItemEntity
import com.dm.sevenelement.data.models.Item

/**
 * Mapper to convert Item to FavoriteItemEntity
 */
class FavoriteItemDBMapper : Mapper<Item, FavoriteItemEntity>() {
    
    /**
     * customColor is always written as null here, whatever the Item carries.
     */
    override fun map(from: Item): FavoriteItemEntity {
        return FavoriteItemEntity(
            id = from.id,
            categoryId = from.categoryId,
            subCategoryId = from.subCategoryId,
            createdAt = from.createdAt,
            modifiedAt = from.modifiedAt,
            imageUrl = from.image,
            paid = from.paid,
            previewImage = from.previewImage,
            isCustomizable = from.isCustomizable,
            customColor = null
        )
    }

    /**
     * Returns whatever customColor the entity holds, so an entity produced by map comes back with
     * a null colour.
     */
    override fun reverse(to: FavoriteItemEntity): Item {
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
            customColor = to.customColor
        )
    }

}
