/*
 * Single-argument function object that produces a CommentFragment from an Apollo ResponseReader by
 * calling CommentFragment.invoke with the reader. It has the same body as FragmentJReader.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.CommentFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentJAltReader :
    Lambda<CommentFragment>(1),
    (ResponseReader) -> CommentFragment {
    override fun invoke(reader: ResponseReader):
            CommentFragment {
        return CommentFragment.invoke(reader = reader)
    }
}
