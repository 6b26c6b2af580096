/*
 * Two category open modes, each carrying a fixed integer code.
 */
package com.dm.sevenelement.data.enums

enum class CategoryOpenType(val value: Int) {
    Favorites(0),
    Main(1)
}
