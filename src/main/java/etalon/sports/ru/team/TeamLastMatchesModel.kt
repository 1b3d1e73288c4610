package etalon.sports.ru.team

import presentation.LastFiveView

/** The team tab's strip of the last five results. */
data class TeamLastMatchesModel(val lastFiveList: List<LastFiveView>)
