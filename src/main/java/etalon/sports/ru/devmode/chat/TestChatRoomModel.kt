package etalon.sports.ru.devmode.chat

/** The developer menu row as DevMenuRepository names it. */
typealias TestChatRoomModel = ChatRoomItem
