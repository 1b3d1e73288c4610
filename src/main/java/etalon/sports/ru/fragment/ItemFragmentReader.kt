/*
 * Produces an ActivityType by calling ActivityType.invoke on the reader, so the companion's
 * parsing logic can be passed as a function value.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object ItemFragmentReader : Function1<ResponseReader, ActivityType> {
  override operator fun invoke(reader: ResponseReader): ActivityType = reader.let { ActivityType.invoke(it) }
}
