/*
 * Marks a header row in the category list, holding only its row type.
 */
package com.dm.sevenelement.presentation.models.category

data class HeaderUIItem(override var type: CategoryAdapterItemType) :
    CategoryItemType(type)
