/*
 * Holds a title and a Long published value, compared by value.
 */
package etalon.sports.ru.content.post

data class NewsHeaderModel(val title: String, val published: Long)
