/*
 * Builds a PlayerPhoto from a player avatar, using the avatar's main field as the url.
 */
package mapper

import etalon.sports.ru.fragment.StatPlayerFragment
import app.match.PlayerPhoto

fun StatPlayerFragment.Avatar.toLogo(): PlayerPhoto = build(this)

private fun build(item: StatPlayerFragment.Avatar): PlayerPhoto = PlayerPhoto(
    url = item.main
)
