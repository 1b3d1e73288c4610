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
import etalon.sports.ru.type.PageBlockType
import okio.ByteString

data class MatchBettingOddsQuery(
    val matchId: String,
    /* Тип ссылки */
    val linkType: PageBlockType
) : Query<MatchBettingOddsQuery.Data, MatchBettingOddsQuery.Data, Operation.Variables> {
  override fun d(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Constant operation id tied to the query text, so editing QUERY_DOCUMENT means regenerating
   * this value too.
   */
  override fun b(): String = "02f65e02d8168ec91caf6d72028a97b0a7fe77bdfe44639543f0ab19ec7bdfcd"

  override fun name(): OperationName = OPERATION_NAME

  override fun a(
    withQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.a(this, withQueryDocument, autoPersistQueries, scalarTypeAdapters)

  /**
   * Data and the wrapped result are the same type, so the data passes through unchanged.
   */
  override fun e(data: Data): Data = data

  override fun c(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.Companion.map(it) }

  /**
   * Excluded from serialization. It reads matchId and linkType from the enclosing query on each
   * call.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["matchId"] = matchId
      result["linkType"] = linkType
      return result
    }
    // matchId is written as the ID custom scalar and linkType as its raw string, while c() holds
    // the enum itself.
    override fun b(): InputFieldMarshaller  = object : InputFieldMarshaller {
      override fun a(writer: InputFieldWriter) {
        writer.d("matchId", CustomScalarType.ID, matchId)
        writer.a("linkType", linkType.rawValue)
      }
    }
  }

  override fun f(): Operation.Variables = variables

  data class Data(
    val stat_match: Stat_match?
  ) : Operation.Data {
    override fun a(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.c(FIELDS[0], stat_match?.marshaller())
    }

    companion object {
      /**
       * The argument id is bound to the matchId variable. The field is nullable, so stat_match is
       * null when the response carries none.
       */
      private val FIELDS = arrayOf(
        ResponseField.g.h("stat_match", "stat_match",
            mapOf("id" to mapOf("kind" to "Variable","variableName" to "matchId")), true, null)
      )

      fun map(reader: ResponseReader): Data {
        val stat_match = reader.j(FIELDS[0]) { Stat_match.Companion.map(it) }
        return Data(stat_match)
      }
    }
  }

  data class Stat_match(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.f(FIELDS[0], __typename)
      // Writes __typename first, then the fragment fields, in the same order map reads them.
      this.fragments.marshaller().a(writer)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.i("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Stat_match {
        // __typename is non-null in the schema; the !! throws if the response lacks it.
        val __typename = reader.i(FIELDS[0])!!
        val fragments = Fragments.Companion.map(reader)
        return Stat_match(__typename, fragments)
      }
    }
  }

  data class Fragments(
    val statMatchBettingOddsFragment: StatMatchBettingOddsFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.g(statMatchBettingOddsFragment.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.g.e("__typename", "__typename", null)
      )

      fun map(reader: ResponseReader): Fragments {
        // The fragment must resolve; the !! throws if the reader yields no
        // StatMatchBettingOddsFragment.
        val statMatchBettingOddsFragment = reader.d(FIELDS[0]) {
          StatMatchBettingOddsFragment.map(it)
        }!!
        return Fragments(statMatchBettingOddsFragment)
      }
    }
  }

  companion object {
    /**
     * Minified once when the class loads. $linkType is used only by the url field inside
     * BettingBookmakerFragment, but it is still declared on the query, so it must always be sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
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

    private val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name in QUERY_DOCUMENT.
      override fun name(): String = "MatchBettingOdds"
    }
  }
}
