package reaction

/** The current user's reaction to an object; the names are the server's values. */
enum class UserReaction {
    NONE, LIKE, DISLIKE
}
