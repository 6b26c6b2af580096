/*
 * Marks a banner row in the category list, holding only its row type.
 */
package com.dm.sevenelement.presentation.models.category

data class BannerUIItem(override var type: CategoryAdapterItemType) :
    CategoryItemType(type)
