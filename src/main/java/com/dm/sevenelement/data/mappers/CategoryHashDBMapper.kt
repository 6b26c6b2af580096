/*
 * Copies a category hash record between its model and database entity, field for field in both
 * directions, with no defaults or conversions, so a round trip leaves every value as it was.
 */
package com.dm.sevenelement.data.mappers

import com.dm.sevenelement.data.database.entities.CategoryHashEntity
import com.dm.sevenelement.data.models.CategoryHash

class CategoryHashDBMapper : Mapper<CategoryHash, CategoryHashEntity>() {
    override fun map(from: CategoryHash): CategoryHashEntity {
        return CategoryHashEntity(
            id = from.id,
            cstype = from.cstype,
            objectId = from.objectId,
            region = from.region,
            hashkey = from.hashkey
        )
    }

    override fun reverse(to: CategoryHashEntity): CategoryHash {
        return CategoryHash(
            id = to.id,
            cstype = to.cstype,
            objectId = to.objectId,
            region = to.region,
            hashkey = to.hashkey
        )
    }
}
