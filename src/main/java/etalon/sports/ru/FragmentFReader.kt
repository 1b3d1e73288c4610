/*
 * Singleton function of arity one that reads a ChatMessageFragment from an Apollo ResponseReader
 * by handing the reader to ChatMessageFragment.map and returning what it builds.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatMessageFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentFReader :
    Lambda<ChatMessageFragment>(1),
    (ResponseReader) -> ChatMessageFragment {
    override fun invoke(reader: ResponseReader):
            ChatMessageFragment {
        return ChatMessageFragment.map(reader = reader)
    }
}
