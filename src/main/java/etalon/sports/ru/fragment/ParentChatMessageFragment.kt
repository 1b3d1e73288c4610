/*
 * Converts a GraphQL chat-message fragment between Apollo's response reader and writer and a
 * Kotlin data class. Each companion's FIELDS array sets the field order. `invoke` reads by index
 * in that order, and `marshaller` writes by the same indices, so the array, reader and writer must
 * change together. The nested `User` reads its `__typename`, then hands the same reader to
 * `Fragments`, which builds the embedded `UserFragment`. `QUERY_DOCUMENT` holds the matching
 * GraphQL text.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class ParentChatMessageFragment(
  val __typename: String,
  val id: String,
  val chatId: String,
  val ctime: String,
  val text: String,
  val user: User,
  val isEdited: Boolean,
  val isDeleted: Boolean
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // `id` and `chatId` are declared with `forCustomType` and `CustomScalarType.ID` at indices 1
    // and 2, so they are written with `writeCustom`. The cast only holds while those indices keep
    // custom-type entries.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, chatId)
    writer.writeString(FIELDS[3], ctime)
    writer.writeString(FIELDS[4], text)
    // The user object is written through its own marshaller, so its fields nest under the `user`
    // key.
    writer.writeObject(FIELDS[5], user.marshaller())
    writer.writeBoolean(FIELDS[6], isEdited)
    writer.writeBoolean(FIELDS[7], isDeleted)
  }

  companion object {
    /**
     * Every entry passes `false` for nullability, which matches the `!!` reads in `invoke`.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        ResponseField.forCustomType("chatId", "chatId", null, false,
            CustomScalarType.ID, null),
        ResponseField.forString("ctime", "ctime", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forObject("user", "user", null, false, null),
        ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
        ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
    )

    val QUERY_DOCUMENT : String = "fragment ParentChatMessageFragment on ChatMessage {\n" +
        "  __typename\n" +
        "  id\n" +
        "  chatId\n" +
        "  ctime\n" +
        "  text\n" +
        "  user {\n" +
        "    __typename\n" +
        "    ...UserFragment\n" +
        "  }\n" +
        "  isEdited\n" +
        "  isDeleted\n" +
        "}"

    operator fun invoke(reader: ResponseReader): ParentChatMessageFragment = reader.run {
      // Each `!!` turns an absent value into a NullPointerException, so a response missing any
      // field fails the whole parse instead of giving a partial object.
      val __typename = readString(FIELDS[0])!!
      val id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val chatId = readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
      val ctime = readString(FIELDS[3])!!
      val text = readString(FIELDS[4])!!
      // The lambda's reader is scoped to the nested `user` object, not to the message.
      val user = readObject<User>(FIELDS[5]) { reader ->
        User(reader)
      }!!
      val isEdited = readBoolean(FIELDS[6])!!
      val isDeleted = readBoolean(FIELDS[7])!!
      ParentChatMessageFragment(
          __typename = __typename,
          id = id,
          chatId = chatId,
          ctime = ctime,
          text = text,
          user = user,
          isEdited = isEdited,
          isDeleted = isDeleted
      )
    }
  }

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Beyond `__typename`, the user's fields come from `UserFragment`'s marshaller, written into
      // this same writer.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): User = reader.run {
        val __typename = readString(FIELDS[0])!!
        // `Fragments` gets the user-level reader, so `UserFragment` reads its fields directly from
        // the `user` object.
        val fragments = reader.run {
          Fragments(reader)
        }
        User(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null result from `readFragment` throws here because of the `!!`, so every user must
          // carry the full `UserFragment` data.
          val userFragment = readFragment<UserFragment>(FIELDS[0]) { reader ->
            UserFragment(reader)
          }!!
          Fragments(
              userFragment = userFragment
          )
        }
      }
    }
  }
}
