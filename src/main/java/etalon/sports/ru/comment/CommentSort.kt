/*
 * Sort orders for comment lists; OLDEST is the default for child comment lists.
 */
package etalon.sports.ru.comment

enum class CommentSort {
    BEST, NEWEST, OLDEST
}
