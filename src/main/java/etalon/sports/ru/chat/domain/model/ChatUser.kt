package etalon.sports.ru.chat.domain.model

import etalon.sports.ru.R
import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.model.UserModel

// The names the chat rows read a message's author by (MessageHolder, ReplyMessageHolder,
// ChatUserRepliedHolder, BaseChatMessageHolder).

/** The name shown above a message. */
val UserModel.nick: String get() = name

val UserModel.nickname: String get() = name

/** The id a profile is opened by. */
val UserModel.login: String get() = id

val UserModel.avatar: String? get() = avatarUrl

/** A comment moderator (role moderator_comment); their links are clickable when remote config allows. */
fun UserModel.isModerator(): Boolean = roles.any { it.id == ModeratorEventType.MODERATOR_COMMENT.value }

/** Colour resource of the name: moderators stand out. */
val UserModel.nickColor: Int get() = if (isModerator()) R.color.chatads_moderator_nick else R.color.chatads_nick

/** The author of a message the server sent without one. */
val unknownChatUser = UserModel("", "", null, 0, 0, 0, emptyList(), null)
