/*
 * Supplies the two parts of the dev menu: a fixed list of item models and the Firebase
 * installation ID, which the interactor joins in that order.
 */
package etalon.sports.ru.devmode

import app.debug.DebugRemoteConfigMenuModel
import com.google.firebase.installations.FirebaseInstallations
import etalon.sports.ru.devmode.endpoint.EndpointModel
import etalon.sports.ru.devmode.gateway.GatewayModel
import etalon.sports.ru.devmode.analytics.AnalyticsModel
import etalon.sports.ru.devmode.reset.ResetModel
import etalon.sports.ru.devmode.chat.TestChatRoomModel
import io.reactivex.Single

class DevMenuRepository {

    // Always succeeds: failures are reported as a placeholder text instead of an error
    fun getFirebaseInstallationId(): Single<String> =
        Single.create { emitter ->
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onSuccess(task.result)
                    } else {
                        emitter.onSuccess(FIREBASE_INSTALLATIONS_ID_ERROR)
                    }
                }
                .addOnFailureListener {
                    // A failed task triggers both this listener and the complete listener; the
                    // Single emitter delivers only its first success and ignores the second call.
                    emitter.onSuccess(FIREBASE_INSTALLATIONS_ID_ERROR)
                }
        }

    /**
     * fromCallable builds the list on each subscription, so every load gets new model instances in
     * this display order.
     */
    fun getSimpleDevMenuList(): Single<List<Any>> =
        Single.fromCallable {
            listOf<Any>(
                GatewayModel(),
                EndpointModel(),
                AnalyticsModel(),
                ResetModel(),
                TestChatRoomModel(),
                DebugRemoteConfigMenuModel()
            )
        }

    companion object {
        private const val FIREBASE_INSTALLATIONS_ID_ERROR = "Unable to get Installation ID"
    }
}
