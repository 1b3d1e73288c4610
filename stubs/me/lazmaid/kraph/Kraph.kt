// Stand-in for kraph (me.lazmaid.kraph, a GraphQL query builder): only what core calls so far;
// the libraries part owns the full replacement.
package me.lazmaid.kraph

open class Kraph(private val text: String = "") {
    open fun toGraphQueryString(): String = text
}
