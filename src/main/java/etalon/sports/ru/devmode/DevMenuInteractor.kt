/*
 * Contract for loading the developer menu items as one asynchronous list.
 */
package etalon.sports.ru.devmode

import io.reactivex.Single

interface DevMenuInteractor {

    fun getAllDevMenu(): Single<List<Any>>
}
