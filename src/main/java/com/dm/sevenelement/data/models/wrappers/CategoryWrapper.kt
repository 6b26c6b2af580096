/*
 * Joins CategoryHash entries whose region is in the locale list (and, in getRemoteHash, whose
 * objectId matches) into one string, sorted by region, as region_hashkey pairs separated by
 * underscores.
 */
package com.dm.sevenelement.data.models.wrappers

import com.dm.sevenelement.data.models.CategoryHash

fun getRemoteHash(id: String, localeList: List<String>, hashList: List<CategoryHash>): String {
    return hashList
        .filter { it.objectId == id && localeList.contains(it.region) }
        .sortedBy { it.region }
        .fold("") { current, categoryHash ->
            var c = ""
            // For regions en and de with keys 1 and 2 this yields "de_2_en_1"; if nothing matches,
            // the result stays empty.
            if (current.isNotEmpty()) c += "${current}_"
            c += "${categoryHash.region}_${categoryHash.hashkey}"
            c
        }
}

fun getCategoryHashWithLocale(localeList: List<String>, hashList: List<CategoryHash>): String {
    return hashList
        .filter { localeList.contains(it.region) }
        .sortedBy { it.region }
        .fold("") { current, categoryHash ->
            var c = ""
            if (current.isNotEmpty()) c += "${current}_"
            c += "${categoryHash.region}_${categoryHash.hashkey}"
            c
        }
}
