/*
 * A typed tag whose optional tagValue is any BlockBody, such as a player, team or tournament body.
 */
package app.content.model2

import etalon.sports.ru.content.enums.TagTypeEnum

data class TagModel(
    val id: String,
    val title: String,
    val type: TagTypeEnum,
    val tagValue: BlockBody?
)
