/*
 * Converts a chat message in a GraphQL response to and from a typed Kotlin object, using Apollo's
 * reader and writer interfaces. The companion's map reads a ResponseReader field by field into a
 * ChatMessageFragment, and marshaller writes the same fields back. The nested Room, User and
 * ParentMessage types repeat this pattern for their own objects. Each type has a private
 * RESPONSE_FIELDS array, and both directions find fields by their position in it, so reads, writes
 * and the array must stay in the same order.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ReactionType

/**
 * room and parentMessage are the only nullable object fields, which matches the true optional flag
 * in their ResponseField entries; user must always be present.
 */
data class ChatMessageFragment(
  val __typename: String,
  val id: kotlin.String,
  val chatId: kotlin.String,
  val ctime: kotlin.String,
  val text: kotlin.String,
  val likesCount: kotlin.Int,
  val userReaction: ReactionType,
  val room: Room?,
  val user: User,
  val parentMessage: ParentMessage?,
  val isEdited: kotlin.Boolean,
  val isDeleted: kotlin.Boolean
) {
  /**
   * The lambda runs only when the returned marshaller is given a writer. Each value is paired with
   * the RESPONSE_FIELDS index that map reads it from, so adding a field means updating the array,
   * map and this block together.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because the array is typed as plain ResponseField, and writeCustom takes
    // a CustomTypeField so it can apply the ID scalar; an index that points at a different field
    // type throws ClassCastException at runtime.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, chatId)
    writer.writeString(RESPONSE_FIELDS[3], ctime)
    writer.writeString(RESPONSE_FIELDS[4], text)
    writer.writeInt(RESPONSE_FIELDS[5], likesCount)
    // The enum is written as its raw string, and map converts it back through
    // ReactionType.safeValueOf.
    writer.writeString(RESPONSE_FIELDS[6], userReaction.rawValue)
    // When room is null, writeObject receives null, so the optional object is written as absent.
    writer.writeObject(RESPONSE_FIELDS[7], room?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[8], user.marshaller())
    writer.writeObject(RESPONSE_FIELDS[9], parentMessage?.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[10], isEdited)
    writer.writeBoolean(RESPONSE_FIELDS[11], isDeleted)
  }

  data class Room(
    val __typename: String,
    val title: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      /**
       * Both fields are non-optional, so a missing title makes the !! throw NullPointerException,
       * which stops the enclosing map as well.
       */
      fun map(reader: ResponseReader): Room = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])!!
        Room(
          __typename = __typename,
          title = title
        )
      }
    }
  }

  data class User(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into this same writer, so UserFragment's fields end up in the user
      // object itself, as the ...UserFragment spread does.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val userFragment: UserFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(userFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * readFragment reads from the object the User reader is already on, and the lambda builds
         * a UserFragment from it; if the result is null, the !! throws.
         */
        fun map(reader: ResponseReader): Fragments = reader.run {
          val userFragment = readFragment<UserFragment>(RESPONSE_FIELDS[0]) { it.run {
            UserFragment.invoke(this)
          } }!!
          Fragments(
            userFragment = userFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): User = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragment reads fields that sit beside __typename,
        // not a child object.
        val fragments = Fragments.map(this)
        User(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Has the same shape as User but delegates to ParentChatMessageFragment. A message with no
   * parent gives null before this type is ever built.
   */
  data class ParentMessage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val parentChatMessageFragment: ParentChatMessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(parentChatMessageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments = reader.run {
          val parentChatMessageFragment =
              readFragment<ParentChatMessageFragment>(RESPONSE_FIELDS[0]) { it.run {
            ParentChatMessageFragment.invoke(this)
          } }!!
          Fragments(
            parentChatMessageFragment = parentChatMessageFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): ParentMessage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.map(this)
        ParentMessage(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * This index order is the contract for map and marshaller. For example, room at 7 and
     * parentMessage at 9 are the forObject entries marked optional, and user at 8 is not.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forCustomType("chatId", "chatId", null, false, CustomScalarType.ID, null),
      ResponseField.forString("ctime", "ctime", null, false, null),
      ResponseField.forString("text", "text", null, false, null),
      ResponseField.forInt("likesCount", "likesCount", null, false, null),
      ResponseField.forEnum("userReaction", "userReaction", null, false, null),
      ResponseField.forObject("room", "room", null, true, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forObject("parentMessage", "parentMessage", null, true, null),
      ResponseField.forBoolean("isEdited", "isEdited", null, false, null),
      ResponseField.forBoolean("isDeleted", "isDeleted", null, false, null)
    )

    /**
     * The GraphQL selection these fields come from. It spreads UserFragment and
     * ParentChatMessageFragment, so any document that includes it also needs those fragment
     * definitions.
     */
    val FRAGMENT_DEFINITION: kotlin.String = """
        fragment ChatMessageFragment on ChatMessage {
          __typename
          id
          chatId
          ctime
          text
          likesCount
          userReaction
          room {
            __typename
            title
          }
          user {
            __typename
            ...UserFragment
          }
          parentMessage {
            __typename
            ...ParentChatMessageFragment
          }
          isEdited
          isDeleted
        }
        """.trimIndent()

    /**
     * Reads fields in array order, and each !! enforces a non-null field. For "room": null,
     * readObject returns null and room stays null, but "user": null makes the user read throw
     * NullPointerException.
     */
    fun map(reader: ResponseReader): ChatMessageFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // readCustomType returns the ID scalar as the requested kotlin.String, using the same cast
      // as marshaller.
      val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val chatId = readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      val ctime = readString(RESPONSE_FIELDS[3])!!
      val text = readString(RESPONSE_FIELDS[4])!!
      val likesCount = readInt(RESPONSE_FIELDS[5])!!
      val userReaction = ReactionType.safeValueOf(readString(RESPONSE_FIELDS[6])!!)
      // There is no !! here because room is optional; the lambda maps the nested reader only when
      // a value is present.
      val room = readObject<Room>(RESPONSE_FIELDS[7]) { it.run { Room.map(this) } }
      val user = readObject<User>(RESPONSE_FIELDS[8]) { it.run { User.map(this) } }!!
      val parentMessage = readObject<ParentMessage>(RESPONSE_FIELDS[9]) { it.run { ParentMessage.map(this) } }
      val isEdited = readBoolean(RESPONSE_FIELDS[10])!!
      val isDeleted = readBoolean(RESPONSE_FIELDS[11])!!
      ChatMessageFragment(
        __typename = __typename,
        id = id,
        chatId = chatId,
        ctime = ctime,
        text = text,
        likesCount = likesCount,
        userReaction = userReaction,
        room = room,
        user = user,
        parentMessage = parentMessage,
        isEdited = isEdited,
        isDeleted = isDeleted
      )
    }
  }
}
