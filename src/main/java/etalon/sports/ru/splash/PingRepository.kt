/*
 * Sends the device-ping GraphQL mutation through Apollo as an Rx Single and maps the pingDevice
 * payload to a PingEntity. When the Single is subscribed, it first makes sure a random device id
 * is stored in preferences and sends analytics properties the first time that id is created.
 * GraphQL errors are handled before the data is read, and missing data fails the Single.
 */
package etalon.sports.ru.splash

import android.os.Build
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxMutate
import etalon.sports.ru.BuildConfig
import etalon.sports.ru.PingDeviceMutation
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.extension.getUtcOffsetHours
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.preference.Preferences
import io.reactivex.Single
import java.util.TimeZone
import java.util.UUID
import app.mapper2.SportModelMapper
import app.ping.model.PingEntity

class PingRepository(
    private val apolloClient: ApolloClient,
    private val mapper: SportModelMapper,
    private val analytics: Analytics,
    mainPreferences: Preferences
) {

    /**
     * Stored in preferences under "device_id"; an empty string means no id has been generated yet.
     */
    private var deviceId by mainPreferences.stringProperty("device_id", "")

    private fun ensureDeviceId() {
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()

            // Only runs in the branch where a new id was just generated.
            analytics.sendProperties()
        }
    }

    fun pingDevice(screen: String): Single<PingEntity> {
        val device = "${Build.BRAND} ${Build.MODEL}"
        val timezoneOffset = TimeZone.getDefault().getUtcOffsetHours()

        return apolloClient
            .rxMutate(PingDeviceMutation(screen, "android", BuildConfig.VERSION_NAME, device, timezoneOffset))
            .doOnSubscribe { ensureDeviceId() }
            .flatMap { response ->
                response.handleGraphQlErrors()

                val data = response.data
                if (data != null) {
                    Single.just(mapper.mapNotNull(data.pingDevice))
                } else {
                    // Data that is still null after error handling fails the Single with a
                    // NullPointerException tagged "pingDevice".
                    Single.error(NullPointerException("pingDevice"))
                }
            }
    }

}
