/*
 * Builds a MatchFragments.Events from a ResponseReader, handing the reader unchanged to the Events
 * constructor.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentReaderMapper34 : Function1<ResponseReader, MatchFragments.Events> {
    override fun invoke(reader: ResponseReader): MatchFragments.Events =
        MatchFragments.Events(reader)
}
