package etalon.sports.ru.match

/**
 * Layouts of the lineup rows, under the names their delegates use.
 */
object MatchLayoutIds {
    @JvmField val itemMatchFormation = R.layout.item_match_formation
    @JvmField val itemMatchFormationDivider = R.layout.item_match_formation_divider
    @JvmField val itemMatchFormationItem = R.layout.item_match_formation_item
    @JvmField val itemMatchSubstitution = R.layout.item_match_substitution
}
