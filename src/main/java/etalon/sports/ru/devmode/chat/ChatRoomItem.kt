/*
 * A marker with no state, matched by type alone.
 */
package etalon.sports.ru.devmode.chat

class ChatRoomItem
