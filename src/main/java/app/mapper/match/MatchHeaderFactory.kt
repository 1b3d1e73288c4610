/*
 * Builds a MatchHeader from a MatchFragment. map only delegates to createHeader, which copies the
 * id, converts the status through MatchHelper.toMatchStatus and takes the title text.
 */
package app.mapper.match

import etalon.sports.ru.fragment.MatchFragment
import etalon.sports.ru.match.other.MatchHelper
import matchheader.MatchHeader
import matchheader.MatchHeaderTeam
import matchheader.MatchHeaderTeamName
import matchheader.MatchHeaderTitle

object MatchHeaderFactory {
    fun map(f: MatchFragment): MatchHeader {
        return createHeader(f)
    }

    private fun createHeader(m: MatchFragment): MatchHeader {
        val id = m.id
        val status = MatchHelper.toMatchStatus(m.status)
        // A missing team or team name gives an empty name instead of null, and the away side works
        // the same way.
        val home = MatchHeaderTeam(MatchHeaderTeamName(m.homeTeam?.team?.name.orEmpty()))
        val away = MatchHeaderTeam(MatchHeaderTeamName(m.awayTeam?.team?.name.orEmpty()))
        val title = MatchHeaderTitle(m.title.text)
        return MatchHeader(id, status, home, away, title)
    }
}
