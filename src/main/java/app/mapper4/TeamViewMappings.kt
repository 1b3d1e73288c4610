/*
 * Builds a TeamViewModel whose id is copied from the entity's teamId.
 */
package app.mapper4

import entity.Team
import model.TeamViewModel

internal object TeamViewMappings {

    fun map(team: Team): TeamViewModel {
        return TeamViewModel(
            id = team.teamId,
        )
    }
}
