package etalon.sports.ru.devmode.firebase

/** The developer menu row as DevMenuRepository names it. */
typealias FirebaseIdModel = FirebaseIdItem
