/*
 * Single-argument function object that turns an Apollo ResponseReader into a CommentFragment by
 * delegating to CommentFragment.invoke and returning that result unchanged.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.CommentFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentJReader :
    Lambda<CommentFragment>(1),
    (ResponseReader) -> CommentFragment {
    override fun invoke(reader: ResponseReader):
            CommentFragment {
        return CommentFragment.invoke(reader = reader)
    }
}
