/*
 * Carries what ReactionPanelViewHolder binds: identity, counts, title, url and the user's
 * reaction, with likesCount and userReaction left mutable.
 */
package etalon.sports.ru.content.post

import etalon.sports.ru.ObjectType
import reaction.UserReaction

data class PostReactionPanelModel(
    val id: String,
    val type: ObjectType,
    var likesCount: Int,
    val title: String?,
    val url: String?,
    var userReaction: UserReaction,
    val commentsCount: Int,
)
