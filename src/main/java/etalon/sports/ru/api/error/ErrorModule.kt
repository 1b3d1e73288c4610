/*
 * Maps each error module to the string resource id for its error.
 */
package etalon.sports.ru.api.error

import resources.R

enum class ErrorModule(val message: Int) {
    COMMENTS(R.string.comment_author_already_exists_error)
}
