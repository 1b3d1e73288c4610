package mapper

import etalon.sports.ru.R
import etalon.sports.ru.standing.model.TeamStandingLineModel

/** Pictures of a standings row: the label colour of its position's outcome, and the team's logo (or kit). */
object StandingImages {

    fun labelBackground(model: TeamStandingLineModel): Int = when (model.currentOutcome) {
        "champions_league", "promotion" -> R.drawable.standing_label_promotion
        "europa_league", "conference_league", "qualification" -> R.drawable.standing_label_qualification
        "relegation", "relegation_playoff" -> R.drawable.standing_label_relegation
        else -> R.drawable.standing_label_none
    }

    fun teamLogo(model: TeamStandingLineModel, withLogo: Boolean): String =
        if (withLogo) model.team.logo.main else model.team.kit.main

    /** The match standings' row logo: the same picture as teamLogo. */
    fun logoUrl(model: TeamStandingLineModel, withLogo: Boolean): String = teamLogo(model, withLogo)
}
