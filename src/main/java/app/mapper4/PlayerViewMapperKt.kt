/*
 * Builds an ImageSource whose main field is the player's image.
 */
package app.mapper4

import domain.PlayerDomain
import presentation.ImageSource

fun PlayerDomain.mapPlayerView(): ImageSource {
    return buildPlayerView()
}

private fun PlayerDomain.buildPlayerView(): ImageSource = ImageSource(main = image)
