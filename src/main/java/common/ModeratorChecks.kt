/*
 * Checks a possibly null authorized user for moderator roles or for a given id, and every check
 * returns false when the model is null.
 */
package common

import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.model.UserAuthorizedModel

/**
 * Gives false when roles is null or no role's id equals value, because firstOrNull then yields
 * null.
 */
private fun hasRole(model: UserAuthorizedModel?, value: String): Boolean =
    model?.roles?.firstOrNull { it.id == value } != null

fun isModerator(model: UserAuthorizedModel?): Boolean =
    hasRole(model, ModeratorEventType.MODERATOR_COMMENT.value)

fun isNewsModerator(model: UserAuthorizedModel?): Boolean =
    hasRole(model, ModeratorEventType.MODERATOR_NEWS.value)

/**
 * A null model makes the left side null, which never equals the non-null id.
 */
fun hasUserId(model: UserAuthorizedModel?, id: String): Boolean = model?.id == id
