package app.query.ast

import me.lazmaid.kraph.lang.Argument
import me.lazmaid.kraph.lang.PrintFormat

/**
 * Accepts only NamedArguments, so arguments must be grouped under one name first.
 */
class NamedArguments(
        private val nameOfArgs: String,
        args: Map<String, Any>
) : Argument(args) {

    // Prints the arguments as a single object keyed by the given name.
    override fun print(format: PrintFormat, previousLevel: Int): String {
        // Output has the form (name: { ... }), with one space inside each brace.
        return "($nameOfArgs: { ${printArguments(args, format)} })"
    }
}
