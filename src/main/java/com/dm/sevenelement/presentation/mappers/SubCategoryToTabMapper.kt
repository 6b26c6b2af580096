/*
 * Maps a SubCategory to a CategoryTabModel with the same id and titles.
 */
package com.dm.sevenelement.presentation.mappers

import com.dm.sevenelement.data.models.SubCategory
import com.dm.sevenelement.presentation.models.category.CategoryTabModel

fun SubCategory.toCategoryTab(): CategoryTabModel {
    // A null customColor becomes an empty string.
    return CategoryTabModel(
        id,
        titles,
        customColor.orEmpty()
    )
}
