package etalon.sports.ru.match

/**
 * Layouts of the match screens, under the names their holders and bindings use.
 */
object LayoutIds {
    @JvmField val matchCard = R.layout.match_card
    @JvmField val rowContainer = R.layout.row_container
}
