/*
 * Wraps NotificationPayloadFragment.map as a Function1; NotificationGuideMessage's Fragments.read
 * passes it to readFragment.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationPayloadFragmentReader : Function1<ResponseReader, NotificationPayloadFragment> {
  override fun invoke(reader: ResponseReader): NotificationPayloadFragment =
      NotificationPayloadFragment.map(reader)
}
