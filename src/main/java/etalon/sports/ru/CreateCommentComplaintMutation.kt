/*
 * Builds an Apollo GraphQL mutation that files a complaint against a comment and reads back the
 * new complaint's `__typename` and `id`. The constructor values reach the wire through
 * `variables()`, and `composeRequestBody` pairs them with the minified query document. Responses
 * go through `SimpleOperationResponseParser`, which calls `responseFieldMapper()`, then
 * `Data.invoke`, then `CreateComplaint.invoke`, each reading by its `RESPONSE_FIELDS`. The
 * response marshallers write the same fields back by the same indexes, so the arrays, readers and
 * writers must change together.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * `reason` is an `Input`, so an undefined reason is left out of the variables entirely. A reason
 * that is defined but null is still sent as an explicit null.
 */
data class CreateCommentComplaintMutation(
    val objectType: ObjectClass,
    val objectId: String,
    val commentId: String,
    val reason: Input<String>
) : Mutation<CreateCommentComplaintMutation.Data, CreateCommentComplaintMutation.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio `Buffer` so that both the byte form and the stream form end in
     * the same parser call.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags match the named overload below: no automatic persisted queries, and the
     * full query document is included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The mutation's data and its wrapped data are the same type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

  /**
   * Both functions read the constructor properties each time they are called, so the map and the
   * wire output always reflect this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("objectType", objectType)
        put("objectId", objectId)
        put("commentId", commentId)
        if (reason.defined) {
          put("reason", reason.value)
        }
      }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        // The wire gets the enum's `rawValue` string, while `valueMap` holds the `ObjectClass`
        // value itself.
        it.writeString("objectType", objectType.rawValue)
        // Both IDs go through `CustomScalarType.ID`, so the supplied `scalarTypeAdapters` decide
        // how they are encoded.
        it.writeCustom("objectId", CustomScalarType.ID, objectId)
        it.writeCustom("commentId", CustomScalarType.ID, commentId)
        if (reason.defined) {
          it.writeString("reason", reason.value)
        }
      }
    }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

    companion object {
        // This fixed identifier is what `operationId()` returns, and it is kept next to the
        // document it identifies.
        const val OPERATION_ID: String = "daf47c359d8b820d7436421d494c435781b95d013562e8dee06ad6b91ca4741e"

        // `${'$'}` puts a literal dollar sign into the raw string. The alias `createComplaint`
        // renames `createCommentComplaint`, and the `objectType` variable feeds the `objectClass`
        // argument.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |mutation CreateCommentComplaintMutation(${'$'}objectType: ObjectClass!, ${'$'}objectId: ID!, ${'$'}commentId: ID!, ${'$'}reason: String) {
        |  createComplaint: createCommentComplaint(complaint: {objectClass: ${'$'}objectType, commentId: ${'$'}commentId, reason: ${'$'}reason, objectId: ${'$'}objectId}) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateCommentComplaintMutation"
        }
    }

    data class Data(val createComplaint: CreateComplaint) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createComplaint.marshaller())
        }

        companion object {
            /**
             * The single entry repeats the query's alias, field name and arguments. Each argument
             * is a `Variable` reference that is looked up by name in the variables map. `false`
             * marks the field as non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createComplaint",
                    "createCommentComplaint",
                    mapOf<String, Any>(
                        "complaint" to mapOf<String, Any>(
                            "objectClass" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "objectType"
                            ),
                            "commentId" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "commentId"
                            ),
                            "reason" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "reason"
                            ),
                            "objectId" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "objectId"
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * `!!` turns a null `createComplaint` in the response into a `NullPointerException`
             * instead of a `Data` holding null.
             */
            inline operator fun invoke(reader: ResponseReader): Data = Data(
                createComplaint = reader.readObject(RESPONSE_FIELDS[0]) { CreateComplaint(it) }!!
            )
        }
    }

    data class CreateComplaint(val `__typename`: String, val id: String) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            // The cast is needed because the array is typed as plain `ResponseField`, so index 1
            // must remain the `id` custom-type field.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
            )

            /**
             * The reads use the same indexes as the marshaller: 0 for `__typename` and 1 for `id`.
             * A missing value for either fails at `!!`.
             */
            inline operator fun invoke(reader: ResponseReader): CreateComplaint = CreateComplaint(
                `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }
    }
}
