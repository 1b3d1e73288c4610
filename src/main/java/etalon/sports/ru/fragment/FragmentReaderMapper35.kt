package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter that passes the reader straight to the AsStatInjury constructor.
 */
internal object FragmentReaderMapper35 : Function1<ResponseReader, MatchFragments.AsStatInjury> {
    override fun invoke(reader: ResponseReader): MatchFragments.AsStatInjury =
        MatchFragments.AsStatInjury(reader)
}
