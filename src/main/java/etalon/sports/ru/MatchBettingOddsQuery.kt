/*
 * Defines a GraphQL query for one match's betting odds, looked up by match id, with the bookmaker
 * link type passed through to each bookmaker widget's url. One variables object both lists the two
 * values and writes them into the request. The parse and composeRequestBody overloads fill in
 * default scalar adapters and delegate to the library's parser and composer. Parsing runs from
 * responseFieldMapper into Data.map, then Stat_match.map, then Fragments.map, which reads
 * StatMatchBettingOddsFragment. Each level's marshaller writes the same nesting back out.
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
import etalon.sports.ru.fragment.StatMatchBettingOddsFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.BookmakerLinkType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Being a data class, two queries with equal matchId and linkType compare equal and share a hash
 * code.
 */
data class MatchBettingOddsQuery(
    val matchId: String,
    /* Тип ссылки */
    val linkType: BookmakerLinkType
) : Query<MatchBettingOddsQuery.Data, MatchBettingOddsQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun operationId(): String = "02f65e02d8168ec91caf6d72028a97b0a7fe77bdfe44639543f0ab19ec7bdfcd"

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    withQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)

  /**
   * Data serves both as the parsed type and the wrapped type, so the parsed value is passed
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.Companion.map(it) }

  /**
   * Kept out of Java serialization. The anonymous object reads matchId and linkType from the
   * enclosing query whenever it is asked for them.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // Builds a fresh map on each call, keyed by the same names the query document declares as
    // variables.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["matchId"] = matchId
      result["linkType"] = linkType
      return result
    }
    // matchId is written as the ID custom scalar and linkType as its raw string, while valueMap() holds
    // the enum itself.
    override fun marshaller(): InputFieldMarshaller  = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("matchId", CustomScalarType.ID, matchId)
        writer.writeString("linkType", linkType.rawValue)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  data class Data(
    val stat_match: Stat_match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], stat_match?.marshaller())
    }

    companion object {
      /**
       * The id argument of stat_match is bound to the matchId variable rather than a literal. The
       * true flag lets stat_match come back null.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("stat_match", "stat_match",
            mapOf("id" to mapOf("kind" to "Variable","variableName" to "matchId")), true, null)
      )

      fun map(reader: ResponseReader): Data {
        // readObject yields null when the response has no stat_match object, and Data then holds
        // null.
        val stat_match = reader.readObject(FIELDS[0]) { Stat_match.Companion.map(it) }
        return Data(stat_match)
      }
    }
  }

  data class Stat_match(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then hands the same writer to the fragment marshaller. The fragment's
     * fields therefore land inside this same object rather than in a nested one.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Stat_match {
        // __typename is declared non-null, and the !! throws NullPointerException if the reader
        // still returns null.
        val __typename = reader.readString(FIELDS[0])!!
        // Receives the same reader, so the fragment's fields are read from this stat_match object.
        val fragments = Fragments.Companion.map(reader)
        return Stat_match(__typename, fragments)
      }
    }
  }

  data class Fragments(
    val statMatchBettingOddsFragment: StatMatchBettingOddsFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(statMatchBettingOddsFragment.marshaller)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      fun map(reader: ResponseReader): Fragments {
        // The !! turns a null fragment result into a NullPointerException, so a Stat_match never
        // holds a missing fragment.
        val statMatchBettingOddsFragment = reader.readFragment(FIELDS[0]) {
          StatMatchBettingOddsFragment.map(it)
        }!!
        return Fragments(statMatchBettingOddsFragment)
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion initializes. The \$ escapes keep Kotlin from reading
     * $matchId and $linkType as string templates. linkType is consumed only by the url field of
     * the bookmaker's matchWidget.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query MatchBettingOdds(\$matchId: ID!, \$linkType: BookmakerLinkType!) {\n" +
          "  stat_match(id: \$matchId) {\n" +
          "    __typename\n" +
          "    ...StatMatchBettingOddsFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment StatMatchBettingOddsFragment on statMatch {\n" +
          "  __typename\n" +
          "  id\n" +
          "  bettingOdds {\n" +
          "    __typename\n" +
          "    ...BettingMatchOddsEntryFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n" +
          "  __typename\n" +
          "  hxa {\n" +
          "    __typename\n" +
          "    ...BettingMatchOdsHXAFramgent\n" +
          "  }\n" +
          "  bookmaker {\n" +
          "    __typename\n" +
          "    ...BettingBookmakerFragment\n" +
          "  }\n" +
          "}\n" +
          "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n" +
          "  __typename\n" +
          "  h\n" +
          "  x\n" +
          "  a\n" +
          "}\n" +
          "fragment BettingBookmakerFragment on BettingBookmaker {\n" +
          "  __typename\n" +
          "  id\n" +
          "  matchWidget {\n" +
          "    __typename\n" +
          "    logo {\n" +
          "      __typename\n" +
          "      url\n" +
          "      width\n" +
          "      height\n" +
          "    }\n" +
          "    url(linkType: \$linkType)\n" +
          "    bonusButton\n" +
          "    bonusButtonText\n" +
          "    bonusNoOddsText\n" +
          "    primaryColor\n" +
          "    secondaryColor\n" +
          "  }\n" +
          "}"
    )

    /**
     * Returns the same name as the query keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchBettingOdds"
    }
  }
}
