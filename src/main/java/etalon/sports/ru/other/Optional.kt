/*
 * Holds either no value or one non-null value, in the style of java.util.Optional. Instances come
 * only from the factories, all empty ones share one object, and get throws when the value is
 * absent.
 */
package etalon.sports.ru.other

import java.util.Objects

class Optional<T> {
    private val value: T?

    private constructor() {
        value = null
    }

    private constructor(value: T) {
        // of(null) fails here with a NullPointerException; use ofNullable for values that may be
        // missing.
        Objects.requireNonNull(value)
        this.value = value
    }

    companion object {
        /**
         * One empty instance serves every type argument, which is why empty() needs an unchecked
         * cast.
         */
        private val empty = Optional<Any>()
        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): Optional<T> {
            return empty as Optional<T>
        }

        fun <T> ofNullable(value: T?): Optional<T> {
            return if (value == null) empty() else of(value)
        }

        fun <T> of(value: T): Optional<T> {
            return Optional(value)
        }
    }

    fun get(): T {
        return value ?: throw NoSuchElementException("No value present")
    }

    fun isPresent(): Boolean {
        return value != null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is Optional<*>) {
            return false
        }

        // Compares the held values, so any two empty Optionals are equal and hash to zero.
        return value == other.value
    }

    override fun hashCode(): Int {
        return java.util.Objects.hashCode(value)
    }

    override fun toString(): String {
        return if (value != null)
            String.format("Optional[%s]", value)
        else
            "Optional.empty"
    }
}
