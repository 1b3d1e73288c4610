/*
 * Singleton function of arity one that builds a UserFragment from an Apollo ResponseReader by
 * passing the reader to UserFragment.invoke.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.UserFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentW0Reader :
    Lambda<UserFragment>(1),
    (ResponseReader) -> UserFragment {
    override fun invoke(reader: ResponseReader):
            UserFragment {
        return UserFragment.invoke(reader = reader)
    }
}
