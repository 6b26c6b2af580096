/*
 * Integer-coded owner kind for a custom colour.
 */
package com.dm.sevenelement.data.enums

enum class CustomColorItemType(val value: Int) {
    TYPE_CATEGORY(0),
    TYPE_SUBCATEGORY(1);

    companion object {
        /**
         * Unknown codes, such as 5, become TYPE_CATEGORY.
         */
        fun fromValue(value: Int): CustomColorItemType =
            values().firstOrNull { it.value == value } ?: TYPE_CATEGORY
    }
}
