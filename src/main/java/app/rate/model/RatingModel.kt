package app.rate.model

/**
 * An object's like count after a reaction.
 */
data class RatingModel(val id: String, val objectClass: String, val likesCount: Int)
