/*
 * Singleton function of arity one that passes an Apollo ResponseReader to CommentFragment.invoke
 * and returns the CommentFragment it builds, just as FragmentJReader does.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.CommentFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentJNestedReader :
    Lambda<CommentFragment>(1),
    (ResponseReader) -> CommentFragment {
    override fun invoke(reader: ResponseReader):
            CommentFragment {
        return CommentFragment.invoke(reader = reader)
    }
}
