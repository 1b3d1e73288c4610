/*
 * Defines a GraphQL mutation that sends one feedback string under the fixed key
 * "rate_app_feedback" through createSoup and reads back __typename, success and message. For a
 * request, the composer serialises the document, name and variables, which VariablesMarshaller
 * writes from feedback. For a response, the parser asks responseFieldMapper for a
 * DataResponseMapper, which calls Data.map and then CreateSoup.map to read fields by their
 * RESPONSE_FIELDS entries. The marshallers write those same entries back out, so each map and
 * marshaller must index its own RESPONSE_FIELDS array in the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class RateAppMutation(
        val feedback: String
): Mutation<RateAppMutation.Data, RateAppMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an in-memory Buffer so the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the body always carries
   * the full document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    companion object {
        // Built once when the class loads; `${'$'}` puts a literal dollar sign into the text
        // instead of starting Kotlin string interpolation. Only the value argument varies, while
        // the key is fixed in the document.
        private val OPERATION_DOCUMENT: String =
                QueryDocumentMinifier.minify(
                        """
            mutation RateApp(${'$'}feedback: String!) {
              createSoup(key: "rate_app_feedback", value: ${'$'}feedback) {
                __typename
                success
                message
              }
            }
            """.trimIndent()
                )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RateApp"
        }
    }

    /**
     * Returned as-is; nothing here derives it from OPERATION_DOCUMENT, so editing the document
     * does not change it.
     */
    override fun operationId(): String  = "8dcb496ce7b271d83edc4ee5a3610ee5365bafa79abae5c8e95b1ff5f19bc590"

    override fun queryDocument(): String = OPERATION_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity, because the wrapped and raw data type parameters are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    this,
                    autoPersistQueries, withQueryDocument, scalarTypeAdapters
            )

    /**
     * Built once per instance and excluded from Java serialisation; it reads feedback from the
     * enclosing instance.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()

        // Returns a new map on each call; the key must match the $feedback name declared in the
        // document.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                put("feedback", feedback)
        }

    }

    override fun variables(): Operation.Variables = variables

    data class Data(
            val createSoup: CreateSoup
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], createSoup.marshaller)
            }
        }

        companion object {
            /**
             * The argument map mirrors the document: the key is a literal, and the value refers to
             * the feedback variable. The false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("createSoup", "createSoup", mapOf("key" to "rate_app_feedback", "value" to mapOf("kind" to "Variable", "variableName" to "feedback")), false, null))

            fun map(reader: ResponseReader): Data {
                // The cast throws if the reader yields null for createSoup, so a response missing
                // this object fails here rather than producing a Data.
                val createSoup = reader.readObject(RESPONSE_FIELDS[0]) { o -> CreateSoup.map(o) }
                return Data(createSoup = createSoup as CreateSoup)
            }
        }
    }

    data class CreateSoup(
            val __typename: String,
            val success: Boolean,
            val message: String
    ) {

        /**
         * Overrides the generated data-class form with the same field order.
         */
        override fun toString(): String {
            return "CreateSoup(__typename=$__typename, success=$success, message=$message)"
        }

        /**
         * The getter builds a new marshaller on each access; indices 0 to 2 follow the order of
         * RESPONSE_FIELDS.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeBoolean(RESPONSE_FIELDS[1], success)
                    writer.writeString(RESPONSE_FIELDS[2], message)
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("success", "success", null, false, null),
                    ResponseField.forString("message", "message", null, false, null))

            fun map(reader: ResponseReader): CreateSoup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val success = reader.readBoolean(RESPONSE_FIELDS[1])
                val message = reader.readString(RESPONSE_FIELDS[2])
                // Each `!!` throws if its field is absent or null, so all three fields are
                // required in the response.
                return CreateSoup(__typename = __typename!!, success = success!!, message = message!!)
            }
        }
    }

    class DataResponseMapper : ResponseFieldMapper<RateAppMutation.Data> {
        override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    /**
     * Declared inner so it can read the enclosing instance's feedback; it writes the same name
     * that valueMap uses.
     */
    inner class VariablesMarshaller : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("feedback",  feedback  )
        }
    }
}
