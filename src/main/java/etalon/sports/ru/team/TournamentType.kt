package etalon.sports.ru.team

import n2.c_2

/**
 * Only TOURNAMENT entries feed the standings block. CUP entries are dropped there.
 */
enum class TournamentType {

    @c_2("tournament")
    TOURNAMENT,

    @c_2("cup")
    CUP

}
