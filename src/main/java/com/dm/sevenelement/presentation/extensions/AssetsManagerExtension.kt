/*
 * Reads a whole asset file into one string; use closes the reader afterward.
 */
package com.dm.sevenelement.presentation.extensions

import android.content.res.AssetManager

fun AssetManager.readAssetsFile(fileName : String): String = open(fileName).bufferedReader().use{
        it.readText()
}
