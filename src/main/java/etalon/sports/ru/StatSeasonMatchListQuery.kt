/*
 * Defines a GraphQL query that fetches stat seasons by a list of ids together with their matches,
 * which can be filtered by a team, and the bookmaker links for a given link type. The three
 * constructor values are written into the request through the variables marshaller, and the
 * request body is built from them plus the minified query document and its operation id. Responses
 * go through SimpleOperationResponseParser, which calls responseFieldMapper; from there Data reads
 * a list of StatSeason objects, each StatSeason reads its type name and then Fragments, and
 * Fragments hands the nested data to StatSeasonParentFragment.map. The marshaller methods walk the
 * same tree in reverse to write a parsed result back out.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.StatSeasonParentFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.BookmakerLinkType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Both type parameters are Data, so the parsed data and the wrapped data are the same type and no
 * conversion happens between them.
 */
class StatSeasonMatchListQuery(
  val statSeasonIds: List<String>,
  val teamId: Input<String>,
  val linkType: BookmakerLinkType
) : Query<StatSeasonMatchListQuery.Data, StatSeasonMatchListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and passes it to the BufferedSource overload, so
   * both input forms share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With no adapters given, ScalarTypeAdapters.DEFAULT is used, so custom scalars such as ID go
   * through the default conversions.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist false and withQueryDocument true, so the default body carries the full
   * query text and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets callers choose the flags, for example sending only the operation id hash
   * without the document text, as automatic persisted queries do.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * The mapper gets the root reader and builds Data through its companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun toString(): String =
      "StatSeasonMatchListQuery(statSeasonIds=$statSeasonIds, teamId=$teamId, linkType=$linkType)"

  /**
   * Equality uses only the three constructor values, so two queries with the same variables are
   * equal even though each has its own variables object.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatSeasonMatchListQuery) return false
    if (statSeasonIds != other.statSeasonIds) return false
    if (teamId != other.teamId) return false
    if (linkType != other.linkType) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier scheme: for component hashes a, b and c the result is 961a + 31b
   * + c, and Int overflow simply wraps.
   */
  override fun hashCode(): Int  = ((31 * ((31 * statSeasonIds.hashCode()) + teamId.hashCode())) +
      linkType.hashCode())

  override fun wrapData(`data`: Data?): Data? = `data`

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Writes statSeasonIds as a list of strings, then teamId only when it is defined, then
      // linkType. An empty id list is still sent, as an empty list.
      return InputFieldMarshaller { writer ->
        writer.writeList("statSeasonIds") { listItemWriter ->
            this@StatSeasonMatchListQuery.statSeasonIds.forEach { it ->
              listItemWriter.writeString(it)
            }
          }
        // teamId is optional and only sent when it was explicitly set
        if (teamId.defined) {
          // Goes through the ID custom scalar adapter. A defined Input holding null is written as
          // an explicit null, which is not the same as leaving the key out.
          writer.writeCustom("teamId", CustomScalarType.ID, teamId.value)
        }
        // The enum travels as its rawValue string, not its Kotlin name.
        writer.writeString("linkType", linkType.rawValue)
      }
    }

    // Mirrors the marshaller's rule for teamId, but stores the list and the enum object as they
    // are rather than as raw strings.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["statSeasonIds"] = statSeasonIds
      if (teamId.defined) {
        result["teamId"] = teamId.value
      }
      result["linkType"] = linkType
      return result
    }
  }

  /**
   * Both the list and its items are nullable because the stat_season field is declared optional
   * and its items may be null.
   */
  data class Data(
    val statSeason: List<StatSeason?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null list is written as null, and a null item is written as a null object at its
      // position, so the list keeps its length.
      it.writeList(RESPONSE_FIELDS[0], statSeason) { list, listItemWriter ->
          list?.forEach{
            listItemWriter.writeObject(it?.marshaller())
          }
        }
    }

    override fun toString(): String = "Data(stat_season=$statSeason)"

    companion object {
      /**
       * The id argument is given as a variable reference to statSeasonIds, so its value is
       * resolved from the operation's variables rather than fixed here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
        responseName = "stat_season", fieldName =
            "stat_season", arguments = mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "statSeasonIds"
          )
        ), optional = true, conditions = null)
      )

      /**
       * Each list element is read as an object and built by StatSeason's invoke.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        val statSeason = responseReader.readList<StatSeason>(RESPONSE_FIELDS[0]) { listReader ->
          listReader.readObject<StatSeason> { objectReader -> StatSeason(objectReader) }
        }
        return Data(
          statSeason = statSeason
        )
      }
    }
  }

  data class StatSeason(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        // The fragment writes into the same writer, so its fields land in the same JSON object as
        // __typename rather than in a nested one.
        fragments.marshaller().marshal(it)
      }

    override fun toString(): String = "Stat_season(__typename=$typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      operator fun invoke(responseReader: ResponseReader): StatSeason {
        // __typename is declared non-optional, and a missing or null value throws a
        // NullPointerException here.
        val typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // the fragment is read from the same object as the type name
        val fragments = Fragments(responseReader)
        return StatSeason(
          typename = typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val statSeasonParentFragment: StatSeasonParentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          // Delegates all of the fragment's fields to the marshaller of StatSeasonParentFragment.
          it.writeFragment(statSeasonParentFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through a __typename fragment field from the same object, and a
         * null result from readFragment throws because of the !! operator.
         */
        operator fun invoke(responseReader: ResponseReader): Fragments = Fragments(
          statSeasonParentFragment = responseReader.readFragment<StatSeasonParentFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            StatSeasonParentFragment.map(fragmentReader)
          }!!
        )
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(); it is used as-is and is not computed from
     * QUERY_DOCUMENT at runtime.
     */
    const val OPERATION_ID: String =
        "94fe4345afc0e20529e656e93292f83a4b2f86e8be42750c0ca043a83c30d821"

    /**
     * Minified once when the companion is initialized. ${'$'} yields a literal dollar sign for the
     * GraphQL variables, and trimMargin removes the leading | margins. The text includes every
     * nested fragment, so the server gets a complete document; teamId feeds matches(idTeam:) and
     * linkType feeds the bookmaker url argument.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query StatSeasonMatchList(${'$'}statSeasonIds: [String!]!, ${'$'}teamId: ID, ${'$'}linkType: BookmakerLinkType!) {
        |  stat_season(id: ${'$'}statSeasonIds) {
        |    __typename
        |    ...StatSeasonParentFragment
        |  }
        |}
        |fragment StatSeasonParentFragment on statSeason {
        |  __typename
        |  id
        |  matches(idTeam: ${'$'}teamId) {
        |    __typename
        |    ...StatMatchFragment
        |  }
        |}
        |fragment StatMatchFragment on statMatch {
        |  __typename
        |  id
        |  status
        |  currentMinute
        |  scheduledAtStamp
        |  home {
        |    __typename
        |    ...StatTeamMatchFragment
        |  }
        |  away {
        |    __typename
        |    ...StatTeamMatchFragment
        |  }
        |  season {
        |    __typename
        |    ...StatSeasonChildFragment
        |  }
        |  bettingOdds {
        |    __typename
        |    ...BettingMatchOddsEntryFragment
        |  }
        |}
        |fragment StatTeamMatchFragment on statTeamMatch {
        |  __typename
        |  team {
        |    __typename
        |    ...StatTeamChildFragment
        |  }
        |  score
        |  penaltyScore
        |}
        |fragment StatTeamChildFragment on statTeam {
        |  __typename
        |  id
        |  name
        |  logo {
        |    __typename
        |    main
        |  }
        |  kit {
        |    __typename
        |    main
        |  }
        |  lastFive {
        |    __typename
        |    pointsDiff
        |  }
        |}
        |fragment StatSeasonChildFragment on statSeason {
        |  __typename
        |  id
        |  name
        |  tournament {
        |    __typename
        |    ...TournamentSeasonMatchFramgnet
        |  }
        |}
        |fragment TournamentSeasonMatchFramgnet on statTournament {
        |  __typename
        |  name
        |  country {
        |    __typename
        |    picture(productType: TRIBUNA, format: PNG) {
        |      __typename
        |      main
        |    }
        |  }
        |}
        |fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {
        |  __typename
        |  hxa {
        |    __typename
        |    ...BettingMatchOdsHXAFramgent
        |  }
        |  bookmaker {
        |    __typename
        |    ...BettingBookmakerFragment
        |  }
        |}
        |fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {
        |  __typename
        |  h
        |  x
        |  a
        |}
        |fragment BettingBookmakerFragment on BettingBookmaker {
        |  __typename
        |  id
        |  matchWidget {
        |    __typename
        |    logo {
        |      __typename
        |      url
        |      width
        |      height
        |    }
        |    url(linkType: ${'$'}linkType)
        |    bonusButton
        |    bonusButtonText
        |    bonusNoOddsText
        |    primaryColor
        |    secondaryColor
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(). The string must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StatSeasonMatchList"
    }
  }
}
