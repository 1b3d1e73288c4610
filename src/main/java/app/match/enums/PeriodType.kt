package app.match.enums

/**
 * Kind of period a period or break event belongs to; parsed by enum name.
 */
enum class PeriodType {
    REGULAR_PERIOD, OVERTIME, AWAITING_PENALTIES, PENALTIES
}
