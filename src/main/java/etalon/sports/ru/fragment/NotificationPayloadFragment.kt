/*
 * Holds one notification payload from a GraphQL response and can write it back out. The
 * companion's map builds an instance from a ResponseReader, and marshaller writes the same values
 * to a writer. Both index the shared FIELDS array, so its order must match in both.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class NotificationPayloadFragment(
  val __typename: String,
  val title: String,
  val body: String?,
  val objectClass: String,
  val objectId: String
) {
  /**
   * Fields are written in FIELDS order, and body may be written as null because its field is
   * declared optional.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    writer.writeString(FIELDS[1], title)
    writer.writeString(FIELDS[2], body)
    writer.writeString(FIELDS[3], objectClass)
    // objectId is written through writeCustom with the ID scalar, not writeString, so this cast
    // depends on index 4 staying a forCustomType entry.
    writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, objectId)
  }

  companion object {
    private const val QUERY_DOCUMENT: String = "fragment NotificationPayloadFragment on GuideMessagePayload {\n" +
        "  __typename\n" +
        "  title\n" +
        "  body\n" +
        "  objectClass\n" +
        "  objectId\n" +
        "}"

    /**
     * Index order is the contract for map and marshaller: 0 __typename, 1 title, 2 body, 3
     * objectClass, 4 objectId.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("body", "body", null, true, null),
        ResponseField.forString("objectClass", "objectClass", null, false, null),
        ResponseField.forCustomType("objectId", "objectId", null, false,
            CustomScalarType.ID, null)
    )

    fun map(reader: ResponseReader): NotificationPayloadFragment {
      // Each !! throws a NullPointerException if a non-optional field comes back null; only body
      // skips it.
      val __typename = reader.readString(FIELDS[0])!!
      val title = reader.readString(FIELDS[1])!!
      val body = reader.readString(FIELDS[2])
      val objectClass = reader.readString(FIELDS[3])!!
      val objectId = reader.readCustomType<String>(FIELDS[4] as ResponseField.CustomTypeField)!!
      return NotificationPayloadFragment(
          __typename,
          title,
          body,
          objectClass,
          objectId
      )
    }
  }
}
