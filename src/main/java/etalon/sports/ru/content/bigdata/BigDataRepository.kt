/*
 * Posts one machine-learning event per call: preference values identify device, language and user,
 * and the returned Completable runs on the io scheduler and reports on the Android main thread.
 */
package etalon.sports.ru.content.bigdata

import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.Api
import etalon.sports.ru.preference.Preferences
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import machinelearning.MachineLearningEvent
import machinelearning.MachineLearningRequest
import request.MachineLearningBody

class BigDataRepository(
    private val api: Api,
    mainPreferences: Preferences
) {

    private val deviceId by mainPreferences.stringProperty("device_id", "")
    private val lang by mainPreferences.stringProperty("lang", "de")
    private val userId by mainPreferences.stringProperty("user_id", "")

    /**
     * The request's first value joins the prefix with lang, e.g. the default de gives dortmund_de;
     * the single event carries id and the enum name of type.
     */
    fun sendMachineLearningData(id: String, type: ObjectType): Completable =
        api.sendMachineLearningData(
            deviceId,
            MachineLearningBody(
                MachineLearningRequest(
                    "dortmund_$lang",
                    userId,
                    listOf(MachineLearningEvent(id, type.name))
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
