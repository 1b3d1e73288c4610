/*
 * Builds and reads one GraphQL query: the matches of top tournaments on a given date, with an
 * optional timezone and a bookmaker link type. The query instance gives Apollo its variables,
 * document text, operation id and name, and the composer turns these into the request body. The
 * response parser enters through responseFieldMapper and descends Data, then
 * TopTournamentsMatchesByDate, then Tournament, then Tournament1 and Match, where the leaf content
 * is handed to separate fragment classes. Each nested type pairs a companion map that reads fields
 * in FIELDS order with a marshaller that writes them back in that same order.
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
import etalon.sports.ru.fragment.StatMatchFragment
import etalon.sports.ru.fragment.TournamentSeasonMatchFragment
import etalon.sports.ru.type.BookmakerLinkType
import kotlin.jvm.Transient
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * date and linkType are required, while timezone is an Input that may be left out of the request.
 * linkType is not an argument of the root field; it reaches the server only through url(linkType:
 * $linkType) inside BettingBookmakerFragment.
 */
data class TopTournamentsMatchesByDateQuery(
  val date: String,
  val timezone: Input<String>,
  val linkType: BookmakerLinkType
) : Query<TopTournamentsMatchesByDateQuery.Data, TopTournamentsMatchesByDateQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and hands it to the BufferedSource overload, so
   * every parse path ends in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With ScalarTypeAdapters.DEFAULT, no custom scalar mapping is applied.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional arguments are autoPersistQueries = false and withQueryDocument = true, so this
   * default body carries the full query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the persisted-query mode; the same operation, variables and adapters go
   * into the composer.
   */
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

  /**
   * The parser calls this once for the root object, and Data.map takes over from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
     ->
    Data.map(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * kotlin.jvm.Transient marks the field transient for Java serialization. The object is built
   * once for each query instance and reads the constructor properties it closes over.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An undefined timezone leaves the key out entirely. A defined Input with a null value puts an
    // explicit null. linkType goes in as the enum object itself, not as its raw string.
    override fun valueMap(): Map<String, Any?> = buildMap {
      put("date", date)
      if (timezone.defined) put("timezone", timezone.value)
      put("linkType", linkType)
    }

    // Writes the JSON variables with the same key rules as valueMap, so both views of the
    // variables agree on which keys appear.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{ writer
       ->
      writer.writeString("date", date)
      if (timezone.defined) writer.writeString("timezone", timezone.value)
      // The enum is sent as its rawValue string, which must be a value the server's
      // BookmakerLinkType accepts.
      writer.writeString("linkType", linkType.rawValue)
    }
  }

  /**
   * Fixed identifier paired with QUERY_DOCUMENT. A server that looks documents up by id relies on
   * the two describing the same query.
   */
  override fun operationId(): String =
      "44919d1613c2f703a8232186d74483172c6456d7c2a798b82e20745e55ca29b8"

  /**
   * Data already serves as both the operation data and the wrapped result, so it passes through
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Root of the response. topTournamentsMatchesByDate is nullable because its ResponseField is
   * declared optional (true).
   */
  data class Data(
    val topTournamentsMatchesByDate: TopTournamentsMatchesByDate?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeObject(FIELDS[0], topTournamentsMatchesByDate?.marshaller())
    }

    public companion object QueryDataMapper {
      /**
       * The arguments map refers to the date and timezone variables by name, matching the query
       * text. linkType is not listed because this field does not take it.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "topTournamentsMatchesByDate",
          "topTournamentsMatchesByDate",
          mapOf<String, Any>(
            "date" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "date"
            ),
            "timezone" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "timezone"
            )
          ),
          true,
          null
        )
      )

      /**
       * readObject yields null when the response holds null for the field, and Data then simply
       * keeps that null.
       */
      fun map(reader: ResponseReader): Data {
        val topTournamentsMatchesByDate =
            reader.readObject<TopTournamentsMatchesByDate>(field = FIELDS[0]) { reader ->
          TopTournamentsMatchesByDate.map(reader)
        }
        return Data(
          topTournamentsMatchesByDate = topTournamentsMatchesByDate
        )
      }
    }
  }

  /**
   * Holds the tournament entries returned for the date, in response order.
   */
  data class TopTournamentsMatchesByDate(
    val __typename: String,
    val tournaments: List<Tournament>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeString(FIELDS[0], __typename)
      // Writes each tournament through its own marshaller, in list order. The value?. guard covers
      // a null list, although tournaments itself is non-null.
      writer.writeList(FIELDS[1], tournaments) { value, writer1 ->
        value?.forEach { value1 ->
          writer1.writeObject(value1.marshaller())
        }
      }
    }

    public companion object TopTournamentsDataMapper {
      /**
       * expand is a literal argument (FIRST5), not a variable, and it must stay in step with
       * tournaments(expand: FIRST5) in QUERY_DOCUMENT.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList(
          responseName = "tournaments",
          fieldName = "tournaments",
          arguments = mapOf<String, Any>("expand" to "FIRST5"),
          optional = false,
          conditions = null
        )
      )

      fun map(reader: ResponseReader): TopTournamentsMatchesByDate {
        // __typename is required. If it is missing or null, the !! throws a NullPointerException
        // and the whole parse fails.
        val __typename = reader.readString(FIELDS[0])!!
        // Both the list and each of its elements must be non-null. For example, [entry, null]
        // parses its first element and then throws at map { it!! }.
        val tournaments = reader.readList<Tournament>(FIELDS[1]) { reader ->
          reader.readObject<Tournament> { reader ->
            Tournament.map(reader)
          }
        }!!.map { it!! }
        return TopTournamentsMatchesByDate(
          __typename = __typename,
          tournaments = tournaments
        )
      }
    }
  }

  /**
   * One tournament entry, pairing the tournament's description with its matches for the date.
   */
  data class Tournament(
    val __typename: String,
    val tournament: Tournament1,
    val matches: List<Match>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeString(FIELDS[0], __typename)
      // tournament is non-null, so its marshaller is always written as a nested object.
      writer.writeObject(FIELDS[1], tournament.marshaller())
      writer.writeList(FIELDS[2], matches) { value, writer1 ->
        value?.forEach { value1 ->
          writer1.writeObject(value1.marshaller())
        }
      }
    }

    public companion object TournamentEntryMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null),
        ResponseField.forList("matches", "matches", null, false, null)
      )

      fun map(reader: ResponseReader): Tournament {
        val __typename = reader.readString(FIELDS[0])!!
        // The tournament object is required. A null there makes the !! throw instead of producing
        // a partial entry.
        val tournament = reader.readObject<Tournament1>(field = FIELDS[1]) { reader ->
          Tournament1.map(reader)
        }!!
        // Matches follow the same rule as tournaments: a null list or a null match throws.
        val matches = reader.readList<Match>(FIELDS[2]) { reader ->
          reader.readObject<Match> { reader ->
            Match.map(reader)
          }
        }!!.map { it!! }
        return Tournament(
          __typename = __typename,
          tournament = tournament,
          matches = matches
        )
      }
    }
  }

  /**
   * The tournament's own fields all come from the TournamentSeasonMatchFramgnet fragment, so this
   * type adds only __typename.
   */
  data class Tournament1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields sit beside __typename and not
      // under a nested key.
      fragments.marshaller().marshal(writer)
    }

    public companion object TournamentRefMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Tournament1 {
        // __typename is read before the fragment, and both are read from the same JSON object.
        val __typename = reader.readString(FIELDS[0])!!
        // Fragment fields are read from the same object as the enclosing selection.
        val fragments = Fragments.map(reader)
        return Tournament1(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * The property name tournamentSeasonMatchFramgnet mirrors the fragment's name as it is spelled
     * in the query text.
     */
    data class Fragments(
      val tournamentSeasonMatchFramgnet: TournamentSeasonMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
        writer.writeFragment(tournamentSeasonMatchFramgnet.marshaller())
      }

      public companion object TournamentRefFragmentsMapper {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * No type conditions are attached to this fragment field, and the !! requires the reader
         * to return a fragment.
         */
        fun map(reader: ResponseReader): Fragments {
          val tournamentSeasonMatchFramgnet =
              reader.readFragment<TournamentSeasonMatchFragment>(FIELDS[0]) { reader ->
            TournamentSeasonMatchFragment.parse(reader)
          }!!
          return Fragments(
            tournamentSeasonMatchFramgnet = tournamentSeasonMatchFramgnet
          )
        }
      }
    }
  }

  /**
   * One match. Every match field beyond __typename comes from StatMatchFragment.
   */
  data class Match(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeString(FIELDS[0], __typename)
      // As with Tournament1, the fragment's fields are merged into this object rather than nested
      // under it.
      fragments.marshaller().marshal(writer)
    }

    public companion object MatchRefMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Match {
        val __typename = reader.readString(FIELDS[0])!!
        // Uses the same reader as __typename, because the fragment's fields live in the match
        // object itself.
        val fragments = Fragments.map(reader)
        return Match(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val statMatchFragment: StatMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
        writer.writeFragment(statMatchFragment.marshaller())
      }

      public companion object MatchRefFragmentsMapper {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * The fragment result is required. A null causes the !! to throw and aborts parsing of the
         * enclosing list.
         */
        fun map(reader: ResponseReader): Fragments {
          val statMatchFragment =
              reader.readFragment<StatMatchFragment>(FIELDS[0]) { reader ->
            StatMatchFragment.map(reader)
          }!!
          return Fragments(
            statMatchFragment = statMatchFragment
          )
        }
      }
    }
  }

  /**
   * Shared constants, built once when the class is loaded and used by every instance.
   */
  public companion object QueryCompanion {
    /**
     * In the Kotlin source, each ${'$'} produces a literal dollar sign for the GraphQL variables.
     * The minifier compacts the whitespace before the text is sent. Fragment names here must match
     * their spelling exactly, including TournamentSeasonMatchFramgnet and
     * BettingMatchOdsHXAFramgent. TournamentSeasonMatchFramgnet is defined once but is spread in
     * two places: under tournament and under season.tournament.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query TopTournamentsMatchesByDate(${'$'}date: String!, ${'$'}timezone: String, ${'$'}linkType: BookmakerLinkType!) {\n" +
        "  topTournamentsMatchesByDate(date: ${'$'}date, timezone: ${'$'}timezone) {\n" +
        "    __typename\n" +
        "    tournaments(expand: FIRST5) {\n" +
        "      __typename\n" +
        "      tournament {\n" +
        "        __typename\n" +
        "        ...TournamentSeasonMatchFramgnet\n" +
        "      }\n" +
        "      matches {\n" +
        "        __typename\n" +
        "        ...StatMatchFragment\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment TournamentSeasonMatchFramgnet on statTournament {\n" +
        "  __typename\n" +
        "  name\n" +
        "  country {\n" +
        "    __typename\n" +
        "    picture(productType: TRIBUNA, format: PNG) {\n" +
        "      __typename\n" +
        "      main\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment StatMatchFragment on statMatch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  status\n" +
        "  currentMinute\n" +
        "  scheduledAtStamp\n" +
        "  home {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchFragment\n" +
        "  }\n" +
        "  away {\n" +
        "    __typename\n" +
        "    ...StatTeamMatchFragment\n" +
        "  }\n" +
        "  season {\n" +
        "    __typename\n" +
        "    ...StatSeasonChildFragment\n" +
        "  }\n" +
        "  bettingOdds {\n" +
        "    __typename\n" +
        "    ...BettingMatchOddsEntryFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment StatTeamMatchFragment on statTeamMatch {\n" +
        "  __typename\n" +
        "  team {\n" +
        "    __typename\n" +
        "    ...StatTeamChildFragment\n" +
        "  }\n" +
        "  score\n" +
        "  penaltyScore\n" +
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
        "fragment StatSeasonChildFragment on statSeason {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  tournament {\n" +
        "    __typename\n" +
        "    ...TournamentSeasonMatchFramgnet\n" +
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
        "    url(linkType: ${'$'}linkType)\n" +
        "    bonusButton\n" +
        "    bonusButtonText\n" +
        "    bonusNoOddsText\n" +
        "    primaryColor\n" +
        "    secondaryColor\n" +
        "  }\n" +
        "}"
    )

    /**
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TopTournamentsMatchesByDate"
    }
  }
}
