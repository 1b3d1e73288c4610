/*
 * Exposes mapLastFive through BaseMapper, so null input returns null before the match view mapper
 * is used.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.LastFiveDomain
import presentation.LastFiveView

class LastFiveViewMapper(
    private val mapper: MatchViewMapper2
) : BaseMapper<LastFiveDomain, LastFiveView>() {
    override fun map(lastFive: LastFiveDomain?): LastFiveView? = lastFive?.mapLastFive(mapper)
}
