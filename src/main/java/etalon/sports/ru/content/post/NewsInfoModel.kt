/*
 * Optional source shown in the news info row; defaults to null.
 */
package etalon.sports.ru.content.post

data class NewsInfoModel(val source: String? = null)
