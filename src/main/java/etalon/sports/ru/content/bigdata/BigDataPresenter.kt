/*
 * Fires a machine-learning event from the UI layer and logs any failure without reporting it
 * further.
 */
package etalon.sports.ru.content.bigdata

import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable

class BigDataPresenter(private val interactor: BigDataInteractor) : DisposableHost {

    override val disposables = CompositeDisposable()

    fun postMachineLearning(id: String, type: ObjectType) {
        addDisposable {
            // Success is ignored and errors only go to logError, so the caller gets no result
            // back; the subscription is passed to addDisposable.
            interactor.postMachineLearning(id, type).subscribe(
                {},
                { error ->
                    error.logError()
                }
            )
        }
    }
}
