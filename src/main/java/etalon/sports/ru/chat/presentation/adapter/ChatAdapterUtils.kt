/*
 * Gives ChatMessageAdapter the position five rows before its end, where it asks for the next page.
 */
package etalon.sports.ru.chat.presentation.adapter

internal fun ChatMessageAdapter.getScrollThreshold() = itemCount - 5
