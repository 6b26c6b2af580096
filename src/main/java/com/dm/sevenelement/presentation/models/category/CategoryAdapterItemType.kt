/*
 * Lists the three row kinds, each with a fixed integer code.
 */
package com.dm.sevenelement.presentation.models.category

enum class CategoryAdapterItemType(val value: Int) {
    CATEGORY(0),
    BANNER(1),
    HEADER(2)
}
