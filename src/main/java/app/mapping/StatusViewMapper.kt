/*
 * Maps an OddsEntity to BettingOdds, with null staying null.
 */
package app.mapping

import app.mapper.BaseMapper
import q4.OddsEntity
import s4.BettingOdds

class StatusViewMapper : BaseMapper<OddsEntity, BettingOdds>() {

    override fun map(item: OddsEntity?) = item?.toStatusView()
}
