package etalon.sports.ru.comment.list

import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.model.UserModel

/**
 * A comment author with the comment moderator role: links in such a comment open when the remote
 * config allows moderators' links.
 */
internal val UserModel.isModerator: Boolean
    get() = roles.any { it.id == ModeratorEventType.MODERATOR_COMMENT.value }

internal val UserModel.canPostLinks: Boolean
    get() = isModerator
