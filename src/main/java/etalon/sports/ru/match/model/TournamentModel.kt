package etalon.sports.ru.match.model

/** A tournament header of the world football day: its name and its flag or logo picture. */
data class TournamentModel(val name: String?, val imageUrl: String?) {
    val title get() = name
}
