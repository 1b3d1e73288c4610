/*
 * Sends the UserMarkEventsWatchedFrom mutation with one event id and reads back a single optional
 * Boolean. The variables object carries eventId both as a raw value and as an ID custom scalar for
 * the request body. Parsing goes through SimpleOperationResponseParser to Data.map. The document,
 * its sha256 id and the operation name are built once in the companion object and shared by all
 * instances.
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
import etalon.sports.ru.type.CustomScalarType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Marks the user's notification events as watched, from the given event on (UserAuthorizedRepository.markEventsWatched).
 */
data class UserMarkEventsWatchedFromMutation(val eventId: String) : Mutation<UserMarkEventsWatchedFromMutation.Data, UserMarkEventsWatchedFromMutation.Data, Operation.Variables> {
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
   * The default body has no automatic persisting and includes the full document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.map(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * Built once per instance from eventId, and kept out of the data class's equals, hashCode and
   * toString, which use eventId alone.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key eventId must match the variableName in Data's FIELDS and $eventId in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mapOf("eventId" to eventId)

    // eventId is written as the ID custom scalar, using the adapters passed to composeRequestBody.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("eventId", CustomScalarType.ID, eventId)
    }
  }

  /**
   * The answer is checked for errors only; markEventsWatchedFrom tells whether events were marked.
   */
  data class Data(val markEventsWatchedFrom: Boolean?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(FIELDS[0], markEventsWatchedFrom)
    }

    companion object {
      /**
       * The argument id is bound to the eventId variable, and optional true lets the answer be
       * null.
       */
      private val FIELDS = arrayOf(
        ResponseField.forBoolean("markEventsWatchedFrom", "markEventsWatchedFrom",
          mapOf("id" to mapOf("kind" to "Variable", "variableName" to "eventId")), true, null)
      )

      /**
       * readBoolean gives null for a missing or null value, and Data keeps that null as is.
       */
      fun map(reader: ResponseReader): Data = Data(reader.readBoolean(FIELDS[0]))
    }
  }

  companion object {
    /**
     * ${'$'} yields a literal dollar sign inside the raw string, and trimMargin drops each line's
     * margin up to its |. OPERATION_ID hashes this string, so it must stay declared after it,
     * because companion properties initialise top-down.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UserMarkEventsWatchedFrom(${'$'}eventId: ID!) {
      |  markEventsWatchedFrom(id: ${'$'}eventId)
      |}
      """.trimMargin()
    )

    /** Like the generated operations, the id is the sha256 of the document. */
    private val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserMarkEventsWatchedFrom"
    }
  }
}
