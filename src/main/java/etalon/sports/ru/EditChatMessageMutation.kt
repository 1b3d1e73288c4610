/*
 * Builds and parses the Apollo GraphQL mutation that replaces the text of a chat message,
 * addressed by its object class, object id and message id. The constructor values become the
 * operation variables, which VariablesMarshaller writes into the request body that
 * OperationRequestBodyComposer builds, alongside QUERY_DOCUMENT or operationId depending on the
 * flags. Responses go through SimpleOperationResponseParser, which calls responseFieldMapper, and
 * reading descends Data, MessageMutations, EditText, Message, AsChatMessage and Fragments down to
 * ChatMessageFragment.map. Each nested type keeps a RESPONSE_FIELDS array whose indices its reader
 * and its marshaller both use, so the two stay in the same field order.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.GrpcStatus
import etalon.sports.ru.type.MessageType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The four constructor values are the only data this class holds; as a data class, its equality
 * and copy cover just these four, and the variables object below reads them each time it is asked.
 */
data class EditChatMessageMutation(
  val objectClass: ObjectClass,
  val objectId: String,
  val id: String,
  val text: String
) : Mutation<EditChatMessageMutation.Data, EditChatMessageMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer and delegates, so every parse overload ends in the same
   * SimpleOperationResponseParser call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so custom scalars such as ID go
   * through the default adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags passed are autoPersist false and withQueryDocument true, so this form always
   * includes the full query text in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Transient keeps this anonymous object, which captures the enclosing mutation, out of Java
   * serialization of the mutation.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new marshaller is built on every call, and it reads the mutation's properties when it runs
    // rather than copying them here.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@EditChatMessageMutation)

    // The keys must match the variable names declared in QUERY_DOCUMENT and referenced in
    // MessageMutations.RESPONSE_FIELDS; objectClass is stored as the enum itself, while the
    // marshaller writes its rawValue.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["objectClass"] = objectClass
      result["objectId"] = objectId
      result["id"] = id
      result["text"] = text
      return result
    }
  }

  /**
   * Lets the caller choose whether to send the persisted operation id and whether to include the
   * document text; the other overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * DataResponseReader holds no state, so handing out a new one per call is equivalent to sharing
   * one.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseReader()

  /**
   * A fixed identifier string that the composer can use for this operation; it is not derived from
   * QUERY_DOCUMENT at runtime.
   */
  override fun operationId(): String = "8cf488317c3c2efa39670ba740168b85314533cecea3b3cf984d6e29af32b4dc"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is done.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val messageMutations: MessageMutations
  ) : Operation.Data {
    /**
     * Writes messageMutations under field index 0, the same entry that invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], messageMutations.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "messageMutations", "messageMutations",
            null, false, null)
      )

      /**
       * Entry point of response reading, called through DataResponseReader.map.
       */
      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, and the !! throws NullPointerException if the reader
        // still returns null.
        val messageMutations = reader.readObject(RESPONSE_FIELDS[0]) {
          MessageMutations.invoke(it)
        }!!

        return Data(
          messageMutations = messageMutations
        )
      }
    }
  }

  data class MessageMutations(
    val __typename: String,
    val editText: EditText
  ) {
    /**
     * Writes fields in the same index order as invoke reads them: __typename at 0, editText at 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], editText.marshaller())
    }

    companion object {
      // The editText arguments refer to the operation variables by name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forObject("editText", "editText", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "message" to mapOf<String, Any>(
                      "objectClass" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "objectClass"
                        ),
                      "objectId" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "objectId"
                        ),
                      "id" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "id"
                        )
                    ),
                  "text" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "text"
                    )
                )
            ), false, null)
      )

      operator fun invoke(reader: ResponseReader): MessageMutations {
        // A missing __typename fails here with NullPointerException rather than producing a
        // partial object.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val editText = reader.readObject(RESPONSE_FIELDS[1]) {
          EditText.invoke(it)
        }!!

        return MessageMutations(
          __typename = typename,
          editText = editText
        )
      }
    }
  }

  /**
   * Result of the edit: status is required, while error, messageType and message are optional,
   * matching the true optional flags in RESPONSE_FIELDS.
   */
  data class EditText(
    val __typename: String,
    val status: GrpcStatus,
    val error: String?,
    val messageType: MessageType?,
    val message: Message?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enum values are written back as their rawValue strings, the same form in which they are
      // read.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], error)
      writer.writeString(RESPONSE_FIELDS[3], messageType?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], message?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forEnum("status", "status", null,
            false, null),
        ResponseField.forString("error", "error", null, true,
            null),
        ResponseField.forEnum("messageType", "messageType",
            null, true, null),
        ResponseField.forObject("message", "message", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): EditText {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // status is read as a plain string, forced non-null, and then converted with
        // GrpcStatus.fromRawValue.
        val status = reader.readString(RESPONSE_FIELDS[1])!!.let { GrpcStatus.fromRawValue(it) }
        val error = reader.readString(RESPONSE_FIELDS[2])
        // A null messageType stays null; a present one is converted with MessageType.safeValueOf.
        val messageType = reader.readString(RESPONSE_FIELDS[3])?.let { MessageType.safeValueOf(it) }
        // No !! here, so a null message yields a null property instead of an exception.
        val message = reader.readObject(RESPONSE_FIELDS[4]) {
          Message.invoke(it)
        }

        return EditText(
          __typename = typename,
          status = status,
          error = error,
          messageType = messageType,
          message = message
        )
      }
    }
  }

  /**
   * Wraps the returned message; asChatMessage carries data only when the type condition on
   * ChatMessage matches.
   */
  data class Message(
    val __typename: String,
    val asChatMessage: AsChatMessage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When asChatMessage is null, null is passed to writeFragment.
      writer.writeFragment(asChatMessage?.marshaller())
    }

    companion object {
      // The second field is read only when the message is a ChatMessage
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage"))))
      )

      operator fun invoke(reader: ResponseReader): Message {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null fragment result leaves asChatMessage null, whereas Fragments.invoke treats its
        // own fragment as required.
        val asChatMessage = reader.readFragment(RESPONSE_FIELDS[1]) {
          AsChatMessage.invoke(it)
        }

        return Message(
          __typename = typename,
          asChatMessage = asChatMessage
        )
      }
    }
  }

  data class AsChatMessage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment fields into the same writer, so they appear at one
     * level rather than as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("__typename", "__typename",
            null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsChatMessage {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, because the ChatMessageFragment fields sit
        // directly inside the message object.
        val fragments = Fragments.invoke(reader)

        return AsChatMessage(
          __typename = typename,
          fragments = fragments
        )
      }
    }

    /**
     * Groups the named fragments spread into the ChatMessage branch; here that is just
     * ChatMessageFragment.
     */
    data class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(chatMessageFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field with no conditions, so readFragment applies it regardless of the
         * typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename",
              "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws NullPointerException if readFragment returns null for the fragment.
          val chatMessageFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
            ChatMessageFragment.map(it)
          }!!

          return Fragments(
            chatMessageFragment = chatMessageFragment
          )
        }
      }
    }
  }

  private class DataResponseReader : ResponseFieldMapper<Data> {
    /**
     * Adapts Data.invoke to the ResponseFieldMapper interface that the parser calls.
     */
    override fun map(reader: ResponseReader): Data = Data.invoke(reader)
  }

  // Writes the operation variables into the request
  private class VariablesMarshaller(
    private val mutation: EditChatMessageMutation
  ) : InputFieldMarshaller {
    /**
     * objectClass goes out as its rawValue string and the two ids through the ID custom scalar
     * adapter; the names written must equal the $ variables in QUERY_DOCUMENT.
     */
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("objectClass", mutation.objectClass.rawValue)
      writer.writeCustom("objectId", CustomScalarType.ID, mutation.objectId)
      writer.writeCustom("id", CustomScalarType.ID, mutation.id)
      writer.writeString("text", mutation.text)
    }
  }

  companion object {
    /**
     * Built once when the companion object is initialised; ${'$'} puts a literal dollar sign into
     * the raw string, trimMargin strips the leading bars, and the minifier then shortens the text
     * before it is sent as the document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation EditChatMessage(${'$'}objectClass: ObjectClass!, ${'$'}objectId: ID!, ${'$'}id: ID!, ${'$'}text: String!) {
      |  messageMutations {
      |    __typename
      |    editText(input: {message: {objectClass: ${'$'}objectClass, objectId: ${'$'}objectId, id: ${'$'}id}, text: ${'$'}text}) {
      |      __typename
      |      status
      |      error
      |      messageType
      |      message {
      |        __typename
      |        ... on ChatMessage {
      |          ...ChatMessageFragment
      |        }
      |      }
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
     * The name returned must match the operation name EditChatMessage declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EditChatMessage"
    }
  }
}
