/*
 * Wraps the avatar's main field in a PlayerPhoto; the public function only forwards to the private
 * builder.
 */
package app.team.mapper

import etalon.sports.ru.fragment.StatPlayerFullFragment
import app.match.PlayerPhoto

private fun StatPlayerFullFragment.Avatar.buildLogoModel(): PlayerPhoto {
    return PlayerPhoto(
        main
    )
}

fun StatPlayerFullFragment.Avatar.toLogoModel(): PlayerPhoto {
    return buildLogoModel()
}
