package etalon.sports.ru.user.model

/**
 * A user's rating points and position in the rating table.
 */
data class UserRatingModel(
    val rating: String,
    val position: String
) {
    val points: String get() = rating
}
