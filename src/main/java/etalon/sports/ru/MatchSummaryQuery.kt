/*
 * Builds the MatchSummary GraphQL query for Apollo and maps its JSON answer into typed Kotlin
 * objects. The Variables marshaller serializes the constructor arguments into the request body
 * alongside QUERY_DOCUMENT. SimpleOperationResponseParser parses the response through
 * MatchSummaryResponseMapper and Data.DataReader. Each nested Reader object reads its own fields
 * array in order and passes fragment data to ParentChatMessageFragment, StatTeamStandingLine or
 * MatchFragments. Every nested type pairs a marshaller with a reader over the same private fields
 * array, so field order and argument maps must stay in step between the two and with the document.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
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
import etalon.sports.ru.fragment.MatchFragments
import etalon.sports.ru.fragment.ParentChatMessageFragment
import etalon.sports.ru.fragment.StatTeamStandingLine
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.BookmakerLinkType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Each property maps to one variable of QUERY_DOCUMENT with the same name. The Input-wrapped ones
 * default to Input.absent() and are then left out of the variables entirely, matching their
 * nullable declarations in the document. chatId, seasonId and linkType are plain values because
 * the document declares them non-null, so they are always sent. Being a data class, two queries
 * built with equal arguments compare equal.
 */
data class MatchSummaryQuery(
        val matchId: Input<String> = Input.absent(),
        val limit: Input<Int> = Input.absent(),
        val chatId: String,
        val events: Input<kotlin.collections.List<String>> = Input.absent(),
        val idTeams: Input<kotlin.collections.List<String>> = Input.absent(),
        val seasonId: String,
        val linkType: BookmakerLinkType
) : Query<MatchSummaryQuery.Data, MatchSummaryQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT, so custom
   * scalars are decoded only by the default adapters on these paths.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags are autoPersistQueries = false and withQueryDocument = true, following
   * the parameter order of the three-argument overload below. This body therefore includes the
   * query document and does not request automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the minified text built once in the companion object, not the indented source.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh mutable map on each call. Its keys must match the variableName entries in
    // the ResponseField argument maps below, which refer to these variables by name. Example: a
    // query built with only chatId, seasonId and linkType yields a map of exactly those three
    // keys; adding limit = Input.fromNullable(20) adds limit = 20.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An input that is defined but holds null still gets its key here, with a null value, which
      // differs from leaving the key out.
      if (matchId.defined) {
        result["matchId"] = matchId.value
      }
      if (limit.defined) {
        result["limit"] = limit.value
      }
      // Required variables are stored unconditionally, so these keys are present in every map.
      result["chatId"] = chatId
      if (events.defined) {
        result["events"] = events.value
      }
      if (idTeams.defined) {
        result["idTeams"] = idTeams.value
      }
      result["seasonId"] = seasonId
      // The enum instance itself is stored here, whereas the marshaller sends its rawValue string.
      result["linkType"] = linkType
      return result
    }

    // Optional inputs are written only when they were explicitly defined.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // matchId and chatId go through the ID custom scalar, so any ID adapter in
        // scalarTypeAdapters applies to them; limit is written as a plain Int.
        if (matchId.defined) {
          writer.writeCustom("matchId", CustomScalarType.ID, matchId.value)
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
        writer.writeCustom("chatId", CustomScalarType.ID, chatId)
        if (events.defined) {
          // When events is defined with a null value, the let yields null and writeList receives a
          // null ListWriter instead of an empty list. Otherwise each string is written in list
          // order, duplicates included.
          writer.writeList("events", events.value?.let { _items ->
            InputFieldWriter.ListWriter { listItemWriter ->
              _items.forEach { item ->
                listItemWriter.writeString(item)
              }
            }
          })
        }
        // Same shape as events, except that each team id is written as the ID custom scalar,
        // matching its [ID!] declaration.
        if (idTeams.defined) {
          writer.writeList("idTeams", idTeams.value?.let { _items ->
            InputFieldWriter.ListWriter { listItemWriter ->
              _items.forEach { item ->
                listItemWriter.writeCustom(CustomScalarType.ID, item)
              }
            }
          })
        }
        // seasonId is written as a plain String although it feeds stat_season's id argument. The
        // document wraps it in a one-element list ([$seasonId]), so exactly one season is
        // requested.
        writer.writeString("seasonId", seasonId)
        // Enums travel by rawValue. The document consumes linkType only inside
        // BettingBookmakerFragment's url field.
        writer.writeString("linkType", linkType.rawValue)
      }
    }
  }

  /**
   * Returns the same cached Variables object on every call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Creates a new mapper per call; the mapper holds no state and delegates straight to
   * Data.DataReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = MatchSummaryResponseMapper()

  /**
   * Data is its own wrapped type, so the parsed data passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns a shared singleton whose name matches the query name declared in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION

  /**
   * This is the general form that the convenience overloads funnel into. All composition happens
   * in OperationRequestBodyComposer, using this operation's variables and document.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the answer, with one property per top-level field of the query. All three properties
   * are nullable, so a null field yields null rather than an error, and stat_season may also hold
   * null entries.
   */
  data class Data(
      val chatMessages: ChatMessages?,
      val stat_season: kotlin.collections.List<Stat_season?>?,
      val stat_match: Stat_match?
  ) : Operation.Data {
    // Writes the fields in the same order and under the same ResponseField definitions that
    // DataReader uses, so written data lines up with what the reader expects.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(fields[0], chatMessages?.marshaller())
      // The item lambda passes a null marshaller for null list entries, which keeps the list's
      // length and positions intact.
      writer.writeList(fields[1], stat_season) { items, listItemWriter ->
        items?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(fields[2], stat_match?.marshaller())
    }

    companion object {
      /**
       * Index order (chatMessages, stat_season, stat_match) is relied on by both the marshaller
       * and DataReader. Each argument map refers to a variable by name (kind Variable) instead of
       * holding a literal value. Renaming a variable therefore means changing it here, in valueMap
       * and in QUERY_DOCUMENT together. stat_season's id holds a list containing one variable
       * reference, mirroring [$seasonId] in the document.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
                  "chatMessages",
                  "chatMessages",
                  mapOf<String, Any>(
                      "limit" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "limit"
                      ),
                      "chatId" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "chatId"
                      )
                  ),
                  true,
                  null
          ),
          ResponseField.forList(
                  "stat_season",
                  "stat_season",
                  mapOf<String, Any>(
                      "id" to listOf(
                          mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "seasonId"
                          )
                      )
                  ),
                  true,
                  null
          ),
          ResponseField.forObject(
                  "stat_match",
                  "stat_match",
                  mapOf<String, Any>(
                      "id" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "matchId"
                      )
                  ),
                  true,
                  null
          )
      )
    }

    object DataReader {
      fun read(reader: ResponseReader): Data {
        // Reads the root fields in the order of the fields array, handing each object to the
        // nested type's own reader.
        val chatMessages = reader.readObject(fields[0]) { reader ->
          ChatMessages.ChatMessagesReader.read(reader)
        }
        // Each list element is read as an object through Stat_season.StatSeasonReader. The list
        // and its entries are nullable in Data, so no !! is applied here.
        val statSeason = reader.readList(fields[1]) { reader0 ->
          reader0.readObject { reader ->
            Stat_season.StatSeasonReader.read(reader)
          }
        }
        val statMatch = reader.readObject(fields[2]) { reader ->
          Stat_match.StatMatchReader.read(reader)
        }
        return Data(
          chatMessages = chatMessages,
          stat_season = statSeason,
          stat_match = statMatch
        )
      }
    }
  }

  /**
   * Wrapper returned by chatMessages, holding the required __typename and an optional list of
   * messages. Inside MatchSummaryQuery, the name List refers to the nested message class below,
   * not to kotlin.collections.List.
   */
  data class ChatMessages(
      val `__typename`: String,
      val list: kotlin.collections.List<List?>?
  ) {
    /**
     * Writes __typename and then the message list, passing null through for null entries so that
     * positions are kept.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], `__typename`)
      writer.writeList(fields[1], list) { items, listItemWriter ->
        items?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      /**
       * __typename is declared non-null (false) and list nullable (true); ChatMessagesReader
       * enforces the non-null flag with !!.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("list", "list", null, true, null)
      )
    }

    object ChatMessagesReader {
      fun read(reader: ResponseReader): ChatMessages {
        // The !! turns a missing __typename into a NullPointerException, failing the whole parse
        // instead of producing a partial object.
        val `__typename` = reader.readString(fields[0])!!
        val list = reader.readList(fields[1]) { reader0 ->
          reader0.readObject { reader ->
            List.ChatMessageItemReader.read(reader)
          }
        }
        return ChatMessages(
          `__typename` = `__typename`,
          list = list
        )
      }
    }
  }

  /**
   * One chat message. Because this class is named List, it shadows kotlin.collections.List
   * throughout MatchSummaryQuery, which is why every list type in this file is written fully
   * qualified. Its content lives entirely in the ParentChatMessageFragment held by fragments.
   */
  data class List(
      val `__typename`: String,
      val fragments: Fragments
  ) {
    /**
     * After __typename, the fragment's fields are written into the same writer, flattening them
     * into this object just as they appear in the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], `__typename`)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    object ChatMessageItemReader {
      fun read(reader: ResponseReader): List {
        val `__typename` = reader.readString(fields[0])!!
        // The fragment is read from the same object as its parent.
        val fragments = Fragments.ChatMessageItemFragmentsReader.read(reader)
        return List(
          `__typename` = `__typename`,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the ParentChatMessageFragment data spread into this message. The fragment is required,
     * so there is no nullable variant.
     */
    data class Fragments(
        val parentChatMessageFragment: ParentChatMessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(parentChatMessageFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename with no type conditions, so the fragment is
         * read for every message regardless of its concrete type.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      object ChatMessageItemFragmentsReader {
        fun read(reader: ResponseReader): Fragments {
          // The !! throws if readFragment returns null, so a message whose fragment cannot be
          // produced fails the parse.
          val parentChatMessageFragment = reader.readFragment(fields[0]) { reader ->
            ParentChatMessageFragment.invoke(reader)
          }!!
          return Fragments(
            parentChatMessageFragment = parentChatMessageFragment
          )
        }
      }
    }
  }

  /**
   * One element of stat_season, wrapping the standings for the season id passed in seasonId.
   */
  data class Stat_season(
      val `__typename`: String,
      val teamStanding: TeamStanding
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], `__typename`)
      writer.writeObject(fields[1], teamStanding.marshaller())
    }

    companion object {
      /**
       * teamStanding is non-null (false) and takes the idTeams variable. When idTeams is absent,
       * valueMap has no idTeams key for this reference to resolve to.
       */
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
                  "teamStanding",
                  "teamStanding",
                  mapOf<String, Any>(
                      "idTeams" to mapOf<String, Any>(
                          "kind" to "Variable",
                          "variableName" to "idTeams"
                      )
                  ),
                  false,
                  null
          )
      )
    }

    object StatSeasonReader {
      fun read(reader: ResponseReader): Stat_season {
        val `__typename` = reader.readString(fields[0])!!
        // The !! enforces the non-null declaration: a null teamStanding throws instead of yielding
        // a Stat_season.
        val teamStanding = reader.readObject(fields[1]) { reader ->
          TeamStanding.TeamStandingReader.read(reader)
        }!!
        return Stat_season(
          `__typename` = `__typename`,
          teamStanding = teamStanding
        )
      }
    }
  }

  /**
   * Standings table in which total is a required list whose rows may individually be null.
   */
  data class TeamStanding(
      val `__typename`: String,
      val total: kotlin.collections.List<Total?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], `__typename`)
      writer.writeList(fields[1], total) { items, listItemWriter ->
        items?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("total", "total", null, false, null)
      )
    }

    object TeamStandingReader {
      fun read(reader: ResponseReader): TeamStanding {
        val `__typename` = reader.readString(fields[0])!!
        // The !! applies to the list itself only; null rows are kept as null entries.
        val total = reader.readList(fields[1]) { reader0 ->
          reader0.readObject { reader ->
            Total.TotalReader.read(reader)
          }
        }!!
        return TeamStanding(
          `__typename` = `__typename`,
          total = total
        )
      }
    }
  }

  /**
   * One standings row whose columns come entirely from the StatTeamStandingLine fragment.
   */
  data class Total(
      val `__typename`: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], `__typename`)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    object TotalReader {
      fun read(reader: ResponseReader): Total {
        val `__typename` = reader.readString(fields[0])!!
        // Same two-step read as a chat message: __typename first, then StatTeamStandingLine over
        // the row's own fields.
        val fragments = Fragments.TotalFragmentsReader.read(reader)
        return Total(
          `__typename` = `__typename`,
          fragments = fragments
        )
      }
    }

    data class Fragments(
        val statTeamStandingLine: StatTeamStandingLine
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamStandingLine.marshaller())
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      object TotalFragmentsReader {
        fun read(reader: ResponseReader): Fragments {
          // Throws on a null fragment result, so every non-null row must carry the fragment's
          // data.
          val statTeamStandingLine = reader.readFragment(fields[0]) { reader ->
            StatTeamStandingLine.invoke(reader)
          }!!
          return Fragments(
            statTeamStandingLine = statTeamStandingLine
          )
        }
      }
    }
  }

  /**
   * The requested match, looked up by the matchId variable. All of its details come from the
   * MatchFragments fragment.
   */
  data class Stat_match(
      val `__typename`: String,
      val fragments: Fragments
  ) {
    /**
     * Mirrors StatMatchReader, writing __typename and then the fragment's fields flattened into
     * this object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], `__typename`)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    object StatMatchReader {
      fun read(reader: ResponseReader): Stat_match {
        val `__typename` = reader.readString(fields[0])!!
        val fragments = Fragments.StatMatchFragmentsReader.read(reader)
        return Stat_match(
          `__typename` = `__typename`,
          fragments = fragments
        )
      }
    }

    /**
     * The property is named after the MatchSummaryMainMatch fragment in QUERY_DOCUMENT, while its
     * type is MatchFragments and it is read through MatchFragments.read.
     */
    data class Fragments(
        val matchSummaryMainMatch: MatchFragments
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(matchSummaryMainMatch.marshaller())
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      object StatMatchFragmentsReader {
        fun read(reader: ResponseReader): Fragments {
          // The !! makes the fragment mandatory, so a stat_match object without it fails the
          // parse.
          val matchSummaryMainMatch = reader.readFragment(fields[0]) { reader ->
            MatchFragments.read(reader)
          }!!
          return Fragments(
            matchSummaryMainMatch = matchSummaryMainMatch
          )
        }
      }
    }
  }

  companion object {
    /**
     * Built once when the companion object loads. A raw string cannot use backslash escapes, so
     * ${'$'} emits each literal $ of a GraphQL variable. trimMargin strips the leading | margin,
     * and minify compacts the whitespace. The document lists every fragment reached from the
     * query, directly or nested: for example, MatchSummaryMainMatch uses
     * StatTeamMatchSummaryFragment, which uses StatTeamChildFragment. The $events and $linkType
     * variables are consumed only inside fragments, so removing a fragment can leave a declared
     * variable unused.
     */
    private val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""
        |query MatchSummary(${'$'}matchId: ID, ${'$'}limit: Int, ${'$'}chatId: ID!, ${'$'}events: [String!], ${'$'}idTeams: [ID!], ${'$'}seasonId: String!, ${'$'}linkType: BookmakerLinkType!) {
        |  chatMessages(limit: ${'$'}limit, chatId: ${'$'}chatId) {
        |    __typename
        |    list {
        |      __typename
        |      ...ParentChatMessageFragment
        |    }
        |  }
        |  stat_season(id: [${'$'}seasonId]) {
        |    __typename
        |    teamStanding(idTeams:${'$'}idTeams) {
        |      __typename
        |      total {
        |        __typename
        |        ...StatTeamStandingLine
        |      }
        |    }
        |  }
        |  stat_match(id: ${'$'}matchId) {
        |    __typename
        |    ...MatchSummaryMainMatch
        |  }
        |}
        |fragment MatchSummaryMainMatch on statMatch {
        |  __typename
        |  id
        |  status
        |  currentMinute
        |  venue {
        |    __typename
        |    name
        |  }
        |  referees {
        |    __typename
        |    name
        |    type
        |  }
        |  season {
        |    __typename
        |    tournament {
        |      __typename
        |      id
        |      name
        |    }
        |  }
        |  totalStat:versus(last: 10000) {
        |    __typename
        |    stat {
        |      __typename
        |      matches
        |      win
        |      draw
        |      loss
        |    }
        |  }
        |  lastMatches:versus {
        |    __typename
        |    matches {
        |      __typename
        |      home {
        |        __typename
        |        ...StatTeamMatchSummaryFragment
        |      }
        |      away {
        |        __typename
        |        ...StatTeamMatchSummaryFragment
        |      }
        |      season {
        |        __typename
        |        tournament {
        |          __typename
        |          name
        |        }
        |      }
        |    }
        |  }
        |  scheduledAtStamp
        |  events(radarType: ${'$'}events) {
        |    __typename
        |    id
        |    type
        |    unix_time
        |    value {
        |      __typename
        |      ... on statPenaltyShootout {
        |        team
        |        status
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statScoreChange {
        |        period
        |        matchTime
        |        team
        |        goalScorer {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |        assist {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statYellowCard {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statRedCard {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statYellowRedCard {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statSubstitution {
        |        matchTime
        |        team
        |        playerIn {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |        playerOut {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statBreakStart {
        |        time
        |        period
        |        periodType
        |        homeScore
        |        awayScore
        |      }
        |      ... on statCornerKick {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statInjury {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statInjuryReturn {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statMatchEnded {
        |        time
        |      }
        |      ... on statOffside {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statPeriodStart {
        |        period
        |        periodType
        |      }
        |      ... on statShotOnTarget {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statShotOffTarget {
        |        matchTime
        |        team
        |        player {
        |          __typename
        |          ...StatPlayerFragment
        |        }
        |      }
        |      ... on statVideoAssistantReferee {
        |        matchTime
        |      }
        |    }
        |  }
        |  home {
        |    __typename
        |    ...StatTeamMatchSummaryFragment
        |  }
        |  away {
        |    __typename
        |    ...StatTeamMatchSummaryFragment
        |  }
        |  tournamentRound {
        |    __typename
        |    number
        |  }
        |  tourMatches {
        |    __typename
        |    id
        |    status
        |    scheduledAtStamp
        |    home {
        |      __typename
        |      ...StatTeamMatchSummaryFragment
        |    }
        |    away {
        |      __typename
        |      ...StatTeamMatchSummaryFragment
        |    }
        |  }
        |  bettingOdds {
        |    __typename
        |    ...BettingMatchOddsEntryFragment
        |  }
        |}
        |fragment StatTeamMatchSummaryFragment on statTeamMatch {
        |  __typename
        |  score
        |  penaltyScore
        |  team {
        |    __typename
        |    ...StatTeamChildFragment
        |  }
        |  stat {
        |    __typename
        |    shotsOnTarget
        |    shotsOffTarget
        |    ballPossession
        |  }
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
        |fragment StatPlayerFragment on statPlayer {
        |  __typename
        |  id
        |  firstName
        |  lastName
        |  avatar {
        |    __typename
        |    main
        |  }
        |  careers {
        |    __typename
        |    team {
        |      __typename
        |      id
        |      type
        |    }
        |    active
        |  }
        |}
        |fragment ParentChatMessageFragment on ChatMessage {
        |  __typename
        |  id
        |  chatId
        |  ctime
        |  text
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  isEdited
        |  isDeleted
        |}
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  name
        |  avatar {
        |    __typename
        |    main
        |  }
        |  roles {
        |    __typename
        |    ID
        |  }
        |  daysRegistered
        |  banned {
        |    __typename
        |    type
        |    value {
        |      __typename
        |      ... on TemporaryUserBan {
        |        until
        |      }
        |      ... on PermanentUserBan {
        |        type
        |      }
        |    }
        |  }
        |  bio
        |  rating {
        |    __typename
        |    rating
        |    position
        |  }
        |  location {
        |    __typename
        |    ... UserLocationFragment
        |  }
        |}
        |fragment UserLocationFragment on UserLocation {
        |  __typename
        |  country {
        |    __typename
        |    ... CountryFragment
        |  }
        |  city
        |}
        |fragment CountryFragment on statCountry {
        |  __typename
        |  name
        |  code
        |  iso2
        |  actual
        |  picture(productType: TRIBUNA, format: PNG) {
        |    __typename
        |    main
        |    metaInfo {
        |      __typename
        |      width
        |      height
        |      size
        |    }
        |  }
        |}
        |fragment StatTeamStandingLine on statTeamStandingLine {
        |  __typename
        |  rank
        |  played
        |  win
        |  draw
        |  loss
        |  goalsFor
        |  goalsAgainst
        |  points
        |  current_outcome
        |  team {
        |    __typename
        |    ...StatTeamStandingFragment
        |  }
        |}
        |fragment StatTeamStandingFragment on statTeam {
        |  __typename
        |  id
        |  name
        |  logo: picture(format: LOGO, productType: TRIBUNA) {
        |    __typename
        |    main
        |  }
        |  kit: picture(format: KIT, productType: TRIBUNA) {
        |    __typename
        |    main
        |  }
        |  lastFive {
        |    __typename
        |    pointsDiff
        |  }
        |}
        """.trimMargin())

    /**
     * Singleton operation name whose string matches the MatchSummary name declared in the
     * document.
     */
    val OPERATION: OperationName = object : OperationName {
      override fun name(): String = "MatchSummary"
    }
  }

  /**
   * A constant literal returned as this operation's id. It is not computed from QUERY_DOCUMENT at
   * runtime, so editing the document does not change it by itself.
   */
  override fun operationId(): String =
      "91c87e0a497be2c78c6fb4d2ca4085b41131eb5cb32983f1f3e7ec9c1ade3d2e"
}
