/*
 * Describes a GraphQL mutation that files a complaint with a reason: the document calls createSoup
 * with the fixed key "complaint_blog_post", passes the reason variable as its value, and aliases
 * the result as createComplaint. On the request side, variables() returns the Variables instance,
 * whose marshaller writes reason, and composeRequestBody hands this operation to
 * OperationRequestBodyComposer. On the response side, parse goes through
 * SimpleOperationResponseParser to responseFieldMapper, then Data.invoke, then
 * CreateComplaint.invoke. Each nested type reads and writes its fields in its RESPONSE_FIELDS
 * order.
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
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class CreateBlogPostComplaintMutation(
  val reason: String
) : Mutation<CreateBlogPostComplaintMutation.Data, CreateBlogPostComplaintMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer, so the ByteString overloads go through the same
   * BufferedSource parser path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With the defaults false and true, the full query document is sent and automatic persisted
   * queries are not used.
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

  /**
   * The mapper passes the root reader to Data.invoke, which reads createComplaint from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Data is both the raw and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = OPERATION_DEFINITION

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Only reason decides equality, and hashCode uses it too; the variables field is derived from
   * reason and takes no part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateBlogPostComplaintMutation) return false
    if (reason != other.reason) return false
    return true
  }

  override fun hashCode(): Int = reason.hashCode()

  override fun toString(): String = "CreateBlogPostComplaintMutation(reason=$reason)"

  data class CreateComplaint(
    val __typename: String,
    val success: Boolean,
    val message: String
  ) {
    /**
     * The indexes must match RESPONSE_FIELDS, so field 0 is __typename, 1 is success and 2 is
     * message; a reorder in one place but not the other writes values under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      /**
       * The fourth argument, false, marks each field as non-optional, which the !! reads in invoke
       * rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null,
              false, null),
          ResponseField.forBoolean("success", "success", null,
              false, null),
          ResponseField.forString("message", "message", null,
              false, null)
      )

      /**
       * Each !! throws a NullPointerException if the response lacks a field or holds null for it,
       * so a partial object never gets built.
       */
      operator fun invoke(reader: ResponseReader): CreateComplaint {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        return CreateComplaint(
            __typename = __typename,
            success = success,
            message = message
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
       * The response name createComplaint is the alias and createSoup is the server field. The
       * argument map mirrors the document, with key as a literal and value bound to the reason
       * variable, so it must change together with OPERATION_DEFINITION.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createComplaint", "createSoup",
                  mapOf("key" to "complaint_blog_post",
                      "value" to mapOf("kind" to "Variable", "variableName" to "reason")), false, null)
      )

       /**
        * readObject calls the lambda with a reader scoped to the nested object, and the !! rejects
        * a null createComplaint.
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

  // Writes the operation variables into the request body.
  inner class VariablesMarshaller : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
    // The document declares reason as String!, so it is always written.
    writer.writeString("reason", reason)
    }
  }

  inner class Variables : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()

    /**
     * Holds the same single reason entry that the marshaller writes.
     */
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["reason"] = reason
    }
    }

  /**
   * The field is transient for JVM serialization, and Variables is an inner class that reads
   * reason from this instance.
   */
  @Transient
  private val variables: Operation.Variables = Variables()

  companion object {
    // Writing ${'$'} emits a literal dollar sign, so Kotlin does not interpolate $reason.
    // trimMargin strips the leading pipes, and minify then compacts the whitespace.
    val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify(
      """mutation CreateBlogPostComplaintMutation(${'$'}reason: String!) {
        |  createComplaint: createSoup(key: "complaint_blog_post", value: ${'$'}reason) {
        |    __typename
        |    success
        |    message
        |  }
        |}""".trimMargin()
      )

    // Returned by operationId() as the identifier of this operation's document.
    val OPERATION_ID: String =
        "e7dee7a9235c097c6ed6faf4f45d241edb358465466d54931a0047aefe0d0c2d"

    // name() returns this object, whose name matches the operation name in the document.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateBlogPostComplaintMutation"
    }
  }
}
