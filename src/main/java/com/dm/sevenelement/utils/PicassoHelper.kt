/*
 * Looks up the PicassoImageHelper in Koin on each access.
 */
package com.dm.sevenelement.utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Gives access to the PicassoImageHelper single registered in NetworkModule, as the property
 * helper or the function getHelper().
 */
object PicassoHelper : KoinComponent {

    val helper: PicassoImageHelper
        get() = get()

    /**
     * The JVM name is changed because the property's getter already compiles to getHelper().
     */
    @JvmName("helper")
    fun getHelper(): PicassoImageHelper = helper
}
