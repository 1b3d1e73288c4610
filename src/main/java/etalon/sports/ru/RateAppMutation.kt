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

/**
 * Sends a single feedback text that the server stores under the fixed key "rate_app_feedback".
 * Equality, hashing and copy depend only on feedback, since the other members are outside the
 * constructor.
 */
data class RateAppMutation(
        val feedback: String
): Mutation<RateAppMutation.Data, RateAppMutation.Data, Operation.Variables> {

    companion object {
        private val OPERATION_DOCUMENT: String =
                QueryDocumentMinifier.a(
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

    override fun b(): String  = "8dcb496ce7b271d83edc4ee5a3610ee5365bafa79abae5c8e95b1ff5f19bc590"

    override fun d(): String = OPERATION_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun e(data: Data): Data = data

    override fun c(): ResponseFieldMapper<Data> = DataResponseMapper()

    override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.a(
                    this,
                    autoPersistQueries, withQueryDocument, scalarTypeAdapters
            )

    /**
     * Kept out of Java serialization and rebuilt per instance; it reads feedback from this object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun b(): InputFieldMarshaller = VariablesMarshaller()

        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                // The key must match the $feedback variable in the document and the name used by
                // VariablesMarshaller.
                put("feedback", feedback)
        }

    }

    override fun f(): Operation.Variables = variables

    data class Data(
            val createSoup: CreateSoup
    ) : Operation.Data {
        override fun a(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun a(writer: ResponseWriter) {
                writer.c(RESPONSE_FIELDS[0], createSoup.marshaller)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.h("createSoup", "createSoup", mapOf("key" to "rate_app_feedback", "value" to mapOf("kind" to "Variable", "variableName" to "feedback")), false, null))

            fun map(reader: ResponseReader): Data {
                val createSoup = reader.j(RESPONSE_FIELDS[0]) { o -> CreateSoup.map(o) }
                // The cast fails if the reader returned null for createSoup, so a response without
                // it cannot be mapped.
                return Data(createSoup = createSoup as CreateSoup)
            }
        }
    }

    data class CreateSoup(
            val __typename: String,
            val success: Boolean,
            val message: String
    ) {

        override fun toString(): String {
            return "CreateSoup(__typename=$__typename, success=$success, message=$message)"
        }

        /**
         * Builds a new marshaller on each access; writes follow the RESPONSE_FIELDS order.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun a(writer: ResponseWriter) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.e(RESPONSE_FIELDS[1], success)
                    writer.f(RESPONSE_FIELDS[2], message)
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.i("__typename", "__typename", null, false, null),
                    ResponseField.a("success", "success", null, false, null),
                    ResponseField.i("message", "message", null, false, null))

            fun map(reader: ResponseReader): CreateSoup {
                val __typename = reader.i(RESPONSE_FIELDS[0])
                val success = reader.g(RESPONSE_FIELDS[1])
                val message = reader.i(RESPONSE_FIELDS[2])
                // Each !! throws if that field came back null, so a partial payload fails here,
                // not later.
                return CreateSoup(__typename = __typename!!, success = success!!, message = message!!)
            }
        }
    }

    class DataResponseMapper : ResponseFieldMapper<RateAppMutation.Data> {
        override fun a(responseReader: ResponseReader): Data = Data.map(responseReader)
    }

    /**
     * Inner, so it can read the enclosing feedback value.
     */
    inner class VariablesMarshaller : InputFieldMarshaller {
        override fun a(writer: InputFieldWriter) {
            writer.a("feedback",  feedback  )
        }
    }
}
