/*
 * A property that also produces a V on demand and exposes a scope.
 */
package func.types

interface Supplier<V> : KProperty<V>, app.functions.Producer<V> {
    interface Scope<V> : Source<V>, app.functions.Producer<V>

    fun scope(): Scope<V>
    fun get(): V
}
