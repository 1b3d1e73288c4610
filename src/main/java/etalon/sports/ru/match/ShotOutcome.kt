package etalon.sports.ru.match

/**
 * Result of a shot attempt
 */
enum class ShotOutcome {
    /** Goal was scored */
    SCORED,
    /** Shot was missed */
    MISSED,
    /** Shot has not been taken yet */
    NOT_TAKEN_YET
}
