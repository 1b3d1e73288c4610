/*
 * Contract for a source emitting the raw list of new-app entities.
 */
package etalon.sports.ru.experimental.newapp

import io.reactivex.Single

interface NewAppSource {

    fun getNewAppInfo(): Single<List<NewAppInfoEntity>>
}
