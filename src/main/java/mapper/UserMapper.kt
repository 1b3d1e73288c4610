package mapper

import app.mapper.BaseMapper
import app.match.PlayerPhoto
import etalon.sports.ru.fragment.ParentChatMessageFragment
import summary.ChatMessageModel
import summary.ChatMessageUser

/** A matchday chat message with its author, for the summary's chat teaser. */
class UserMapper : BaseMapper<ParentChatMessageFragment, ChatMessageModel>() {
    override fun map(model: ParentChatMessageFragment?): ChatMessageModel? = model?.let {
        val user = it.user.fragments.userFragment
        ChatMessageModel(it.id, it.ctime, it.text, ChatMessageUser(user.name, PlayerPhoto(user.avatar?.main)))
    }
}
