/*
 * Describes one GraphQL query that fetches a single match's statistics by ID and turns the JSON
 * response into typed objects. Callers build it with the match ID. VariablesMarshaller sends that
 * ID as the ID scalar, and composeRequestBody packs it with the minified query document. On the
 * way back, parse hands the source to SimpleOperationResponseParser, which reads through
 * DataMapper into Data, then StatMatch, then its Fragments, where StatMatchStatFragment reads the
 * nested team and stat fields. Each level's marshaller walks the same fields again to write the
 * object back out.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import etalon.sports.ru.fragment.StatMatchStatFragment
import etalon.sports.ru.type.CustomScalarType
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Equality and hashing cover only mastchId, because the other properties sit outside the primary
 * constructor, so two queries for the same ID compare equal.
 */
data class StatMatchQuery(
  val mastchId: String
) : Query<StatMatchQuery.Data, StatMatchQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@StatMatchQuery)

    // The key must match the $mastchId variable name in the query document; a linked map keeps its
    // entries in insertion order.
    override fun valueMap(): Map<String, Any> = linkedMapOf("mastchId" to mastchId)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The document is minified once, when the companion initializes, and the same string is returned
   * on every call.
   */
  override fun queryDocument(): String = StatMatchQuery.Companion.queryDocument

  override fun composeRequestBody(
    includeTypename: Boolean,
    includeFragments: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,
      includeTypename, includeFragments, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<StatMatchQuery.Data> = DataMapper()

  override fun operationId(): String = "8ef019e892ddbed35950fc93a3890e6b40a2fc3241f8c920b91b29c495210571"

  /**
   * Data is both the response data type and the wrapped type, so nothing is converted and a null
   * passes straight through.
   */
  override fun wrapData(`data`: StatMatchQuery.Data?): StatMatchQuery.Data? = data

  /**
   * @return the operation name
   */
  override fun name(): OperationName = StatMatchQuery.Companion.OPERATION_NAME

  data class Data(
    val statMatch: StatMatch?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When statMatch is null, a null marshaller is passed, and the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[0], statMatch?.marshaller())
      }
    }

    override fun toString(): String = "Data(stat_match=$statMatch)"

    companion object {
      /**
       * Holds one nullable object field, stat_match, whose id argument is bound to the query
       * variable mastchId, mirroring stat_match(id: $mastchId) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("stat_match", "stat_match", mapOf("id" to mapOf("kind" to
                  "Variable", "variableName" to "mastchId")), true, null)
      )

      fun fromResponse(reader: ResponseReader): StatMatchQuery.Data {
        // readObject runs the lambda only for a non-null object, so a null stat_match leaves
        // statMatch null instead of failing.
        val statMatch = reader.readObject<StatMatch>(RESPONSE_FIELDS[0]) {`reader`: ResponseReader ->
          StatMatch.fromResponse(reader)
        }

        return Data(
            statMatch = statMatch
        )
      }
    }
  }

  class DataMapper : ResponseFieldMapper<StatMatchQuery.Data> {
    /**
     * Returned by responseFieldMapper(), this is where the response parser starts building Data
     * from the reader.
     */
    override fun map(responseReader: ResponseReader): StatMatchQuery.Data = Data.fromResponse(responseReader)
  }

  data class StatMatch(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // __typename is written first, and the fragment's fields follow into the same writer, so
        // both land on one flat object, as the ...StatMatchStatFragment spread expects.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String = "Stat_match(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              null), ResponseField.forString("__typename", "__typename", null, false,
              null)
      )

      fun fromResponse(reader: ResponseReader): StatMatchQuery.StatMatch {
        // __typename is declared non-null, so a response without it throws NullPointerException
        // here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment reads from the same reader because its fields live on the same stat_match
        // object, not in a nested one.
        val fragments = Fragments.fromResponse(reader)

        return StatMatch(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class Fragments(
      val statMatchStatFragment: StatMatchStatFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          val statMatchStatFragment = this@Fragments.statMatchStatFragment
          // writeFragment merges the fragment's own fields into the current object instead of
          // nesting them under a key.
          writer.writeFragment(statMatchStatFragment.marshaller())
        }
      }

      override fun toString(): String = "Fragments(statMatchStatFragment=$statMatchStatFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): StatMatchQuery.StatMatch.Fragments {
          // readFragment hands the current reader to StatMatchStatFragment; a null result fails at
          // the !! below with NullPointerException.
          val statMatchStatFragment = reader.readFragment<StatMatchStatFragment>(RESPONSE_FIELDS[0]) {`reader`: ResponseReader ->
            StatMatchStatFragment.invoke(reader)
          }

          return Fragments(
              statMatchStatFragment = statMatchStatFragment!!
          )
        }
      }
    }
  }

  private class VariablesMarshaller(
    private val query: StatMatchQuery
  ) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      // The value goes through the custom-scalar path for type ID, matching the ID! declaration of
      // $mastchId in the document.
      writer.writeCustom("mastchId", CustomScalarType.ID, query.mastchId)
    }
  }

  companion object {
    /**
     * The text includes every fragment that StatMatchStatFragment pulls in, directly or through
     * other fragments, because the server needs each referenced fragment definition in the same
     * request. The minifier then collapses the whitespace before the text is stored.
     */
    private val queryDocument: String = QueryDocumentMinifier.minify("query StatMatch(${'$'}mastchId: ID!) {\n" +
        "  stat_match(id: ${'$'}mastchId) {\n" +
        "    __typename\n" +
        "    ...StatMatchStatFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment StatMatchStatFragment on statMatch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  home {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchStatParentFragment\n" +
        "  }\n" +
        "  away {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchStatParentFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment StatTeamMatchStatParentFragment on statTeamMatch {\n" +
        "  __typename\n" +
        "  team {\n" +
        "    __typename\n" +
        "    ...StatTeamChildFragment\n" +
        "  }\n" +
        "  stat {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchStatFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment StatTeamChildFragment on statTeam {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  logo {\n" +
        "    __typename\n" +
        "    main\n" +
        "  }\n" +
        "  kit {\n" +
        "    __typename\n" +
        "    main\n" +
        "  }\n" +
        "  lastFive {\n" +
        "    __typename\n" +
        "    pointsDiff\n" +
        "  }\n" +
        "}\n" +
        "fragment StatTeamMatchStatFragment on statTeamMatchStat {\n" +
        "  __typename\n" +
        "  shotsOnTarget\n" +
        "  shotsOffTarget\n" +
        "  cornerKicks\n" +
        "  fouls\n" +
        "  yellowCards\n" +
        "  redCards\n" +
        "  offsides\n" +
        "  penaltiesMissed\n" +
        "  ballPossession\n" +
        "}")

    private val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name written after query in the document above.
      override fun name(): String = "StatMatch"
    }
  }
}
