/*
 * Defines a GraphQL query with no variables that fetches a list of chatrooms and turns the JSON
 * response into nested Kotlin data classes. Parsing goes from parse through
 * SimpleOperationResponseParser to the mapper returned by responseFieldMapper. DataFieldMapper
 * hands off to Data.DataMapper, which reads each list item with Chatroom.ChatroomMapper; that
 * mapper reads __typename and passes the same reader to Fragments.FragmentsMapper for the
 * ChatroomFragment fields. The marshallers take the reverse path into a writer, and request bodies
 * are built from the minified document, the operation ID and the empty variables held in the
 * companion object.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatroomFragment
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Takes no constructor arguments and is not a data class, so every instance sends the same request
 * and instances are equal only by identity.
 */
class ChatroomsQuery() : Query<ChatroomsQuery.Data, ChatroomsQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the ByteString overloads reuse the
   * BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, as the overload below it does.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, so the body carries the full
   * query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * With autoPersistQueries true and withQueryDocument false, the body leaves out the text and the
   * server must find the query by OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The query text declares no $ parameters, so there is nothing to send.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

  /**
   * chatrooms is null when the response has no value for it, and any single element may also be
   * null.
   */
  data class Data(
    val chatrooms: List<Chatroom?>?
  ) : Operation.Data {
    // A null element is written as writeObject(null), so list positions match the parsed list.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(FIELDS[0], chatrooms) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object DataMapper {
      /**
       * The true argument marks the list as nullable. The null arguments mean the field takes no
       * arguments and has no conditions.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("chatrooms", "chatrooms", null, true, null)
      )

      /**
       * readList runs the lambda once per element, and readObject gives each element its own
       * nested reader.
       */
      fun map(reader: ResponseReader): Data = Data(
          chatrooms = reader.readList(FIELDS[0]) { it.readObject { Chatroom.ChatroomMapper.map(it) }
            }
      )
    }
  }

  data class Chatroom(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * __typename is written first. The fragment's fields then go into the same writer, so they sit
     * in the same JSON object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object ChatroomMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Chatroom {
        // The field is declared non-nullable, so a missing __typename makes the !! throw a
        // NullPointerException.
        val __typename = reader.readString(FIELDS[0])!!
        // This passes the same reader, not a nested one, because the fragment's fields are
        // siblings of __typename.
        val fragments = Fragments.FragmentsMapper.map(reader)
        return Chatroom(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class Fragments(
      val chatroomFragment: ChatroomFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(chatroomFragment.marshaller())
      }

      companion object FragmentsMapper {
        /**
         * A null condition list means the fragment is read whatever __typename the object carries.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // If readFragment returns null, the !! throws, so a Chatroom always holds a
          // ChatroomFragment.
          val chatroomFragment = reader.readFragment(FIELDS[0]) { reader ->
            ChatroomFragment.map(reader)
          }!!
          return Fragments(
              chatroomFragment = chatroomFragment
          )
        }
      }
    }
  }

  /**
   * Wraps DataMapper in a ResponseFieldMapper object for responseFieldMapper to return.
   */
  class DataFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data.DataMapper.map(responseReader)
  }

  companion object ChatroomsQueryCompanion {
    /**
     * Sent as the query's identifier when the request body is composed.
     */
    const val OPERATION_ID: String =
        "51d82a3ed0be7512a72510c4f11a0f5172285e5275ac1c4db8fef46a68898379"

    /**
     * trimMargin first strips the leading '|' margins, then minify compacts the whitespace. Every
     * fragment reachable from ChatroomFragment is included, because the server needs a definition
     * for each spread. messages is requested with limit: 1.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
            |query ChatroomsQuery {
            |  chatrooms {
            |    __typename
            |    ...ChatroomFragment
            |  }
            |}
            |fragment ChatroomFragment on Chatroom {
            |  __typename
            |  id
            |  title
            |  pin
            |  messages(limit: 1) {
            |    __typename
            |    list {
            |      __typename
            |      ...ChatMessageFragment
            |    }
            |  }
            |}
            |fragment ChatMessageFragment on ChatMessage {
            |  __typename
            |  id
            |  chatId
            |  ctime
            |  text
            |  likesCount
            |  userReaction
            |  room {
            |    __typename
            |    title
            |  }
            |  user {
            |    __typename
            |    ...UserFragment
            |  }
            |  parentMessage {
            |    __typename
            |    ...ParentChatMessageFragment
            |  }
            |  isEdited
            |  isDeleted
            |}
            |fragment UserFragment on User {
            |  __typename
            |  id
            |  name
            |  avatar {
            |    __typename
            |    main
            |  }
            |  roles {
            |    __typename
            |    ID
            |  }
            |  daysRegistered
            |  banned {
            |    __typename
            |    type
            |    value {
            |      __typename
            |      ... on TemporaryUserBan {
            |        until
            |      }
            |      ... on PermanentUserBan {
            |        type
            |      }
            |    }
            |  }
            |  bio
            |  rating {
            |    __typename
            |    rating
            |    position
            |  }
            |  location {
            |    __typename
            |    ... UserLocationFragment
            |  }
            |}
            |fragment UserLocationFragment on UserLocation {
            |  __typename
            |  country {
            |    __typename
            |    ... CountryFragment
            |  }
            |  city
            |}
            |fragment CountryFragment on statCountry {
            |  __typename
            |  name
            |  code
            |  iso2
            |  actual
            |  picture(productType: TRIBUNA, format: PNG) {
            |    __typename
            |    main
            |    metaInfo {
            |      __typename
            |      width
            |      height
            |      size
            |    }
            |  }
            |}
            |fragment ParentChatMessageFragment on ChatMessage {
            |  __typename
            |  id
            |  chatId
            |  ctime
            |  text
            |  user {
            |    __typename
            |    ...UserFragment
            |  }
            |  isEdited
            |  isDeleted
            |}
        """.trimMargin()
    )

    /**
     * Returned by name() so that callers can tell this operation apart by name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChatroomsQuery"
    }
  }
}
