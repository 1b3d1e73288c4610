package etalon.sports.ru.match

/**
 * View ids of the match screens that their code looks up by name.
 */
object ViewIds {
    @JvmField val matchRoot = R.id.matchRoot
    @JvmField val otherTourMatchListRoot = R.id.otherTourMatchListRoot
}
