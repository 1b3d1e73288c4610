/*
 * A property that is also a function from T to V, with indexed lookup.
 */
package func.types

import app.functions.Function1

interface Converter<T, V> : KProperty<V>, Function1<T, V> {
    interface Scope<T, V> : Source<V>, Function1<T, V>

    fun scope(): Scope<T, V>
    operator fun get(value: T): V
}
