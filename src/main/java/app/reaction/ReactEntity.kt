package app.reaction

import etalon.sports.ru.ObjectType
import com.google.gson.annotations.SerializedName
import app.user.entity.UserEntity
import reaction.UserReaction

/**
 * Each property carries its key string in SerializedName; user may be null.
 */
data class ReactEntity(
        @SerializedName("objectClass")
        val objectClass: ObjectType,
        @SerializedName("objectID")
        val objectID: String,
        @SerializedName("reactionType")
        val reactionType: UserReaction,
        @SerializedName("object")
        val objectEntity: ReactObjectEntity,
        @SerializedName("user")
        val user: UserEntity?
)
