/*
 * Builds the developer menu by chaining two repository calls: the fixed item models come first,
 * then the installation ID is appended as the last entry.
 */
package etalon.sports.ru.devmode

import etalon.sports.ru.devmode.firebase.FirebaseIdModel
import io.reactivex.Single

class DevMenuInteractorImpl(
    private val repository: DevMenuRepository,
) : DevMenuInteractor {

    override fun getAllDevMenu(): Single<List<Any>> {
        val items = mutableListOf<Any>()
        return repository.getSimpleDevMenuList()
            .flatMap { devMenuList ->
                items.addAll(devMenuList)
                // The list is filled before this request starts, so the ID always ends up after
                // the fixed items.
                repository.getFirebaseInstallationId()
            }
            .map { firebaseId ->
                items.add(FirebaseIdModel(firebaseId))
                items as List<Any>
            }
    }
}
