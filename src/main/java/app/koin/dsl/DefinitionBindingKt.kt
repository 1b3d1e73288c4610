/*
 * Passes this a_2's h() plus clazz to i and returns the same a_2 for chaining.
 */
package app.koin.dsl

import func.types.Keyed
import org.koin.core.definition.a_2

fun <T> a_2<T>.withSecondaryType(clazz: Keyed<*>): a_2<T> {
    i(this.h() + clazz)
    return this
}
