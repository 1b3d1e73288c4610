package presentation

/** A shown standing row. */
data class StandingsRow(
    val groupName: String?,
    val rank: Int?,
)
