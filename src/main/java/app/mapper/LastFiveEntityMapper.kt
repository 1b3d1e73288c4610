/*
 * Turns one last-five form entry into a FormResult. It stores the entry's pointsDiff in the
 * result's name field unchanged, with no conversion.
 */
package app.mapper

import app.match.FormResult
import etalon.sports.ru.fragment.StatTeamChildFragment

object LastFiveEntityMapper{

    fun map(input: StatTeamChildFragment.LastFive): FormResult{
        return mapInternal(input)
    }

    private fun mapInternal(input: StatTeamChildFragment.LastFive): FormResult {
        return FormResult(name = input.pointsDiff)
    }

}
