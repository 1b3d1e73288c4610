/*
 * Defines a GraphQL subscription with no variables that asks the server for `chat` events limited
 * to `CHAT_MESSAGE` and turns each payload into typed objects. Parsing runs down a chain: the
 * response parser calls the mapper, which calls `Data.map`, then `Chat.map`, `Room.map`, and
 * finally `Room.Fragments.map`, which hands off to `ChatroomFragment.map`. Each `marshaller` walks
 * the same chain to write the objects back out. In every companion, `map` and `marshaller` look up
 * their `FIELDS` entries by array index, so both must use the same index for each field.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import etalon.sports.ru.fragment.ChatroomFragment
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class ChatroomsSubscription : Subscription<ChatroomsSubscription.Data, ChatroomsSubscription.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio `Buffer` and passes them to the `BufferedSource` overload, so every
   * parse path ends in `SimpleOperationResponseParser.parse`.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses `ScalarTypeAdapters.DEFAULT` when the caller gives no adapters; the `ByteString` overload
   * below does the same.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes `autoPersist = false` and `withQueryDocument = true`, so this request body carries the
   * full minified query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Returns a fixed identifier stored as a constant; nothing in this class computes it from the
   * query.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * The subscription takes no arguments, so it supplies the shared empty-variables object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parser uses this mapper to build `Data`; each call returns a new stateless object that
   * only forwards to `Data.map`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  /**
   * Returns its input unchanged, because the operation's raw data type and its result type are
   * both `Data`.
   */
  override fun wrapData(
    data: Data?
  ): Data? = data

  /**
   * `chat` is non-null, and `Data.map` enforces this when it reads the response.
   */
  data class Data(
    val chat: Chat
  ) : Operation.Data {
    /**
     * Writes `chat` under the same `FIELDS[0]` descriptor that `map` reads, so the written data
     * can be read back the same way.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(FIELDS[0], chat.marshaller())
      }
    }

    companion object {
      /**
       * The descriptor carries the argument `msgType: [CHAT_MESSAGE]` to match the query text, and
       * `false` marks the field as non-optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("chat", "chat", mapOf(
            "msgType" to listOf("CHAT_MESSAGE")
        ), false, null)
      )

      fun map(reader: ResponseReader): Data = reader.run {
        // The `!!` throws `NullPointerException` when the response has no `chat` object or it is
        // null.
        val chat = reader.readObject(FIELDS[0]) { reader2 ->
          Chat.map(reader2)
        }!!
        Data(
          chat = chat
        )
      }
    }
  }

  companion object {
    private const val OPERATION_ID: String =
        "a2746edfc4c470d73ba728e10781f15fff60e5a8a8ad51834ff19fde26cf2a18"

    /**
     * `trimMargin` strips the leading `|` margins, and the minifier then compacts the text. The
     * fields and fragment names here must match what the `FIELDS` arrays and
     * `ChatroomFragment.map` expect to read.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |subscription ChatroomsSubscription {
        |  chat(msgType: [CHAT_MESSAGE]) {
        |    __typename
        |    room {
        |      __typename
        |      ...ChatroomFragment
        |    }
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
     * The returned name matches the subscription name declared in `QUERY_DOCUMENT`.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChatroomsSubscription"
    }
  }

  /**
   * Holds the room's `__typename` next to the fragment data that was parsed at the same level of
   * the response.
   */
  data class Room(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // The fragment's marshaller writes into this same writer, so its fields sit beside
        // `__typename` instead of under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val chatroomFragment: ChatroomFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(chatroomFragment.marshaller())
        }
      }

      companion object {
        /**
         * The fragment descriptor has no type conditions, so `map` always tries to read
         * `ChatroomFragment`.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments = reader.run {
          // The `!!` throws if `readFragment` returns null for the fragment.
          val chatroomFragment = reader.readFragment(FIELDS[0]) { reader2 ->
            ChatroomFragment.map(reader2)
          }!!
          Fragments(
            chatroomFragment = chatroomFragment
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads `__typename` first and then passes this same reader, not a nested one, to
       * `Fragments.map`, because the fragment's fields live in the room object itself.
       */
      fun map(reader: ResponseReader): Room = reader.run {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Room.Fragments.map(reader)
        Room(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * `room` can be null, unlike `Data.chat`; the `FIELDS` entry and the marshaller below both allow
   * for that.
   */
  data class Chat(
    val __typename: String,
    val room: Room?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        val q = FIELDS[1]
        // When `room` is null, this passes a null marshaller, and the optional `FIELDS[1]` entry
        // permits a null object.
        writer.writeObject(q, room?.marshaller())
      }
    }

    companion object {
      /**
       * The `true` argument marks `room` as optional, which matches its nullable type.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("room", "room", null, true, null)
      )

      fun map(reader: ResponseReader): Chat = reader.run {
        val __typename = reader.readString(FIELDS[0])!!
        // There is no `!!` here, so a missing or null `room` gives a `Chat` with `room = null`
        // instead of throwing.
        val room = reader.readObject(FIELDS[1]) { reader2 ->
          Room.map(reader2)
        }
        Chat(
          __typename = __typename,
          room = room
        )
      }
    }
  }
}
