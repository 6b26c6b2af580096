/*
 * Pairs an Item with a mutable favorite flag for display.
 */
package com.dm.sevenelement.presentation.models

import com.dm.sevenelement.data.models.Item

data class ItemUIItem(
    var item: Item,
    var isFavorite: Boolean
)
