/*
 * Wraps mapStageView as a BaseMapper, so null stages map to null.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.StageDomain
import presentation.StageView

class StageViewMapper : BaseMapper<StageDomain, StageView>() {
    override fun map(stage: StageDomain?): StageView? = stage?.mapStageView()
}
