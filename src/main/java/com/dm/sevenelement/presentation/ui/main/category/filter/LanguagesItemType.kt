/*
 * Maps the adapter's two row kinds to the view-type integers RecyclerView uses.
 */
package com.dm.sevenelement.presentation.ui.main.category.filter

enum class LanguagesItemType(val value: Int) {
    ITEM(0),
    ALL_ITEMS(1)
}
