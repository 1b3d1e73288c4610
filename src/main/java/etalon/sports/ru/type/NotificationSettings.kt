/*
 * Apollo input object holding every push preference as a required field; the marshaller writes all
 * of them on each send.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The device's push settings, sent by NotificationSettingsMutation.
 */
data class NotificationSettings(
    val isNotifyAboutNews: Boolean,
    val isNotifyAboutGoals: Boolean,
    val isNotifyAboutCards: Boolean,
    val isNotifyAboutResult: Boolean,
    val isNotifyAboutMatchStart: Boolean,
    val isNotifyAboutChatReplies: Boolean,
    val timeZoneOffsetHours: Int,
    val isNotifyNightMode: Boolean,
    val notifyMatchAnnouncement: Int,
    val isNotifyAboutSubstitutions: Boolean
) : InputType {
    /**
     * Fields are written unconditionally, so the mutation always carries all ten values and none
     * can be left out.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeBoolean("isNotifyAboutNews", isNotifyAboutNews)
        writer.writeBoolean("isNotifyAboutGoals", isNotifyAboutGoals)
        writer.writeBoolean("isNotifyAboutCards", isNotifyAboutCards)
        writer.writeBoolean("isNotifyAboutResult", isNotifyAboutResult)
        writer.writeBoolean("isNotifyAboutMatchStart", isNotifyAboutMatchStart)
        writer.writeBoolean("isNotifyAboutChatReplies", isNotifyAboutChatReplies)
        // The two Int fields go through writeInt and the eight flags through writeBoolean,
        // following the Kotlin types; the server's input types for these names must match.
        writer.writeInt("timeZoneOffsetHours", timeZoneOffsetHours)
        writer.writeBoolean("isNotifyNightMode", isNotifyNightMode)
        writer.writeInt("notifyMatchAnnouncement", notifyMatchAnnouncement)
        writer.writeBoolean("isNotifyAboutSubstitutions", isNotifyAboutSubstitutions)
    }
}
