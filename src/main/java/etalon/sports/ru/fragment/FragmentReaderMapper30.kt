/*
 * Creates a MatchFragments.Venue by passing the ResponseReader straight to the Venue constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper30 : Function1<ResponseReader, MatchFragments.Venue> {
    override fun invoke(reader: ResponseReader): MatchFragments.Venue =
        MatchFragments.Venue(reader)
}
