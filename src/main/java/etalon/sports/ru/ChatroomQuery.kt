/*
 * Describes the GraphQL query that fetches one chat room by id for Apollo, and turns the reply
 * into Data, then Chatroom, then ChatroomFragment. The chatId variable goes out through the ID
 * custom scalar adapter. The sent document is this query followed by the fragment definitions
 * copied out of ChatroomsQuery's document. The operation id is a hash of that full text, so
 * editing either document changes the id too.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import etalon.sports.ru.fragment.ChatroomFragment
import etalon.sports.ru.type.CustomScalarType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * One chat room by its id (ChatRepository.getChatRoom): the chatroom field, read as ChatroomFragment.
 */
data class ChatroomQuery(val chatId: String) : Query<ChatroomQuery.Data, ChatroomQuery.Data, Operation.Variables> {
  /**
   * Only this overload parses. The other three wrap a ByteString in a Buffer and/or fill in the
   * default scalar adapters, then land here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Fixed to no auto-persist and with the document, so the full query text always goes in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw and wrapped data types are the same class, so the data passes through as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.map(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * The anonymous object reads chatId from this instance each time it is asked, so it never holds
   * a copy of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $chatId name in the document and the variableName in Data's FIELDS
    // argument map.
    override fun valueMap(): Map<String, Any> = mapOf("chatId" to chatId)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("chatId", CustomScalarType.ID, chatId)
    }
  }

  /**
   * chatroom is null when the server returns null for the requested id.
   */
  data class Data(val chatroom: Chatroom?) : Operation.Data {
    /**
     * With no room, writeObject gets a null marshaller and writes the field as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], chatroom?.marshaller())
    }

    companion object {
      /**
       * The "id" argument is bound by name to the chatId variable, and the true flag marks the
       * field as optional.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("chatroom", "chatroom", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "chatId")), true, null)
      )

      /**
       * readObject runs Chatroom.map only on a non-null object, which leaves chatroom null
       * otherwise.
       */
      fun map(reader: ResponseReader): Data = Data(reader.readObject(FIELDS[0]) { Chatroom.map(it) })
    }
  }

  /**
   * The chatroom object, carrying ChatroomFragment.
   */
  data class Chatroom(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields go flat into the same object as __typename, just as map reads them.
      writer.writeFragment(fragments.chatroomFragment.marshaller())
    }

    data class Fragments(val chatroomFragment: ChatroomFragment)

    companion object {
      /**
       * The fragment entry has no type condition, so it is read for every typename.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Reads fields in FIELDS order. A missing __typename or a null fragment result throws
       * NullPointerException instead of giving a partial Chatroom.
       */
      fun map(reader: ResponseReader) = Chatroom(
        reader.readString(FIELDS[0])!!,
        Fragments(reader.readFragment(FIELDS[1]) { ChatroomFragment.map(it) }!!)
      )
    }
  }

  /**
   * QUERY_DOCUMENT keeps only the text after the first "} } " in ChatroomsQuery's minified
   * document, so that text must close its own operation there for only fragment definitions to
   * follow.
   */
  companion object {
    /** The document, with the fragment definitions ChatroomsQuery sends. */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query Chatroom(${'$'}chatId: ID!) {
      |  chatroom(id: ${'$'}chatId) {
      |    __typename
      |    ...ChatroomFragment
      |  }
      |}
      """.trimMargin()
    ) + " " + ChatroomsQuery.QUERY_DOCUMENT.substringAfter("} } ")

    /** Like the generated operations, the id is the sha256 of the document. */
    private val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name written in QUERY_DOCUMENT, "query Chatroom".
      override fun name(): String = "Chatroom"
    }
  }
}
