package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless object that can be used directly as a function from reader to Poll.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object OwnerMediaReader : Function1<ResponseReader, Poll> {
  override operator fun invoke(reader: ResponseReader): Poll = reader.let { Poll.invoke(it) }
}
