/*
 * Each section pairs a title string resource with its position index.
 */
package etalon.sports.ru.content.enums

import etalon.sports.ru.content.StringRes

enum class SectionType(val title: Int, val position: Int) {
    NEWS(StringRes.news_title, 0), BLOGS(StringRes.blogs_title, 1),
}
