// Stand-in backend (stands in for the app's GraphQL server): a small GraphQL parser and executor.
package backend

/** A GraphQL error reported in the response's "errors" list. */
class GraphQLException(message: String) : RuntimeException(message)

class Var(val name: String)

sealed class Selection
class FieldSel(val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Selection>?,
               val directives: Map<String, Map<String, Any?>>) : Selection() {
    val key get() = alias ?: name
}
class SpreadSel(val name: String, val directives: Map<String, Map<String, Any?>>) : Selection()
class InlineSel(val typeCondition: String?, val selections: List<Selection>, val directives: Map<String, Map<String, Any?>>) : Selection()

class Operation(val kind: String, val name: String?, val defaults: Map<String, Any?>, val selections: List<Selection>)
class Fragment(val typeCondition: String, val selections: List<Selection>)
class Document(val operations: List<Operation>, val fragments: Map<String, Fragment>) {
    /**
     * With no name it takes the first operation even when there are several, and a name that
     * matches none still falls back to a lone operation; the GraphQL spec makes both an error.
     */
    fun operation(name: String?): Operation = operations.firstOrNull { name == null || it.name == name }
        ?: operations.singleOrNull() ?: throw GraphQLException("Unknown operation named \"$name\".")
}

/** Parses GraphQL documents: operations (the shorthand query too), fragments, arguments, variables, directives. */
class Parser(private val src: String) {
    private var pos = 0

    fun parse(): Document {
        val ops = ArrayList<Operation>()
        val frags = HashMap<String, Fragment>()
        while (skip() < src.length) {
            when {
                peek("{") -> ops += Operation("query", null, emptyMap(), selectionSet())
                else -> when (val word = name()) {
                    "fragment" -> {
                        val n = name(); expectWord("on")
                        val type = name(); directives()
                        frags[n] = Fragment(type, selectionSet())
                    }
                    "query", "mutation", "subscription" -> {
                        val n = if (peekName()) name() else null
                        val defaults = HashMap<String, Any?>()
                        if (take("(")) {
                            while (!take(")")) {
                                // The declared variable type is parsed and thrown away, so
                                // variables are neither checked nor coerced against it, unlike the
                                // spec's variable coercion.
                                expect("$"); val v = name(); expect(":"); type()
                                defaults[v] = if (take("=")) value(true) else null
                            }
                        }
                        directives()
                        ops += Operation(word, n, defaults, selectionSet())
                    }
                    else -> fail("Unexpected \"$word\"")
                }
            }
        }
        return Document(ops, frags)
    }

    private fun type() {
        if (take("[")) { type(); expect("]") } else name()
        take("!")
    }

    private fun selectionSet(): List<Selection> {
        expect("{")
        val list = ArrayList<Selection>()
        while (!take("}")) {
            if (take("...")) {
                if (peekName() && !peekWord("on")) list += SpreadSel(name(), directives())
                else {
                    val cond = if (peekWord("on")) { name(); name() } else null
                    val dirs = directives()
                    list += InlineSel(cond, selectionSet(), dirs)
                }
            } else {
                var n = name()
                var alias: String? = null
                if (take(":")) { alias = n; n = name() }
                val args = if (peek("(")) arguments(false) else emptyMap()
                val dirs = directives()
                list += FieldSel(alias, n, args, if (peek("{")) selectionSet() else null, dirs)
            }
        }
        return list
    }

    private fun directives(): Map<String, Map<String, Any?>> {
        val map = LinkedHashMap<String, Map<String, Any?>>()
        while (take("@")) map[name()] = if (peek("(")) arguments(false) else emptyMap()
        return map
    }

    private fun arguments(const: Boolean): Map<String, Any?> {
        expect("(")
        val map = LinkedHashMap<String, Any?>()
        while (!take(")")) { val n = name(); expect(":"); map[n] = value(const) }
        return map
    }

    private fun value(const: Boolean): Any? {
        skip()
        val c = src[pos]
        return when {
            c == '$' && !const -> { pos++; Var(name()) }
            c == '[' -> { pos++; val l = ArrayList<Any?>(); while (!take("]")) l += value(const); l }
            c == '{' -> { pos++; val m = LinkedHashMap<String, Any?>(); while (!take("}")) { val n = name(); expect(":"); m[n] = value(const) }; m }
            c == '"' -> string()
            c == '-' || c.isDigit() -> number()
            else -> when (val w = name()) { "true" -> true; "false" -> false; "null" -> null; else -> w }
        }
    }

    private fun number(): Number {
        val start = pos
        while (pos < src.length && (src[pos].isDigit() || src[pos] in "-+.eE")) pos++
        val text = src.substring(start, pos)
        return text.toLongOrNull() ?: text.toDouble()
    }

    private fun string(): String {
        if (src.startsWith("\"\"\"", pos)) {
            val end = src.indexOf("\"\"\"", pos + 3).takeIf { it >= 0 } ?: fail("Unterminated string")
            return src.substring(pos + 3, end).trimIndent().also { pos = end + 3 }
        }
        pos++
        val sb = StringBuilder()
        while (true) {
            if (pos >= src.length) fail("Unterminated string")
            val c = src[pos++]
            if (c == '"') return sb.toString()
            if (c != '\\') { sb.append(c); continue }
            when (val e = src[pos++]) {
                'n' -> sb.append('\n'); 't' -> sb.append('\t'); 'r' -> sb.append('\r'); 'b' -> sb.append('\b'); 'f' -> sb.append('\u000c')
                'u' -> { sb.append(src.substring(pos, pos + 4).toInt(16).toChar()); pos += 4 }
                else -> sb.append(e)
            }
        }
    }

    private fun skip(): Int {
        while (pos < src.length) {
            val c = src[pos]
            if (c.isWhitespace() || c == ',' || c == '\uFEFF') pos++
            else if (c == '#') { while (pos < src.length && src[pos] != '\n') pos++ }
            else break
        }
        return pos
    }

    private fun peek(s: String) = src.startsWith(s, skip())
    private fun take(s: String) = peek(s).also { if (it) pos += s.length }
    private fun expect(s: String) { if (!take(s)) fail("Expected \"$s\"") }
    private fun peekName() = skip() < src.length && (src[pos].isLetter() || src[pos] == '_')
    private fun peekWord(w: String): Boolean {
        if (!peek(w)) return false
        val end = pos + w.length
        return end >= src.length || !(src[end].isLetterOrDigit() || src[end] == '_')
    }
    private fun expectWord(w: String) { if (name() != w) fail("Expected \"$w\"") }

    private fun name(): String {
        skip()
        val start = pos
        while (pos < src.length && (src[pos].isLetterOrDigit() || src[pos] == '_')) pos++
        if (start == pos) fail("Expected a name")
        return src.substring(start, pos)
    }

    private fun fail(msg: String): Nothing = throw GraphQLException("Syntax error at ${line()}: $msg")
    private fun line() = src.substring(0, pos.coerceAtMost(src.length)).count { it == '\n' } + 1
}

/** Signals that a subscription root field has nothing to say about the current event. */
object Skip : RuntimeException() { private fun readResolve(): Any = Skip }

/**
 * Field-level resolution: a resolver for "Type.field" (or "Query.field" and so on for the roots)
 * computes a value; any other field is read from the object's own map.
 */
fun interface Resolver { fun resolve(parent: Map<String, Any?>, args: Map<String, Any?>, ctx: Context): Any? }

class Context(val user: MutableMap<String, Any?>?, val token: String?, val device: String?, val event: Any? = null) {
    val errors = ArrayList<Map<String, Any?>>()
}

private val ROOTS = setOf("Query", "Mutation", "Subscription")

class Schema(val resolvers: Map<String, Resolver>, val supertypes: Map<String, Set<String>>) {

    /** Runs [opName] of [query] with [variables]; the result is the response body's map. */
    fun execute(query: String, opName: String?, variables: Map<String, Any?>?, ctx: Context): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        try {
            val doc = Parser(query).parse()
            val op = doc.operation(opName)
            val vars = HashMap(op.defaults).apply { variables?.let { putAll(it) } }
            val root = mapOf<String, Any?>("__typename" to op.kind.replaceFirstChar { it.uppercase() })
            result["data"] = Execution(doc, vars, ctx).select(root, op.selections, root["__typename"] as String)
            // The app's mutation results are non-null down to the field that failed: an error nulls the whole answer.
            if (op.kind == "mutation" && ctx.errors.isNotEmpty()) result["data"] = null
        } catch (e: GraphQLException) {
            ctx.errors += mapOf("message" to e.message)
            result["data"] = null
        }
        if (ctx.errors.isNotEmpty()) result["errors"] = ctx.errors
        return result
    }

    fun isA(type: String?, cond: String?) = cond == null || type == null || type == cond || supertypes[type]?.contains(cond) == true

    private inner class Execution(val doc: Document, val vars: Map<String, Any?>, val ctx: Context) {

        /** Each response key once, with the sub-selections of all its occurrences merged (the spec's CollectFields). */
        fun select(obj: Map<String, Any?>, sels: List<Selection>, type: String): Map<String, Any?> {
            val fields = LinkedHashMap<String, MutableList<FieldSel>>()
            collect(sels, type, fields)
            val out = LinkedHashMap<String, Any?>()
            for ((key, same) in fields) {
                val first = same[0]
                val merged = if (same.size == 1) first
                    else FieldSel(first.alias, first.name, first.args, same.mapNotNull { it.selections }.flatten().takeIf { same.any { f -> f.selections != null } }, first.directives)
                out[key] = field(obj, type, merged)
            }
            return out
        }

        private fun included(dirs: Map<String, Map<String, Any?>>): Boolean {
            dirs["include"]?.let { if (arg(it["if"]) != true) return false }
            dirs["skip"]?.let { if (arg(it["if"]) == true) return false }
            return true
        }

        private fun collect(sels: List<Selection>, type: String, out: MutableMap<String, MutableList<FieldSel>>) {
            for (sel in sels) when (sel) {
                is FieldSel -> if (included(sel.directives)) out.getOrPut(sel.key) { ArrayList() } += sel
                is SpreadSel -> if (included(sel.directives)) {
                    val frag = doc.fragments[sel.name] ?: throw GraphQLException("Unknown fragment \"${sel.name}\".")
                    if (isA(type, frag.typeCondition)) collect(frag.selections, type, out)
                }
                is InlineSel -> if (included(sel.directives) && isA(type, sel.typeCondition)) collect(sel.selections, type, out)
            }
        }

        private fun field(obj: Map<String, Any?>, type: String, sel: FieldSel): Any? {
            if (sel.name == "__typename") return type
            val args = sel.args.mapValues { arg(it.value) }
            val value = try {
                val resolver = resolvers["$type.${sel.name}"] ?: resolvers["*.${sel.name}"]
                when {
                    resolver != null -> resolver.resolve(obj, args, ctx)
                    // Only the root types reject an unknown field; on any other type a field
                    // missing from the object's map resolves to null, where a spec server fails
                    // the query at validation.
                    type in ROOTS -> throw GraphQLException("Cannot query field \"${sel.name}\" on type \"$type\".")
                    else -> obj[sel.name]
                }
            } catch (e: RuntimeException) {
                if (e === Skip) throw e
                val message = e.message ?: e.toString()
                val code = message.substringBefore(':').takeIf { it.isNotEmpty() && it.all { c -> c.isUpperCase() || c == '_' } } ?: "INTERNAL"
                // The error's path holds only the field's own response key, not the full path from
                // the root that the spec prescribes.
                ctx.errors += mapOf("message" to message, "path" to listOf(sel.key), "extensions" to mapOf("statusString" to code))
                null
            }
            return complete(value, sel)
        }

        @Suppress("UNCHECKED_CAST")
        private fun complete(value: Any?, sel: FieldSel): Any? = when {
            value == null -> null
            value is List<*> -> value.map { complete(it, sel) }
            value is Map<*, *> && sel.selections != null -> {
                val obj = value as Map<String, Any?>
                select(obj, sel.selections, obj["__typename"] as? String ?: guessType(sel))
            }
            else -> value
        }

        /** The type of an object without "__typename": the condition of its first named fragment, else the field's name. */
        private fun guessType(sel: FieldSel): String =
            sel.selections!!.firstNotNullOfOrNull { (it as? SpreadSel)?.let { s -> doc.fragments[s.name]?.typeCondition } }
                ?: sel.name.replaceFirstChar { it.uppercase() }

        private fun arg(v: Any?): Any? = when (v) {
            is Var -> vars[v.name]
            is List<*> -> v.map { arg(it) }
            is Map<*, *> -> v.entries.associate { it.key as String to arg(it.value) }
            else -> v
        }
    }
}
