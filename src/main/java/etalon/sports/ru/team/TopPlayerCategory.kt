package etalon.sports.ru.team

/**
 * The slider looks up only the first three values, in this order. UNKNOWN is never searched.
 */
enum class TopPlayerCategory {
    TOP_SCORER, // Голы в играх
    TOP_ASSIST, // Голевые передачи
    TOUGH_GUY,
    UNKNOWN
}
