/*
 * Presenter contract: a DisposableHost that can load a player by id.
 */
package etalon.sports.ru.player

import etalon.sports.ru.base.ui.DisposableHost

interface PlayerPresenterContract : DisposableHost {

    fun loadPlayer(playerId: String)
}
