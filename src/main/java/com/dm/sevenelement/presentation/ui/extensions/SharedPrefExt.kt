/*
 * Typed SharedPreferences helpers that dispatch on the reified type to the matching primitive
 * getter or setter. String sets use the set methods, and any other object is stored as Gson JSON
 * under a string key.
 */
package com.dm.sevenelement.presentation.ui.extensions

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson

/** One file for every context: it is named after the application class. */
inline val Context.myAppPreferences: SharedPreferences
    get() = getSharedPreferences(packageName + "_" + applicationContext::class.java.simpleName, Context.MODE_PRIVATE)

/**
 * Reads back JSON written by the fallback branch of set.
 */
inline fun <reified T> SharedPreferences.getObject(key: String): T {
    val gson = Gson()
    val json: String? = getString(key, null)
    return gson.fromJson(json, T::class.java)
}

inline fun <reified T: Any> SharedPreferences.get(key: String, default: T? = null): T {
    return when (T::class) {
        // A default of the wrong type falls back to the type's zero value, so get<Int>(k, "5")
        // gives 0.
        Boolean::class -> getBoolean(key, default as? Boolean ?: false)
        Float::class -> getFloat(key, default as? Float ?: 0f)
        Int::class -> getInt(key, default as? Int ?: 0)
        Long::class -> getLong(key, default as? Long ?: 0L)
        String::class -> getString(key, default as? String ?: "")
        else -> if (default is Set<*>) {
            getStringSet(key, default as Set<String>)
        } else {
            throw Error("Unable to get shared preference with value type '${T::class.java.simpleName}'. Use getObject")
        }
    } as T
}

inline fun <reified T: Any> SharedPreferences.set(key: String, value: T) {
    // commit = true writes synchronously, so the value is saved before set returns.
    edit(commit = true) {
        when (T::class) {
            Boolean::class -> putBoolean(key, value as Boolean)
            Float::class -> putFloat(key, value as Float)
            Int::class -> putInt(key, value as Int)
            Long::class -> putLong(key, value as Long)
            String::class -> putString(key, value as String)
            else -> if (value is Set<*>) {
                putStringSet(key, value as Set<String>)
            } else {
                // Any other type is saved as JSON, which can be read back with getObject.
                putString(key, Gson().toJson(value))
            }
        }
    }
}
