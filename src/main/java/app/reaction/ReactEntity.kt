package app.reaction

import etalon.sports.ru.ObjectType
import n2.c_2
import app.user.entity.UserEntity
import userreaction.UserReaction

/**
 * Each property carries its key string in c_2; user may be null.
 */
data class ReactEntity(
        @c_2("objectClass")
        val objectClass: ObjectType,
        @c_2("objectID")
        val objectID: String,
        @c_2("reactionType")
        val reactionType: UserReaction,
        @c_2("object")
        val objectEntity: ReactObjectEntity,
        @c_2("user")
        val user: UserEntity?
)
