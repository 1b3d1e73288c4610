/*
 * Turns a GraphQL comment into a CommentEntity: the author through the user mapper, the reply
 * thread through CommentChildListEntityMapper, and the commented object as a ParentObject. The two
 * extension functions below convert server enums by name, falling back to UNKNOWN or NONE when
 * valueOf throws for a name the app lacks; the reply mapper uses them too.
 */
package app.mapper3

import app.comment.CommentEntity
import app.mapper.BaseMapper
import app.mapper.user.UserEntityDataMapper
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.ReactionType
import reaction.UserReaction

/**
 * Map from the GraphQL [CommentFragment] to a [CommentEntity], with its reply thread.
 */
class CommentEntityMapper(
    private val userEntityMapper: UserEntityDataMapper,
    private val commentChildEntityMapper: CommentChildListEntityMapper
) : BaseMapper<CommentFragment, CommentEntity>() {

    /**
     * The parent is tried as news, then blog post, then chatroom; a chatroom parent gets a null
     * id, and a parent of any other kind gives a null parentObject.
     */
    override fun mapNonNull(input: CommentFragment?): CommentEntity? = input?.let {
        // A comment without a child thread gets a null reply list, since the list mapper returns
        // null for null input; an author that maps to null throws.
        CommentEntity(
            id = it.id,
            newsId = it.objectId,
            objectType = it.objectClass.toObjectType(),
            time = it.ctime.toLong(),
            text = it.text,
            likesCount = it.likesCount,
            user = userEntityMapper.map(it.user.fragments.userFragment)!!,
            inputChildCommentList = commentChildEntityMapper.map(it.childThread?.fragments?.childCommentListFragment),
            threadId = it.threadId,
            threadCommentsCount = it.threadCommentsCount,
            userReaction = it.userReaction.toUserReaction(),
            isEdited = it.isEdited,
            isDeleted = it.isDeleted,
            parentObject = it.parentObject?.let { parent ->
                parent.asNewsMin?.let { news -> ParentObject(news.id, news.title, ObjectType.NEWS) }
                    ?: parent.asBlogPost?.let { post -> ParentObject(post.id, post.title, ObjectType.BLOGPOST) }
                    ?: parent.asChatroomMin?.let { chat -> ParentObject(null, chat.title, ObjectType.CHAT) }
            }
        )
    }
}

/**
 * The server's object class as the app's [ObjectType] (same names; UNKNOWN otherwise).
 */
internal fun ObjectClass.toObjectType(): ObjectType =
    runCatching { ObjectType.valueOf(rawValue) }.getOrDefault(ObjectType.UNKNOWN)

/**
 * The server's reaction as the app's [UserReaction]; NONE for no or an unknown reaction.
 */
internal fun ReactionType.toUserReaction(): UserReaction =
    runCatching { UserReaction.valueOf(rawValue) }.getOrDefault(UserReaction.NONE)
