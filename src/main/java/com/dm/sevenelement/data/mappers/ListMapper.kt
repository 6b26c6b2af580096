/*
 * Same two-way map and reverse contract as Mapper, without its list helpers.
 */
package com.dm.sevenelement.data.mappers

abstract class ListMapper<F,T> {

    abstract fun map(from: F): T
    abstract fun reverse(to: T): F
}
