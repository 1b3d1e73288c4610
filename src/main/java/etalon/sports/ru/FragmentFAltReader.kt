/*
 * Single-argument function object that maps an Apollo ResponseReader to a ChatMessageFragment
 * through ChatMessageFragment.map. Its body is the same as FragmentFReader's, so both give the
 * same mapping.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatMessageFragment
import kotlin.jvm.internal.Lambda

@Suppress("NAME_SHADOWING", "unused")
internal object FragmentFAltReader :
    Lambda<ChatMessageFragment>(1),
    (ResponseReader) -> ChatMessageFragment {
    override fun invoke(reader: ResponseReader):
            ChatMessageFragment {
        return ChatMessageFragment.map(reader = reader)
    }
}
