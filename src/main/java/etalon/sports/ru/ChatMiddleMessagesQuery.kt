/*
 * Carries the arguments for fetching chat messages on both sides of one message, and turns the
 * server's JSON reply into typed objects. A caller builds the query from its five arguments.
 * composeRequestBody sends the minified QUERY_DOCUMENT together with the values written by the
 * marshaller in variables. parse runs the reply through responseFieldMapper, which walks Data,
 * ChatMessagesMiddle, ListItem and Fragments in that order, each reading its own RESPONSE_FIELDS.
 * The variable names in valueMap, the marshaller, Data's argument maps and the $-names in the
 * document must all agree, and each nested type has a marshaller that writes the same shape back
 * out.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.type.ChatObjectClass
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Запрос пачки сообщений чата вокруг указанного сообщения.
 *
 * @property chatId идентификатор чата
 * @property messageId идентификатор сообщения, вокруг которого запрашивается пачка
 * @property afterCount количество сообщений после указанного сообщения
 * @property beforeCount количество сообщений до указанного сообщения
 * @property objectClass класс объекта чата
 */
data class ChatMiddleMessagesQuery(
  val chatId: String,
  val messageId: String,
  val afterCount: Int,
  val beforeCount: Int,
  val objectClass: ChatObjectClass
) : Query<ChatMiddleMessagesQuery.Data, ChatMiddleMessagesQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer, so both byte-based forms end in the BufferedSource
   * parser above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalars get
   * only the default mappings.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true to the composer, so by default the
   * body carries the full query text rather than relying on OPERATION_ID alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to use persisted queries and whether to include the document
   * text, for example to send only the id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The parser calls this with the top-level reader; every level below Data is reached only
   * through the nested read functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same object on every call; its valueMap and marshaller read the query's properties
   * each time they are asked for.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * The parsed Data is returned unchanged, including when it is null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds objectClass as the enum itself, while the marshaller below writes its rawValue. The
    // keys must match the variable names in QUERY_DOCUMENT and in Data's argument maps.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["chatId"] = chatId

      this["messageId"] = messageId

      this["afterCount"] = afterCount

      this["beforeCount"] = beforeCount

      this["objectClass"] = objectClass
    }

    // Writes the JSON variables object. For example, chatId "7", messageId "42", beforeCount 10
    // and afterCount 5 ask, per the class doc, for ten messages before message 42 and five after
    // it.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("chatId", CustomScalarType.ID, chatId)
      writer.writeCustom("messageId", CustomScalarType.ID, messageId)
      writer.writeInt("afterCount", afterCount)
      writer.writeInt("beforeCount", beforeCount)
      // The enum is sent as its rawValue string, not its Kotlin name.
      writer.writeString("objectClass", objectClass.rawValue)
    }
  }

  /**
   * Top of the response tree. chatMessagesMiddle is not nullable, so a reply without it cannot
   * build Data.
   */
  data class Data(
    val chatMessagesMiddle: ChatMessagesMiddle
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], chatMessagesMiddle.marshaller())
    }

    companion object {
      /**
       * The single field is declared non-null by the false flag, and its arguments point to the
       * operation's variables by kind Variable. The query's objectId and middleId map to chatId
       * and messageId, so renaming a variable means changing it here too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("chatMessagesMiddle", "chatMessagesMiddle", mapOf<String, Any?>(
          "objectId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "chatId"
          ),
          "middleId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "messageId"
          ),
          "afterCount" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "afterCount"
          ),
          "beforeCount" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "beforeCount"
          ),
          "objectClass" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "objectClass"
          )
        ), false, null)
      )

      fun read(reader: ResponseReader): Data {
        // The !! throws NullPointerException if the reader yields null for this field.
        val chatMessagesMiddle = reader.readObject<ChatMessagesMiddle>(RESPONSE_FIELDS[0]) { reader ->
          ChatMessagesMiddle.read(reader)
        }!!

        return Data(chatMessagesMiddle = chatMessagesMiddle)
      }
    }
  }

  /**
   * list may be null and may also contain null entries, matching its nullable declaration in
   * RESPONSE_FIELDS.
   */
  data class ChatMessagesMiddle(
    val __typename: String,
    val list: List<ListItem?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and each null item is written as a null object, so item
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], list) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("list", "list", null, true, null)
      )

      fun read(reader: ResponseReader): ChatMessagesMiddle {
        // __typename is required; the !! throws if the reply lacks it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each element is read as a nested object; a null list in the reply stays null rather than
        // becoming empty.
        val list = reader.readList<ListItem>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ListItem> { reader ->
            ListItem.read(reader)
          }
        }

        return ChatMessagesMiddle(__typename = __typename, list = list)
      }
    }
  }

  /**
   * One message of the batch. The fragment's fields sit in the same JSON object as __typename, not
   * under a separate key.
   */
  data class ListItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into this same writer, flattening them back beside
      // __typename.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "List(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun read(reader: ResponseReader): ListItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so it sees the fields of this same object.
        val fragments = Fragments.read(reader)

        return ListItem(__typename = __typename, fragments = fragments)
      }
    }

    data class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(chatMessageFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field is keyed by __typename. ChatMessageFragment.map reads the fragment's
         * fields from this reader, and the !! throws if no fragment is produced.
         */
        fun read(reader: ResponseReader): Fragments {
          val chatMessageFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ChatMessageFragment.map(reader)
          }!!

          return Fragments(chatMessageFragment = chatMessageFragment)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f03c7dab60b7ca5ec5178aa796c3eeee276c3d421815197d6583253542e972f2"

    /**
     * trimMargin strips the leading | margins, ${'$'} yields a literal $ inside the raw string,
     * and the minifier then compacts the text. Every fragment spread, including the nested
     * UserFragment, UserLocationFragment, CountryFragment and ParentChatMessageFragment, needs its
     * definition inside this same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ChatMiddleMessages(${'$'}chatId: ID!, ${'$'}messageId: ID!, ${'$'}afterCount: Int!, ${'$'}beforeCount: Int!, ${'$'}objectClass: ChatObjectClass!) {
          |  chatMessagesMiddle(objectId: ${'$'}chatId, middleId: ${'$'}messageId, afterCount: ${'$'}afterCount, beforeCount: ${'$'}beforeCount, objectClass: ${'$'}objectClass) {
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
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChatMiddleMessages"
    }
  }
}
