/*
 * Builds a Tournament from its name and the country's main picture. The safe-call chain leaves
 * countryFlag null when either the country or its picture is absent.
 */
package app.mapper

import app.match.Tournament
import etalon.sports.ru.fragment.TournamentSeasonMatchFragment

object TournamentMapper {
    fun map(
        input: TournamentSeasonMatchFragment
    ): Tournament {
        return mapInternal(input)
    }

    private fun mapInternal(
        input: TournamentSeasonMatchFragment
    ): Tournament {
        return Tournament(
            name = input.name,
            countryFlag = input.country?.picture?.main
        )
    }
}
