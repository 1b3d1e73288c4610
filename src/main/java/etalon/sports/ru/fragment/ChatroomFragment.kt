/*
 * Apollo model of a chat room fragment. map builds it from a ResponseReader field by field using
 * the FIELDS descriptors, and marshaller writes the same fields back. Messages and Message follow
 * the same pattern, and each Message carries its content as a ChatMessageFragment spread. Non-null
 * fields are read with !!, so a response that lacks one throws during map, while messages, its
 * list and that list's elements may be null.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

/**
 * A chat room (fragment ChatroomFragment on Chatroom): its title, whether it is pinned, and its
 * last message (messages(limit: 1)).
 */
data class ChatroomFragment(
  val __typename: String,
  val id: String,
  val title: String,
  val pin: Boolean,
  val messages: Messages?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // id is an ID custom scalar, so it is written through writeCustom with FIELDS[1] cast to
    // CustomTypeField.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(FIELDS[2], title)
    writer.writeBoolean(FIELDS[3], pin)
    writer.writeObject(FIELDS[4], messages?.marshaller())
  }

  data class Messages(val __typename: String, val list: List<Message?>?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Each element is written as an object. A null element passes a null marshaller, and a null
      // list skips the forEach.
      writer.writeList(LIST, list) { items, itemWriter -> items?.forEach { itemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * A nullable list named list, with no arguments.
       */
      private val LIST = ResponseField.forList("list", "list", null, true, null)

      fun map(reader: ResponseReader) = Messages(
        reader.readString(FIELDS[0])!!,
        reader.readList(LIST) { item -> item.readObject { Message.map(it) } }
      )
    }
  }

  data class Message(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeFragment(fragments.chatMessageFragment.marshaller())
    }

    data class Fragments(val chatMessageFragment: ChatMessageFragment)

    companion object {
      /**
       * A fragment field keyed on __typename. readFragment hands the reader to
       * ChatMessageFragment.map, and !! throws if the spread is missing.
       */
      private val SPREAD = ResponseField.forFragment("__typename", "__typename", null)

      fun map(reader: ResponseReader) = Message(
        reader.readString(FIELDS[0])!!,
        Fragments(reader.readFragment(SPREAD) { ChatMessageFragment.map(it) }!!)
      )
    }
  }

  companion object {
    /**
     * map and marshaller address descriptors by index, so the order here is fixed. The messages
     * object is requested with the argument limit = 1.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forBoolean("pin", "pin", null, false, null),
      ResponseField.forObject("messages", "messages", mapOf("limit" to 1), true, null)
    )

    fun map(reader: ResponseReader): ChatroomFragment = ChatroomFragment(
      __typename = reader.readString(FIELDS[0])!!,
      id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
      title = reader.readString(FIELDS[2])!!,
      pin = reader.readBoolean(FIELDS[3])!!,
      messages = reader.readObject(FIELDS[4]) { Messages.map(it) }
    )
  }
}
