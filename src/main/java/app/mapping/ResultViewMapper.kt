/*
 * Maps a LogoEntity to a BettingScore, with null staying null.
 */
package app.mapping

import app.mapper.BaseMapper
import q4.LogoEntity
import s4.BettingScore

class ResultViewMapper : BaseMapper<LogoEntity, BettingScore>() {

    override fun map(item: LogoEntity?) = item?.toResultView()
}
