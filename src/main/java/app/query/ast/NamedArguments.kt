package app.query.ast

import me.lazmaid.kraph.lang.a_2
import me.lazmaid.kraph.lang.h_2

/**
 * Accepts only NamedArguments, so arguments must be grouped under one name first.
 */
class NamedArguments(
        private val nameOfArgs: String,
        args: Map<String, Any>
) : a_2(args) {

    // Prints the arguments as a single object keyed by the given name.
    override fun k(format: h_2, level: Int): String {
        // Output has the form (name: { ... }), with one space inside each brace.
        return "($nameOfArgs: { ${h(j(), format)} })"
    }
}
