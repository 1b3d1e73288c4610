/*
 * Adds a definition to a set, and replaces an equal one instead of throwing only when bean.c().a()
 * is true.
 */
package app.di.scope

import org.koin.core.definition.a_2
import org.koin.core.error.DefinitionOverrideException

/**
 * Add or override definition
 */
fun HashSet<a_2<*>>.addDefinition(bean: a_2<*>) {
    val added = add(bean)
    if (!added && !bean.c().a()) {
        throw DefinitionOverrideException("Definition '$bean' try to override existing definition. Please use override option to fix it")
    }
    // HashSet.add keeps the old element when it meets a duplicate, so remove then add is needed to
    // store the new instance.
    if (!added && bean.c().a()) {
        remove(bean)
        add(bean)
    }
}
