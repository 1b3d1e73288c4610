/*
 * Singleton function of arity one that turns an Apollo ResponseReader into a BlogPostFragment by
 * calling BlogPostFragment.invoke with that reader and returning its value.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.BlogPostFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentDReader :
    Lambda<BlogPostFragment>(1),
    (ResponseReader) -> BlogPostFragment {
    override fun invoke(reader: ResponseReader):
            BlogPostFragment {
        return BlogPostFragment.invoke(response = reader)
    }
}
