/*
 * Models a GuideMessage GraphQL fragment response and converts it both ways with Apollo's reader
 * and marshaller APIs. Reading starts in the outer read, which takes __typename, the payload
 * object and the after integer. The payload object goes through PayloadReader into Payload.read,
 * which passes the same reader to Fragments.read for the embedded NotificationPayloadFragment.
 * Marshalling walks the same tree, each level writing its fields from its own companion's FIELDS
 * array. Every field is required, so a null from the reader fails at the !! on that read.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NotificationGuideMessage(
  val __typename: String,
  val payload: Payload,
  val after: Int
) {
  /**
   * Uses the same FIELDS indexes as read, so the written shape matches what read expects.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(FIELDS[0], __typename)
    writer.writeObject(FIELDS[1], payload.marshaller())
    writer.writeInt(FIELDS[2], after)
  }

  data class Payload(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Fragment fields are written into the payload's own writer, not as a nested object,
      // matching Fragments.read using the payload's reader.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val notificationPayloadFragment: NotificationPayloadFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(notificationPayloadFragment.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename",
              null))

        fun read(reader: ResponseReader): Fragments {
          // The fragment is parsed from the same object the payload __typename came from; a null
          // result throws here.
          val notificationPayloadFragment = reader.readFragment(FIELDS[0], NotificationPayloadFragmentReader)!!
          return Fragments(notificationPayloadFragment)
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun read(reader: ResponseReader): Payload {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.read(reader)
        return Payload(__typename, fragments)
      }
    }
  }

  companion object {
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename",
          null, false, null), ResponseField.forObject("payload", "payload", null, false, null), ResponseField.forInt("after",
        "after", null, false, null))

    private val QUERY_DOCUMENT: String = "fragment NotificationGuideMessage on GuideMessage {\n"+
        "  __typename\n"+
        "  payload {\n"+
        "    __typename\n"+
        "    ...NotificationPayloadFragment\n"+
        "  }\n"+
        "  after\n"+
        "}"

    fun read(reader: ResponseReader): NotificationGuideMessage {
      val __typename = reader.readString(FIELDS[0])!!
      // PayloadReader only forwards to Payload.read, so the nested object is parsed by the code
      // above.
      val payload = reader.readObject(FIELDS[1], PayloadReader)!!
      val after = reader.readInt(FIELDS[2])!!
      return NotificationGuideMessage(__typename, payload, after)
    }
  }
}
