package etalon.sports.ru.team

import model.PlayerProfileViewModel

/** The team tab's top-players slider, picked from the roster. */
data class TeamTopPlayerModel(val players: List<PlayerProfileViewModel>)
