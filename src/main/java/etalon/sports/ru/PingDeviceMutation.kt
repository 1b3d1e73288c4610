/*
 * Defines a GraphQL mutation for the Apollo Android runtime that sends five device details as
 * variables and reads back a pingDevice object. The constructor values feed two things: the
 * variables object, which emits them through an InputFieldMarshaller or a LinkedHashMap, and
 * equals and hashCode. Request bodies are composed from this operation by
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data then builds PingDevice from a nested reader. Data
 * and PingDevice write themselves back with the same RESPONSE_FIELDS arrays they read with, so
 * field indices must stay in step.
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
import etalon.sports.ru.type.CustomScalarType
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class PingDeviceMutation(
  val screen: String,
  val platform: String,
  val build: String,
  val userAgent: String,
  val timezoneOffset: Int
) : Mutation<PingDeviceMutation.Data, PingDeviceMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource form, so both inputs
   * reach the same parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so this default body
   * carries the minified document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Transient keeps this out of Java serialization. It is created once per instance and reads the
   * constructor vals, so the marshaller and the map below show the same five values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          // Each name written here must match a $-variable declared in OPERATION_DOCUMENT.
          // timezoneOffset goes through writeInt to match its Int! declaration.
          writer.writeString("screen", screen)
          writer.writeString("platform", platform)
          writer.writeString("build", build)
          writer.writeString("userAgent", userAgent)
          writer.writeInt("timezoneOffset", timezoneOffset)
        }
      }
    }

    override fun valueMap(): Map<String, Any> {
      // LinkedHashMap keeps insertion order, so the map lists the variables in the same order the
      // marshaller writes them.
      val valueMap: MutableMap<String, Any> = LinkedHashMap()
      valueMap["screen"] = screen
      valueMap["platform"] = platform
      valueMap["build"] = build
      valueMap["userAgent"] = userAgent
      valueMap["timezoneOffset"] = timezoneOffset
      return valueMap
    }
  }

  /**
   * Lets callers pick both flags. The form that takes only scalarTypeAdapters is this call with
   * false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * The parser calls this mapper with a reader on the response data, and the mapper forwards to
   * Data.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.map(responseReader)
      }
    }
  }

  /**
   * The data type and the wrapped type are both Data, so the parsed value is returned as is, null
   * included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun queryDocument(): String {
    return OPERATION_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * A fixed identifier returned for every instance, whatever its variables.
   */
  override fun operationId(): String {
    return "a07d8dbbaa0b88421ee85f8fe6fc53092a68a83a9ab40c6475d69702d66afc7e"
  }

  /**
   * Compares all five constructor values, so two mutations built with identical inputs are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PingDeviceMutation) {
      return false
    }
    return screen == other.screen && platform == other.platform && build == other.build &&
        userAgent == other.userAgent && timezoneOffset == other.timezoneOffset
  }

  /**
   * Combines the same five fields as equals with the 31 multiplier, so equal instances hash alike.
   * timezoneOffset is added as a raw Int.
   */
  override fun hashCode(): Int {
    var result = screen.hashCode()
    result = 31 * result + platform.hashCode()
    result = 31 * result + build.hashCode()
    result = 31 * result + userAgent.hashCode()
    result = 31 * result + timezoneOffset
    return result
  }

  override fun toString(): String {
    return ("PingDeviceMutation(screen=" + screen + ", platform=" + platform + ", build=" + build +
        ", userAgent=" + userAgent + ", timezoneOffset=" + timezoneOffset + ")")
  }

  /**
   * One pingDevice result, where __typename and deviceId are required and userId may be null.
   */
  class PingDevice(
    val __typename: String,
    val deviceId: String,
    val userId: String?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, the same array map reads from, so indices 0 to 2
     * must keep meaning __typename, deviceId and userId.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // deviceId and userId pass through the CustomScalarType.ID adapter rather than plain string
        // writing.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, deviceId)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, userId)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PingDevice) {
        return false
      }
      return __typename == other.__typename && deviceId == other.deviceId && userId == other.userId
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + deviceId.hashCode()
      // A null userId contributes 0 to the hash.
      result = 31 * result + (userId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "PingDevice(__typename=$__typename, deviceId=$deviceId, userId=$userId)"
    }

    companion object {
      /**
       * The fourth argument marks optionality. It is false for __typename and deviceId and true
       * for userId, which is why map asserts non-null only on the first two.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("deviceId", "deviceId", null, false, CustomScalarType.ID,
              null),
          ResponseField.forCustomType("userId", "userId", null, true, CustomScalarType.ID, null)
      )

      /**
       * The !! on __typename and deviceId throws NullPointerException if the response holds null
       * for them. A missing userId stays null.
       */
      fun map(reader: ResponseReader): PingDevice {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val deviceId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val userId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        return PingDevice(
            __typename = __typename,
            deviceId = deviceId,
            userId = userId
        )
      }
    }
  }

  /**
   * Root of the response, holding the single non-null pingDevice field.
   */
  class Data(
    val pingDevice: PingDevice
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], pingDevice.marshaller()) }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      return pingDevice == other.pingDevice
    }

    override fun hashCode(): Int {
      return pingDevice.hashCode()
    }

    override fun toString(): String {
      return "Data(pingDevice=$pingDevice)"
    }

    companion object {
      /**
       * The argument map mirrors the document's input object, with each entry naming the variable
       * that supplies it. Renaming a variable means changing this map, the document and the
       * variables object together.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("pingDevice", "pingDevice", mapOf(
              "input" to mapOf(
                  "screen" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "screen"
                  ),
                  "platform" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "platform"
                  ),
                  "build" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "build"
                  ),
                  "userAgent" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "userAgent"
                  ),
                  "timezoneOffset" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "timezoneOffset"
                  )
              )
          ), false, null)
      )

      fun map(reader: ResponseReader): Data {
        // Hands the nested reader to PingDevice.map. A null pingDevice fails the !! assertion with
        // NullPointerException.
        val pingDevice = reader.readObject<PingDevice>(RESPONSE_FIELDS[0]) { reader -> PingDevice.map(reader) }!!
        return Data(
            pingDevice = pingDevice
        )
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion initializes. ${'$'} yields a literal dollar sign, so Kotlin
     * does not read $screen as string interpolation.
     */
    private val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
      """mutation PingDevice(${'$'}screen: String!, ${'$'}platform: String!, ${'$'}build: String!, ${'$'}userAgent: String!, ${'$'}timezoneOffset: Int!) {
  pingDevice(input: {screen: ${'$'}screen, platform: ${'$'}platform, build: ${'$'}build, userAgent: ${'$'}userAgent, timezoneOffset: ${'$'}timezoneOffset}) {
    __typename
    deviceId
    userId
  }
}"""
    )

    /**
     * Returns the operation name used in the document, not the Kotlin class name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "PingDevice"
      }
    }
  }
}
