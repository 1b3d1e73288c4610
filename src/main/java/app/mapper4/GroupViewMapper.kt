/*
 * Adapts mapGroupView to the BaseMapper contract, so a null group yields null without calling the
 * team mapper.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.GroupDomain
import presentation.GroupView

class GroupViewMapper(
    private val mapper: TeamViewMapper2
) : BaseMapper<GroupDomain, GroupView>() {
    override fun map(group: GroupDomain?): GroupView? = group?.mapGroupView(mapper)
}
