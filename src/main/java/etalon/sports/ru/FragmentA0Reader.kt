/*
 * Single-argument function object that builds a ReactFragment from an Apollo ResponseReader by
 * passing the reader to ReactFragment.fromResponse and returning the result unchanged.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ReactFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentA0Reader :
    Lambda<ReactFragment>(1),
    (ResponseReader) -> ReactFragment {
    override fun invoke(reader: ResponseReader):
            ReactFragment {
        return ReactFragment.fromResponse(reader = reader)
    }
}
