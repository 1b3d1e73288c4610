/*
 * Thin pass-through that hands machine-learning event sends to BigDataRepository.
 */
package etalon.sports.ru.content.bigdata

import etalon.sports.ru.ObjectType
import io.reactivex.Completable

class BigDataInteractor(private val repository: BigDataRepository) {
    fun postMachineLearning(id: String, type: ObjectType): Completable =
        repository.sendMachineLearningData(id, type)
}
