// Stand-in for Kraph 0.6's syntax tree (me.lazmaid.kraph.lang, not served): each node prints its GraphQL text.
package me.lazmaid.kraph.lang

enum class PrintFormat { NORMAL }

abstract class Node {
    abstract fun print(format: PrintFormat, previousLevel: Int): String
}

/** Arguments of a field: `(key: value, ...)`. */
open class Argument(val args: Map<String, Any>) : Node() {
    override fun print(format: PrintFormat, previousLevel: Int): String = "(${printArguments(args, format)})"

    protected fun printArguments(args: Map<String, *>, format: PrintFormat): String =
        args.entries.joinToString(", ") { "${it.key}: ${printValue(it.value, format)}" }

    private fun printValue(value: Any?, format: PrintFormat): String = when (value) {
        null -> "null"
        is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
        is Map<*, *> -> "{ " + printArguments(value.mapKeys { it.key.toString() }, format) + " }"
        is Iterable<*> -> value.joinToString(", ", "[", "]") { printValue(it, format) }
        is Array<*> -> value.joinToString(", ", "[", "]") { printValue(it, format) }
        else -> value.toString()
    }
}

/** A selection: `{ field field ... }`. */
open class SelectionSet(val fields: List<Field>) : Node() {
    override fun print(format: PrintFormat, previousLevel: Int): String =
        fields.joinToString(" ", "{ ", " }") { it.print(format, previousLevel + 1) }
}

/** A field with its optional arguments and selection. */
open class Field(val name: String, val arguments: Argument? = null, val selectionSet: SelectionSet? = null) : Node() {
    override fun print(format: PrintFormat, previousLevel: Int): String =
        name + (arguments?.print(format, previousLevel) ?: "") +
            (selectionSet?.let { " " + it.print(format, previousLevel) } ?: "")
}

/** The document's operation: `query name { ... }` or `mutation { ... }`. */
class Operation(val type: String, val name: String?, val selectionSet: SelectionSet) : Node() {
    override fun print(format: PrintFormat, previousLevel: Int): String =
        listOfNotNull(type, name, selectionSet.print(format, previousLevel)).joinToString(" ")
}
