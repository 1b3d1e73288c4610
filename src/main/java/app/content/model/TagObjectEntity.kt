/*
 * Gives a tag's TagTypeEnum type and an optional TagTarget, such as TagPlayerEntity or
 * TagTeamEntity.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.content.enums.TagTypeEnum

data class TagObjectEntity constructor(
        @SerializedName("type")
        val type: TagTypeEnum,
        @SerializedName("value")
        val value: TagTarget? = null
)
