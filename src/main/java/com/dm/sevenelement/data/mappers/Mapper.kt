package com.dm.sevenelement.data.mappers

/**
 * A generic mapper class for converting between two model types.
 *
 * @param F The type of the source model.
 * @param T The type of the destination model.
 */
abstract class Mapper<F, T> {

    /**
     * Maps a collection of source models to a collection of destination models.
     *
     * @param fromList The list of source models to be mapped.
     * @return A list of destination models.
     */
    fun map(fromList: List<F>): List<T> {
        // The result is presized to the input and keeps input order, one output per input. Empty
        // input gives an empty list.
        val list: MutableList<T> = ArrayList(fromList.size)

        for (from in fromList) {
            list.add(map(from))
        }

        return list
    }

    /**
     * Maps a collection of destination models to a list of source models.
     *
     * @param toList The list of destination models to be mapped.
     * @return A list of source models.
     */
    fun reverse(toList: List<T>): List<F> {
        // If any single reverse() throws, as some subclasses always do, the whole call fails and
        // no partial list is returned.
        val list: MutableList<F> = ArrayList(toList.size)

        for (to in toList) {
            list.add(reverse(to))
        }
        return list
    }

    /**
     * Maps a single source model to a destination model.
     *
     * @param from The source model to be mapped.
     * @return The mapped destination model.
     */
    abstract fun map(from: F): T

    /**
     * Maps a single destination model to a source model.
     *
     * @param to The destination model to be mapped.
     * @return The mapped source model.
     */
    abstract fun reverse(to: T): F
}
