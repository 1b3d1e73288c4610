/*
 * Summary list item that carries a height in dp, which is zero by default.
 */
package etalon.sports.ru.match.item.summary

class SummaryPlaceholder(val heightDp: Int = 0)
