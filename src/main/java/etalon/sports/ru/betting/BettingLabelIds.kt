/*
 * Holds ten string resource ids, day1 through day10, as read-only properties of one singleton that
 * callers read by name.
 */
package etalon.sports.ru.betting

import etalon.sports.ru.R

/** Day labels of the daily bonus prizes. */
object BettingLabelIds {
    val day1 = R.string.chatads_day1
    val day2 = R.string.chatads_day2
    val day3 = R.string.chatads_day3
    val day4 = R.string.chatads_day4
    val day5 = R.string.chatads_day5
    val day6 = R.string.chatads_day6
    val day7 = R.string.chatads_day7
    val day8 = R.string.chatads_day8
    val day9 = R.string.chatads_day9
    val day10 = R.string.chatads_day10
}
