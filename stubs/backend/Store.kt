// Stand-in backend (stands in for the app's GraphQL server): the in-memory store loaded from data.json.
package backend

import com.google.gson.JsonParser
import com.google.gson.JsonElement
import java.util.UUID

typealias Obj = MutableMap<String, Any?>

/**
 * The club's data as plain maps and lists, loaded from data.json. Each collection's objects carry
 * "__typename"; a string "@collection/id" in the file stands for that object, so objects are shared
 * and a change is seen everywhere.
 */
class Store(json: String) {
    private val collections = LinkedHashMap<String, MutableList<Obj>>()
    val settings = LinkedHashMap<String, Any?>()
    val sessions = HashMap<String, Obj>()
    var nextId = 1000L

    init {
        @Suppress("UNCHECKED_CAST")
        val root = fromJson(json) as Obj
        for ((name, value) in root) {
            if (value !is List<*>) continue
            collections[name] = (value as List<*>).map { it as Obj }.toMutableList()
        }
        @Suppress("UNCHECKED_CAST")
        val types = root["types"] as Map<String, String>
        for ((name, list) in collections) list.forEach { o -> if (o["__typename"] == null) types[name]?.let { o["__typename"] = it } }
        @Suppress("UNCHECKED_CAST")
        (root["settings"] as? Map<String, Any?>)?.let { settings.putAll(it) }
        collections.values.forEach { list -> list.forEach { link(it) } }
        shiftTimes()
    }

    @Suppress("UNCHECKED_CAST")
    private fun link(o: MutableMap<String, Any?>) {
        for (entry in o.entries) {
            val v = entry.value
            when {
                v is String && v.startsWith("@") -> entry.setValue(ref(v))
                v is MutableMap<*, *> -> if (v["__typename"] == null || !isStored(v)) link(v as Obj)
                v is MutableList<*> -> (v as MutableList<Any?>).replaceAll { item ->
                    if (item is String && item.startsWith("@")) ref(item) else { if (item is MutableMap<*, *> && !isStored(item)) link(item as Obj); item }
                }
            }
        }
    }

    private fun isStored(o: Map<*, *>) = collections.values.any { list -> list.any { it === o } }

    private fun ref(s: String): Obj {
        val (c, id) = s.substring(1).split("/", limit = 2)
        return get(c, id) ?: throw IllegalStateException("data.json: no $s")
    }

    /** Calls [visit] once for every map held in the store. */
    private fun eachMap(visit: (Obj) -> Unit) {
        val seen = java.util.IdentityHashMap<Any, Boolean>()
        fun walk(v: Any?) {
            if (v == null || seen.put(v, true) != null) return
            @Suppress("UNCHECKED_CAST")
            when (v) {
                is MutableMap<*, *> -> { visit(v as Obj); v.values.forEach { walk(it) } }
                is List<*> -> v.forEach { walk(it) }
            }
        }
        collections.values.forEach { walk(it) }
    }

    /** Puts [base] in place of [mark] at the start of every string field, so that image addresses name this server. */
    fun rebase(mark: String, base: String) = eachMap { o ->
        o.entries.forEach { e -> (e.value as? String)?.let { if (it.startsWith(mark)) e.setValue(base + it.removePrefix(mark)) } }
    }

    /** Moves the data's times (to five minutes), so that settings.now (34 minutes into the live match) is now. */
    private fun shiftTimes() {
        val ref = settings["now"]?.long() ?: return
        val delta = (now() - ref + 150) / 300 * 300
        @Suppress("UNCHECKED_CAST")
        val fields = settings["timeFields"] as List<String>
        eachMap { o ->
            for (f in fields) when (val v = o[f]) {
                is Long -> o[f] = v + delta
                is String -> v.toLongOrNull()?.let { o[f] = (it + delta).toString() }
            }
        }
    }

    fun all(c: String): MutableList<Obj> = collections.getOrPut(c) { ArrayList() }
    fun get(c: String, id: Any?): Obj? = id?.toString()?.let { key -> all(c).firstOrNull { it["id"]?.toString() == key } }
    fun need(c: String, id: Any?): Obj = get(c, id) ?: throw GraphQLException("Not found: $c $id")

    fun add(c: String, type: String, fields: Map<String, Any?>): Obj {
        val o: Obj = LinkedHashMap()
        o["__typename"] = type
        o["id"] = newId()
        o.putAll(fields)
        all(c).add(o)
        return o
    }

    fun newId() = (nextId++).toString()
    fun newToken() = UUID.randomUUID().toString()

    /** The user a session token names. */
    fun userByToken(token: String?): Obj? = token?.let { sessions[it] }
}

fun now() = System.currentTimeMillis() / 1000

@Suppress("UNCHECKED_CAST")
fun Any?.obj() = this as Obj
fun Any?.list(): List<Obj> = (this as? List<*>)?.map { it.obj() } ?: emptyList()
fun Any?.long(): Long = when (this) { is Number -> toLong(); is String -> toLongOrNull() ?: 0; else -> 0 }
fun Map<String, Any?>.str(k: String) = this[k]?.toString()

/** JSON text as plain maps (insertion-ordered), lists, strings, booleans, longs and doubles. */
fun fromJson(json: String): Any? = plain(JsonParser.parseString(json))

private fun plain(e: JsonElement): Any? = when {
    e.isJsonNull -> null
    e.isJsonObject -> LinkedHashMap<String, Any?>().apply { e.asJsonObject.entrySet().forEach { put(it.key, plain(it.value)) } }
    e.isJsonArray -> e.asJsonArray.mapTo(ArrayList()) { plain(it) }
    e.asJsonPrimitive.isNumber -> e.asBigDecimal.let { if (it.stripTrailingZeros().scale() <= 0) it.toLong() else it.toDouble() }
    e.asJsonPrimitive.isBoolean -> e.asBoolean
    else -> e.asString
}
