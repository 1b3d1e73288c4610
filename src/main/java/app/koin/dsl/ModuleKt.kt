/*
 * Builds a DefinitionContext from the eager and override flags, runs moduleDeclaration on it, and
 * returns that same context.
 */
package app.koin.dsl

import org.koin.core.module.Module
import app.functions.Function1

fun createModule(
    eagerCreation: Boolean = false,
    overrideAllowed: Boolean = false,
    moduleDeclaration: Function1<DefinitionContext, Unit>
): DefinitionContext {

    val module = DefinitionContext(eagerCreation, overrideAllowed)
    moduleDeclaration.invoke(module)

    return module
}
