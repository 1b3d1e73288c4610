/*
 * Factory functions for parameter holders, which cap the number of parameters at five.
 */
package definition.params

import org.koin.core.error.DefinitionParameterException

/**
 * No parameters holder
 */
fun emptyParametersHolder(): ParametersHolder =
    ParametersHolder()

/**
 * Create ParametersHolder instance
 */
fun parametersOf(vararg parameters: Any?): ParametersHolder {
    // Zero to five arguments pass; a sixth argument throws before any holder is built.
    if (parameters.size > 5)
        throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return ParametersHolder(parameters.toMutableList())
}
