/*
 * Builds a GraphQL mutation that sends a user id, a reason and an end time, then reads back the
 * nested userMutations.temporaryBan result. The outer class supplies the variables, query text,
 * name and request body. Parsing runs through SimpleOperationResponseParser, which uses the
 * DataReader from responseFieldMapper to build Data. Data then reads UserMutations, which reads
 * TemporaryBan. Each nested type keeps a FIELDS array in its companion, and its invoke reads and
 * its marshaller writes in that array's order.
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
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.GrpcStatus
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Because until is typed Any, its wire form comes from whatever adapter ScalarTypeAdapters holds
 * for the TIMESECOND custom scalar, not from this class.
 */
class TemporaryBanMutation(
  val userId: String,
  val reason: String,
  val until: Any
) : Mutation<TemporaryBanMutation.Data, TemporaryBanMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer and delegates to the BufferedSource overload, so every
   * parse path ends in the same parser call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true fill the composer's autoPersistQueries and withQueryDocument
   * parameters, so this body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      val inputMarshallerCompanion = InputFieldMarshaller.Companion
      val mutation = this@TemporaryBanMutation
      return object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // Keys here must match the $userId, $reason and $until names in QUERY_DOCUMENT. userId
        // goes through the ID custom scalar rather than writeString, even though valueMap stores
        // the same raw String.
        writer.writeCustom("userId", CustomScalarType.ID, mutation.userId)
        writer.writeString("reason", mutation.reason)
        writer.writeCustom("until", CustomScalarType.TIMESECOND, mutation.until)
      }
    } 
    }

    override fun valueMap(): Map<String, Any> {
      // LinkedHashMap keeps insertion order, so the map always lists userId, reason, until in the
      // order the marshaller writes them.
      val map = LinkedHashMap<String, Any>()
      val mutation = this@TemporaryBanMutation
      map["userId"] = mutation.userId
      map["reason"] = mutation.reason
      map["until"] = mutation.until
      return map
    }
  }

  /**
   * Passes both flags straight to the composer, unlike the two-argument-free overloads above,
   * which fix them to false and true.
   */
  override fun composeRequestBody(flag: Boolean, otherFlag: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      this@TemporaryBanMutation, flag,
      otherFlag, scalarTypeAdapters)

  /**
   * Returns a new DataReader on each call, and the parser uses it to turn the root response object
   * into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    val mapperCompanion = ResponseFieldMapper.Companion
    return DataReader()
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = "abf2a6709e4fbe22dddd24fe4d45c82d506c69123238f7d479f0afde68abfe60"

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TemporaryBanMutation) {
      return false
    }
    if (userId != other.userId) {
      return false
    }
    if (reason != other.reason) {
      return false
    }
    // until is Any, so this relies on the runtime type's own equals. Two values of different
    // classes that print alike still compare unequal.
    if (until != other.until) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // For example, with hash codes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026. Large values
    // wrap silently in Int arithmetic.
    return (userId.hashCode() * 31 + reason.hashCode()) * 31 + until.hashCode()
  }

  /**
   * Data serves as both the operation's data and view type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun toString(): String =
      "TemporaryBanMutation(userId=$userId, reason=$reason, until=$until)"

  /**
   * Root of the response. It holds only the userMutations object, which invoke requires to be
   * non-null.
   */
  class Data(
    val userMutations: UserMutations
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // FIELDS[0] is the same descriptor invoke reads with, so writing reproduces the shape that
        // was parsed.
        writer.writeObject(FIELDS[0], userMutations.marshaller())
      }
    } 
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (userMutations != other.userMutations) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return userMutations.hashCode()
    }

    override fun toString(): String = "Data(userMutations=$userMutations)"

    companion object {
      /**
       * forObject arguments are response name, field name, no arguments, optional set to false,
       * and no conditions.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject(
          "userMutations", "userMutations", null, false,
        null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        val userMutations = reader.readObject(FIELDS[0], UserMutationsFieldReader)
        // A null userMutations in the response throws NullPointerException here, failing the parse
        // instead of producing Data.
        userMutations!!
        return Data(userMutations)
      }

      /**
       * Function-object form of UserMutations(reader), which readObject needs to build the nested
       * object.
       */
      object UserMutationsFieldReader : Function1<ResponseReader, UserMutations> {
        override fun invoke(reader: ResponseReader): UserMutations = UserMutations(reader)
      }
    }
  }

  class UserMutations(
    val typename: String,
    val temporaryBan: TemporaryBan
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], typename)
        writer.writeObject(FIELDS[1], temporaryBan.marshaller())
      }
    } 
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserMutations) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (temporaryBan != other.temporaryBan) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + temporaryBan.hashCode()
    }

    override fun toString(): String = "UserMutations(__typename=$typename, temporaryBan=$temporaryBan)"

    companion object {
      /**
       * Order matters: invoke and marshaller address these descriptors by index 0 and 1.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false,
        null
        ),
        ResponseField.forObject(
          "temporaryBan", "temporaryBan", mapOf(
          "input" to mapOf(
          "userID" to mapOf(
          "kind" to "Variable", "variableName" to "userId"
          ), "reason" to mapOf(
          "kind" to "Variable", "variableName" to "reason"
          ), "until" to mapOf(
          "kind" to "Variable", "variableName" to "until"
          )
          )
          ), false, null
        )
      )

      /**
       * Reads __typename, then temporaryBan, in FIELDS order. Either one missing throws
       * NullPointerException at its !! check.
       */
      operator fun invoke(reader: ResponseReader): UserMutations {
        val typename = reader.readString(FIELDS[0])
        typename!!
        val temporaryBan = reader.readObject(FIELDS[1], TemporaryBanFieldReader)
        temporaryBan!!
        return UserMutations(
        typename, temporaryBan)
      }

      object TemporaryBanFieldReader : Function1<ResponseReader, TemporaryBan> {
        override fun invoke(reader: ResponseReader): TemporaryBan = TemporaryBan(reader)
      }
    }
  }

  /**
   * Result of the ban call: a non-null status enum and an optional error message.
   */
  class TemporaryBan(
    val typename: String,
    val status: GrpcStatus,
    val error: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val marshallerCompanion = ResponseFieldMarshaller.Companion
      return object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], typename)
        // The enum goes out as its rawValue string, the same form invoke turns back with
        // fromRawValue.
        writer.writeString(FIELDS[1], status.rawValue)
        writer.writeString(FIELDS[2], error)
      }
    } 
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is TemporaryBan) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (status != other.status) {
        return false
      }
      if (error != other.error) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + status.hashCode()
      // Kotlin's nullable hashCode gives 0 for a null error, so a null error adds nothing after
      // the last multiply.
      result = result * 31 + error.hashCode()
      return result
    }

    override fun toString(): String =
        "TemporaryBan(__typename=$typename, status=$status, error=$error)"

    companion object {
      /**
       * Only error is declared optional (true), matching its nullable property. __typename and
       * status are required.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false,
        null
        ),
        ResponseField.forEnum(
          "status", "status", null, false, null
        ),
        ResponseField.forString(
          "error", "error", null, true,
        null
        )
      )

      operator fun invoke(reader: ResponseReader): TemporaryBan {
        val typename = reader.readString(FIELDS[0])
        typename!!
        // status is first read as a plain string and converted to GrpcStatus only after the null
        // check.
        val status = reader.readString(FIELDS[1])
        status!!
        return TemporaryBan(
            typename, GrpcStatus.Companion.fromRawValue(status), reader.readString(FIELDS[2]))
      }
    }
  }

  /**
   * Adapter the parser calls with the root reader, and it simply forwards to Data's invoke.
   */
  class DataReader : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name in QUERY_DOCUMENT, TemporaryBan.
      override fun name(): String = "TemporaryBan"
    }

    /**
     * ${'$'} writes a literal dollar sign, because a bare $ would start a string template.
     * trimMargin strips the leading | margins, and minify then compacts the text once, at class
     * load.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation TemporaryBan(${'$'}userId: ID!, ${'$'}reason: String!, ${'$'}until: TimeSecond!) {
        |  userMutations {
        |    __typename
        |    temporaryBan(input: {userID: ${'$'}userId, reason: ${'$'}reason, until: ${'$'}until}) {
        |      __typename
        |      status
        |      error
        |    }
        |  }
        |}
        """.trimMargin()
    )
  }
}
