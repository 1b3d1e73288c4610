/*
 * Describes a GraphQL mutation that reports a chat message: chatId, chatMessageId and an optional
 * reason go in a single complaint input object to createChatMessageComplaint, aliased
 * createComplaint, and the server returns the complaint id. The request flows through variables(),
 * whose marshaller writes both ids as the ID custom scalar and writes reason only when its Input
 * is defined. The response flows through SimpleOperationResponseParser, responseFieldMapper,
 * Data.invoke and CreateComplaint.invoke, where id is converted through whatever adapter the
 * ScalarTypeAdapters passed to parse holds for CustomScalarType.ID. The field order in each
 * RESPONSE_FIELDS array ties its reader and marshaller together.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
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
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class CreateChatMessageComplaintMutation(
  val chatId: String,
  val chatMessageId: String,
  val reason: Input<String>
) : Mutation<CreateChatMessageComplaintMutation.Data, CreateChatMessageComplaintMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is wrapped in a Buffer so both overloads share one parser path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The defaults send the full document without persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateChatMessageComplaintMutation) return false
    if (chatId != other.chatId) return false
    if (chatMessageId != other.chatMessageId) return false
    // reason is compared as an Input wrapper, not as its inner string.
    if (reason != other.reason) return false
    return true
  }

  /**
   * Combines the three hashes with multiplier 31; for hashes 1, 2 and 3 the result is
   * (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = chatId.hashCode()
    result = 31 * result + chatMessageId.hashCode()
    result = 31 * result + reason.hashCode()
    return result
  }

  override fun toString(): String {
    return "CreateChatMessageComplaintMutation(chatId=$chatId, chatMessageId=$chatMessageId, reason=$reason)"
  }

  data class CreateComplaint(
    val __typename: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds because index 1 is built with forCustomType, and the ID adapter serializes
      // the value.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      /**
       * Giving id the type CustomScalarType.ID sends its reads and writes through the adapter
       * registered for ID, not through plain string handling.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forCustomType("id", "id", null,
              false, CustomScalarType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): CreateComplaint {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID adapter must produce a String for this typed read, and the !! rejects a missing
        // id.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return CreateComplaint(
            __typename = __typename,
            id = id
        )
      }
    }
  }

  data class Data(
    val createComplaint: CreateComplaint
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          createComplaint.marshaller())
    }

    companion object {
      /**
       * The three arguments nest under complaint as an input object, each a variable reference,
       * mirroring the document. Renaming a variable here requires the same change in
       * OPERATION_DEFINITION.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createComplaint", "createChatMessageComplaint",
                  mapOf("complaint" to mapOf("chatMessageId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "chatMessageId"
                  ),
                          "reason" to mapOf("kind" to "Variable", "variableName" to "reason"),
                          "chatId" to mapOf("kind" to "Variable", "variableName" to "chatId"))),
                  false, null)
      )

       /**
        * The !! throws if the server returns a null createComplaint.
        */
       operator fun invoke(reader: ResponseReader): Data {
        val createComplaint = reader.readObject<CreateComplaint>(RESPONSE_FIELDS[0]) { reader ->
          CreateComplaint(
              reader = reader
          )
        }!!
        return Data(
            createComplaint = createComplaint
        )
      }
    }
  }

  // Writes the operation variables into the request body; reason only when it was set.
  inner class VariablesMarshaller : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Both ids are required (ID!) and are written through the ID scalar type, not as plain
      // strings.
      writer.writeCustom("chatId", CustomScalarType.ID, chatId)
      writer.writeCustom("chatMessageId", CustomScalarType.ID, chatMessageId)
      // The document declares $reason as nullable String, so leaving the key out is valid. When
      // reason is defined, its value is written as given, even if that value is null.
      if (reason.defined) {
        writer.writeString("reason", reason.value)
      }
    }
  }

  inner class Variables : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()

    /**
     * Follows the marshaller's rules: with reason undefined the map has two keys, and with reason
     * defined it has three.
     */
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["chatId"] = chatId
      result["chatMessageId"] = chatMessageId
      if (reason.defined) {
        result["reason"] = reason.value
      }
    }
    }

  /**
   * The field is transient for JVM serialization, and Variables reads the ids and reason from this
   * instance.
   */
  @Transient
  private val variables: Operation.Variables = Variables()

  companion object {
    // ${'$'} keeps the dollar signs literal, so the variables reach the document unchanged.
    // trimMargin and minify then strip the layout.
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify(
      """mutation CreateChatMessageComplaintMutation(${'$'}chatId: ID!, ${'$'}chatMessageId: ID!, ${'$'}reason: String) {
        |  createComplaint: createChatMessageComplaint(complaint: {chatMessageId: ${'$'}chatMessageId, reason: ${'$'}reason, chatId: ${'$'}chatId}) {
        |    __typename
        |    id
        |  }
        |}""".trimMargin()
      )

    // Returned by operationId() as this document's identifier.
    val OPERATION_ID: String =
        "f0f1d714ebf254f04b072fa8783147c17d64503e94f9bc0e21e6d08995cf0117"

    // name() returns this object, and its string matches the operation name in the document.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateChatMessageComplaintMutation"
    }
  }
}
