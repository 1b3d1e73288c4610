package etalon.sports.ru.team

import model.CurrentSeasonViewModel

/** The team tab's standings carousel: one page per tournament. */
data class TeamStandingModel(val standings: List<CurrentSeasonViewModel>)
