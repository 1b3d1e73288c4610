/*
 * Closed set of three comment section kinds, so a when over it can be exhaustive.
 */
package etalon.sports.ru.comment

enum class CommentSectionType {
    ICON, SNIPPET, SEE_ALL
}
