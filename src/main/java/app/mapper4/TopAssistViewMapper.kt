/*
 * Converts a TopAssist entity into a TopAssistViewModel through TopAssistViewMappings; a null
 * entity maps to null.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.TopAssist
import model.TopAssistViewModel

class TopAssistViewMapper :
    BaseMapper<TopAssist, TopAssistViewModel>() {
    override fun map(topAssist: TopAssist?): TopAssistViewModel? {
        if (topAssist == null) return null
        return TopAssistViewMappings.map(topAssist)
    }
}
