/*
 * Carries one match teaser: id, status, current minute, season, scheduled timestamp and nullable
 * home and away teams, plus news and betting flags. Status and ad are vars, so they can change
 * after construction; both flags default to false.
 */
package etalon.sports.ru.match.item.summary

import status.MatchStatus
import summary.EventTeamModel
import summary.MatchTeamEvent
import etalon.sports.ru.ads.betting.CustomAdNativeModel

data class MatchSummaryTeaserModel(val id: String,
                                   var status: MatchStatus = MatchStatus.UNKNOWN,
                                   val currentMinute: String,
                                   val season: MatchTeamEvent,
                                   val scheduledAtStamp: Long,
                                   val home: EventTeamModel?,
                                   val away: EventTeamModel?,
                                   val isNewsTeaser: Boolean = false,
                                   var ad: CustomAdNativeModel? = null,
                                   val isBettingEnabled: Boolean = false,
)
