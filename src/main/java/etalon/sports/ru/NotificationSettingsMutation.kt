/*
 * Sends a GraphQL mutation that submits a notification-settings object and a payload object, and
 * reads back a typename and a message. The two constructor values feed the variables object and
 * also equals and hashCode. Request bodies are built by OperationRequestBodyComposer from the
 * minified document. Responses go through SimpleOperationResponseParser, which uses ResponseMapper
 * to call Data.map, and Data.map reads the nested SetNotificationSettings object. Each companion's
 * FIELDS array is used for both reading and writing, so their indexes must stay aligned.
 */
package etalon.sports.ru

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
import etalon.sports.ru.type.NotificationSettings
import etalon.sports.ru.type.Payload
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class NotificationSettingsMutation(
  val settings: NotificationSettings,
  val payloads: Payload
) : Mutation<NotificationSettingsMutation.Data, NotificationSettingsMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text is
   * sent; the three-argument overload lets callers choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Excluded from Java serialization; the marshaller reads settings and payloads from this
   * instance when it runs.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("settings", settings.marshaller())
      writer.writeObject("payloads", payloads.marshaller())
    }

    // A LinkedHashMap keeps insertion order, so settings precedes payloads, matching the order of
    // the variables declared in the document.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("settings", settings)
      put("payloads", payloads)
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String =
      "bb1174e1b367c9e70b6bcb23fd731f5d830097b69d50b48559da191f5c3be2e1"

  /**
   * Two mutations are equal when both settings and payloads are equal; hashCode combines them as
   * settings*31 + payloads, which keeps it consistent with this method.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationSettingsMutation) return false
    if (settings != other.settings) return false
    if (payloads != other.payloads) return false
    return true
  }

  override fun hashCode(): Int {
    return settings.hashCode() * 31 + payloads.hashCode()
  }

  override fun toString(): String =
      "NotificationSettingsMutation(settings=$settings, payloads=$payloads)"

  data class Data(
    val setNotificationSettings: SetNotificationSettings
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], setNotificationSettings.toMarshaller())
    }

    companion object {
      /**
       * The field is requested with arguments named "s" and "p", each bound to a variable
       * reference rather than a literal; these keys mirror the arguments in QUERY_DOCUMENT.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject(
          "setNotificationSettings",
          "setNotificationSettings",
          mapOf(
            "s" to mapOf("kind" to "Variable", "variableName" to "settings"),
            "p" to mapOf("kind" to "Variable", "variableName" to "payloads")
          ),
          false,
          null
        )
      )

      /**
       * The !! throws a NullPointerException if the response carries a null
       * setNotificationSettings, since the field is declared non-optional.
       */
      fun map(reader: ResponseReader) = Data(
        reader.readObject<SetNotificationSettings>(FIELDS[0]) { reader ->
            SetNotificationSettings.map(reader) }!!
      )
    }
  }

  data class SetNotificationSettings(
    val __typename: String,
    val message: String
  ) {
    /**
     * Index 0 is __typename and index 1 is message, the same indexes that map reads.
     */
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], message)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Both strings are required; a null value fails through !! instead of yielding an object.
       */
      fun map(reader: ResponseReader) = SetNotificationSettings(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1])!!
      )
    }
  }

 companion object {
    /**
     * trimMargin strips each line up to "|", and ${'$'} emits a literal dollar sign so that
     * $settings is not treated as Kotlin interpolation.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation NotificationSettings(${'$'}settings: NotificationSettings!, ${'$'}payloads: Payload!) {
    |  setNotificationSettings(s: ${'$'}settings, p: ${'$'}payloads) {
    |    __typename
    |    message
    |  }
    |}
    """.trimMargin())

    /**
     * Returns the operation name used in the mutation text, not the class name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "NotificationSettings"
    }
  }
}
