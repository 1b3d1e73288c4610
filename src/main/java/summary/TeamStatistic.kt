/*
 * Shot counts and possession; possession only re-reads ballPossession.
 */
package summary

data class TeamStatistic(val shotsOnTarget: Int, val shotsOffTarget: Int, val ballPossession: Int) {
    val possession: Int get() = ballPossession
}
