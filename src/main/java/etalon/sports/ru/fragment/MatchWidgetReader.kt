package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested matchWidget object of a BookmakerFragment.
internal object MatchWidgetReader : (ResponseReader) -> BookmakerFragment.MatchWidget {
    /**
     * A function object, so readObject can take it as the nested reader. It delegates to
     * MatchWidget.invoke.
     */
    override operator fun invoke(reader: ResponseReader): BookmakerFragment.MatchWidget = BookmakerFragment.MatchWidget.invoke(reader)
}
