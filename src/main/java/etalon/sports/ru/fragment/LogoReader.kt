package etalon.sports.ru.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the nested logo object of a MatchWidget.
internal object LogoReader : (ResponseReader) -> BookmakerFragment.Logo {
    /**
     * A function object, so readObject can take it as the nested reader. It delegates to
     * Logo.invoke.
     */
    override operator fun invoke(reader: ResponseReader): BookmakerFragment.Logo = BookmakerFragment.Logo.invoke(reader)
}
