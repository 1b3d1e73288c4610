package etalon.sports.ru.devmode.reset

/** The developer menu row as DevMenuRepository names it. */
typealias ResetModel = ResetItem
