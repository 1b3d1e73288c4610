package mapper

import etalon.sports.ru.R
import summary.ChatMessageUser

/** The picture shown for a chat teaser's author while (or instead of) loading the avatar. */
fun ChatMessageUser.banIconRes(): Int = R.drawable.ic_avatar_placeholder
