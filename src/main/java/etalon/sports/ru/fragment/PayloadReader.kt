/*
 * Wraps Payload.read as a Function1; NotificationGuideMessage.read passes it to readObject for the
 * payload field.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PayloadReader : Function1<ResponseReader, NotificationGuideMessage.Payload> {
  override fun invoke(reader: ResponseReader): NotificationGuideMessage.Payload =
      NotificationGuideMessage.Payload.read(reader)
}
