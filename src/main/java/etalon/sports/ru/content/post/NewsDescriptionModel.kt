/*
 * Holds a description as a list of content blocks, empty by default.
 */
package etalon.sports.ru.content.post

import app.content.model2.BlockModel

data class NewsDescriptionModel(
        val structuredDescription: List<BlockModel>  = emptyList()
)
