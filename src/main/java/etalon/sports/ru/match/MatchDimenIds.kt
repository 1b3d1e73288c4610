package etalon.sports.ru.match

/**
 * Dimensions of the lineup rows, under the names their holders use.
 */
object MatchDimenIds {
    @JvmField val formationDividerPadding = R.dimen.match_formation_divider_padding
}
