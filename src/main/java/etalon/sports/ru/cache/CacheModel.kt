/*
 * Wraps an optional load failure shown as one list row.
 */
package etalon.sports.ru.cache

data class CacheModel(
    val error: Throwable? = null
)
