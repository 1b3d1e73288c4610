/*
 * Plain enum without fields or methods; values compare only by identity and declaration order.
 */
package app.status

enum class MatchStatus {
    FUTURE,
    PAST,
    UNKNOWN
}
