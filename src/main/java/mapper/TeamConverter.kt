/*
 * Builds a PlayerRef from a player fragment. It copies the id and names, and hands the avatar to
 * LogoMapper and the career entries to TeamCareerMapper.
 */
package mapper

import etalon.sports.ru.fragment.StatPlayerFragment
import app.match.model.PlayerRef

fun StatPlayerFragment.toTeam(
    logoMapper: LogoMapper,
    careersMapper: TeamCareerMapper
): PlayerRef = build(this, logoMapper, careersMapper)


/**
 * Missing careers become an empty list and null entries are removed, so mapList always receives a
 * non-null list with no nulls.
 */
private fun build(
    item: StatPlayerFragment,
    logoMapper: LogoMapper,
    careersMapper: TeamCareerMapper
): PlayerRef = PlayerRef(
    id = item.id,
    firstName = item.firstName,
    lastName = item.lastName,
    photo = logoMapper.map(item.avatar),
    career = careersMapper.mapList((item.careers ?: emptyList()).filterNotNull())
)
