/*
 * Stateless BaseMapper from TwitterEntity to TwitterModel that returns null for null and converts
 * anything else.
 */
package app.article.mapping

import app.content.model.TwitterEntity
import app.content.model2.TwitterModel
import app.mapper.BaseMapper

class TournamentMapper : BaseMapper<TwitterEntity, TwitterModel>() {

    override fun map(value: TwitterEntity?): TwitterModel? {
        return if (value == null) null else value.toModel()
    }

}
