/*
 * Screen callbacks the presenter uses for progress, error and player display.
 */
package etalon.sports.ru.player

import etalon.sports.ru.player.model.PlayerModel

interface PlayerView {
    fun showProgress(show: Boolean)
    fun showError(show: Boolean, error: Throwable? = null)
    fun showPlayer(player: PlayerModel)
}
