package etalon.sports.ru.experimental.invite

/**
 * Mutable invite card state: shown InviteState, POSITIVE by default, and a loading flag.
 */
data class InviteModel(
    var state: InviteState = InviteState.POSITIVE,
    var isLoading: Boolean = false
)
