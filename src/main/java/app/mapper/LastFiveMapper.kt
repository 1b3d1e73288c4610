/*
 * A BaseMapper adapter over LastFiveEntityMapper that passes null through as null.
 * TeamMatchesMapper uses it via mapList to build a team's recent form.
 */
package app.mapper

import app.mapper.BaseMapper
import app.match.FormResult
import etalon.sports.ru.fragment.StatTeamChildFragment

class LastFiveMapper : BaseMapper<StatTeamChildFragment.LastFive, FormResult>() {
    override fun map(input: StatTeamChildFragment.LastFive?): FormResult? {
        return input?.let { LastFiveEntityMapper.map(it) }
    }
}
