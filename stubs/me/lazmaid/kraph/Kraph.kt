// Stand-in for Kraph 0.6 (me.lazmaid.kraph, not served): builds GraphQL query text from the builder calls.
package me.lazmaid.kraph

import me.lazmaid.kraph.lang.Argument
import me.lazmaid.kraph.lang.Field
import me.lazmaid.kraph.lang.Operation
import me.lazmaid.kraph.lang.PrintFormat
import me.lazmaid.kraph.lang.SelectionSet

class Kraph(builder: Kraph.() -> Unit) {
    private var operation: Operation? = null

    init {
        builder()
    }

    fun query(name: String? = null, builder: FieldBuilder.() -> Unit) {
        operation = Operation("query", name, FieldBuilder().build(builder))
    }

    fun mutation(name: String? = null, builder: FieldBuilder.() -> Unit) {
        operation = Operation("mutation", name, FieldBuilder().build(builder))
    }

    private fun document() = operation ?: throw IllegalStateException("Kraph has no query or mutation")

    /** The GraphQL document as plain text. */
    fun toGraphQueryString(): String = document().print(PrintFormat.NORMAL, 0)

    class FieldBuilder {
        private val fields = mutableListOf<Field>()

        internal fun build(builder: FieldBuilder.() -> Unit): SelectionSet {
            builder()
            return SelectionSet(fields.toList())
        }

        private fun selection(builder: (FieldBuilder.() -> Unit)?) = builder?.let { FieldBuilder().build(it) }

        fun field(name: String, args: Map<String, Any>? = null, builder: (FieldBuilder.() -> Unit)? = null) {
            fields += Field(name, args?.let { Argument(it) }, selection(builder))
        }

        fun fieldObject(name: String, args: Map<String, Any>? = null, builder: FieldBuilder.() -> Unit) {
            fields += Field(name, args?.let { Argument(it) }, selection(builder))
        }

        /** A call whose arguments, when inputName is given, are grouped into one object under that name. */
        fun func(name: String, inputName: String? = null, args: Map<String, Any>?, builder: FieldBuilder.() -> Unit) {
            val arguments = when {
                args == null -> null
                inputName == null -> Argument(args)
                else -> Argument(mapOf(inputName to args))
            }
            fields += Field(name, arguments, selection(builder))
        }
    }
}
