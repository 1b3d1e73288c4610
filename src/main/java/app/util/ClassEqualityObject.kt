/*
 * Treats every instance of the same runtime class as equal, with a matching class-based hash.
 */
package app.util

class ClassEqualityObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
