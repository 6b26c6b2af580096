/*
 * Builds a name joining the receiver's runtime simple class name and hash code.
 */
package com.dm.sevenelement.presentation.extensions

fun Any.objectScopeName(): String = "${this.javaClass.simpleName}_${this.hashCode()}"
