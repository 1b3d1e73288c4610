/*
 * Wraps mapPlayerView as a BaseMapper producing ImageSource, and a null player gives null.
 */
package app.mapper4

import app.mapper.BaseMapper
import domain.PlayerDomain
import presentation.ImageSource

class PlayerViewMapper2 : BaseMapper<PlayerDomain, ImageSource>() {
    override fun map(player: PlayerDomain?): ImageSource? = player?.mapPlayerView()
}
