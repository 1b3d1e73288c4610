/*
 * A container identified by a string key and a label, with key matching.
 */
package func.types

interface Keyed<T> : Container {
    fun getKey(): String
    fun getLabel(): String
    fun matchesKey(value: Any?): Boolean
    override fun hashCode(): Int
}
