package permissions

import etalon.sports.ru.user.model.UserAuthorizedModel

// What the current user may do to others' chat messages (ChatFragment's message dialog). Roles are
// the server's role ids of the user.

/** A site moderator: deletes any message and opens the moderator profile. */
fun hasModerationRights(user: UserAuthorizedModel?): Boolean = user?.roles?.any { it.id == "moderator" } == true

/** May like or dislike a message with the moderator weight. */
fun hasRatingRights(user: UserAuthorizedModel?): Boolean = user?.roles?.any { it.id == "rating" } == true
