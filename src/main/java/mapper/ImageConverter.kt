/*
 * Builds a PlayerPhoto from a team logo, using the logo's main field as the url.
 */
package mapper

import etalon.sports.ru.fragment.StatTeamChildFragment
import app.match.PlayerPhoto

fun StatTeamChildFragment.Logo.toImage(): PlayerPhoto = build(this)

private fun build(item: StatTeamChildFragment.Logo): PlayerPhoto = PlayerPhoto(
    url = item.main
)
