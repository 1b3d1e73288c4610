/*
 * Describes the device and app as a GraphQL input object whose marshaller writes each property
 * under the same field name. The twelve plain fields are always written. appVersion,
 * contentExperimentGroup and allFootballPush are written only when their Input is defined, so an
 * absent one is left out of the request instead of being sent as null.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The device description sent with the push settings (NotificationSettingsMutation).
 */
data class Payload(
    val appVersion: Input<Int> = Input.absent(),
    val osName: Int,
    val osVersion: String,
    val uniqueDeviceID: String,
    val screenResolution: String,
    val pushNotificationToken: String,
    val appBundleID: String,
    val timezone: String,
    val uniqueiCloudUserID: String,
    val isAdvertsActive: Boolean,
    val isFreeVersion: Boolean,
    val deviceType: Int,
    val contentExperimentGroup: Input<ExperimentGroup> = Input.absent(),
    val advertisingIdentifier: String,
    val allFootballPush: Input<Boolean> = Input.absent()
) : InputType {
    /**
     * Fields are written in constructor order; since the plain fields have no defaults, each one
     * must be given when a Payload is built.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (appVersion.defined) writer.writeInt("appVersion", appVersion.value)
        writer.writeInt("osName", osName)
        writer.writeString("osVersion", osVersion)
        writer.writeString("uniqueDeviceID", uniqueDeviceID)
        writer.writeString("screenResolution", screenResolution)
        writer.writeString("pushNotificationToken", pushNotificationToken)
        writer.writeString("appBundleID", appBundleID)
        writer.writeString("timezone", timezone)
        writer.writeString("uniqueiCloudUserID", uniqueiCloudUserID)
        writer.writeBoolean("isAdvertsActive", isAdvertsActive)
        writer.writeBoolean("isFreeVersion", isFreeVersion)
        writer.writeInt("deviceType", deviceType)
        if (contentExperimentGroup.defined) {
            // The enum goes out as its rawValue; a defined Input that holds null writes a null
            // field through the ?. here.
            writer.writeString("contentExperimentGroup", contentExperimentGroup.value?.rawValue)
        }
        writer.writeString("advertisingIdentifier", advertisingIdentifier)
        if (allFootballPush.defined) writer.writeBoolean("allFootballPush", allFootballPush.value)
    }
}
