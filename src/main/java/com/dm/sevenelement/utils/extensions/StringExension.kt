/*
 * Returns the text after the last slash, or the whole string when none.
 */
package com.dm.sevenelement.utils.extensions

fun String.getFileName(): String {
    return substring(lastIndexOf("/") + 1, length)
}
