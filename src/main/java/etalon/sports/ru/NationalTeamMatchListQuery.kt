/*
 * Defines a GraphQL query that fetches, for one tournament's current season, the matches of one
 * team, with bookmaker widget links built for a chosen link type, and maps the JSON reply into
 * nested value classes. The query object holds the three variables and writes them out either as
 * typed values through the marshaller or as a plain map through valueMap. Parsing goes through
 * SimpleOperationResponseParser, which asks responseFieldMapper for a DataMapper, and that mapper
 * reads Data, StatTournament, CurrentSeason, Match and Fragments in turn. Each nested class's
 * marshaller walks the same tree back into writer calls, and equals and hashCode compare by value
 * at every level.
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
import etalon.sports.ru.fragment.StatMatchFragment
import etalon.sports.ru.type.BookmakerLinkType
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Each variable is used in one place in the query text: tournamentId selects stat_tournament,
 * teamId filters matches through idTeam, and linkType is passed to the bookmaker widget url field.
 * Two queries with equal variables are equal and hash alike, so they can serve as the same key.
 */
class NationalTeamMatchListQuery(
    val tournamentId: kotlin.String,
    val teamId: kotlin.String,
    val linkType: BookmakerLinkType
) : Query<NationalTeamMatchListQuery.Data, NationalTeamMatchListQuery.Data,
        Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that ByteString input takes the same BufferedSource
   * parse path as stream input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so ID values are handled
   * without any custom adapter registered.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
   * minified query text and not only the operationId.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose the request shape; when the document is left out, the server has only
     * operationId to identify the query.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString
        = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * DataMapper keeps no state, so a new one per call costs nothing and is never shared between
     * parses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object  : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Both IDs are written through the ID custom scalar, so an adapter for it in
                // ScalarTypeAdapters controls their encoding, while linkType goes out as its
                // rawValue string.
                writer.writeCustom("tournamentId", CustomScalarType.ID, this@NationalTeamMatchListQuery.tournamentId)
                writer.writeCustom("teamId", CustomScalarType.ID, this@NationalTeamMatchListQuery.teamId)
                writer.writeString("linkType", this@NationalTeamMatchListQuery.linkType.rawValue)
            }
        }

        // Unlike the marshaller, the map holds the BookmakerLinkType itself and not its rawValue.
        // The LinkedHashMap keeps the key order tournamentId, teamId, linkType.
        override fun valueMap(): Map<kotlin.String, Any> = LinkedHashMap<kotlin.String,
                Any>().apply {
            this["tournamentId"] = this@NationalTeamMatchListQuery.tournamentId
            this["teamId"] = this@NationalTeamMatchListQuery.teamId
            this["linkType"] = this@NationalTeamMatchListQuery.linkType
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = NationalTeamMatchListQuery.OPERATION_NAME

    /**
     * A fixed identifier for QUERY_DOCUMENT; it is what identifies the query in requests composed
     * without the document.
     */
    override fun operationId(): kotlin.String = "3bff932df96acddfd441f5b1b0fcd3834a4c9ad65e29a0df820a8e71eca8df27"

    /**
     * The wrapped type and Data are the same class, so the parsed value is returned unchanged and
     * a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun toString(): kotlin.String = "NationalTeamMatchListQuery(tournamentId=$tournamentId, teamId=$teamId, linkType=$linkType)"

    /**
     * Folds the three hashes with the usual factor 31; for example, hashes 1, 2 and 3 give
     * (31*1+2)*31+3 = 1026.
     */
    override fun hashCode(): kotlin.Int {
        var result = tournamentId.hashCode()
        result = 31 * result + teamId.hashCode()
        result = 31 * result + linkType.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is NationalTeamMatchListQuery) return false
        if(this.tournamentId != other.tournamentId) return false
        if(this.teamId != other.teamId) return false
        if(this.linkType != other.linkType) return false

        return true
    }

    companion object {
        /**
         * Returns NationalTeamMatchList, the same name the query text declares after the query
         * keyword.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "NationalTeamMatchList"
        }

        /**
         * Minified once, when the companion is first used. Each dollar sign is written as ${'$'}
         * so Kotlin does not treat the GraphQL variables as string templates. Every selection asks
         * for __typename, which the readers need because they read that field as non-null.
         */
        private val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
                """
    query NationalTeamMatchList(${'$'}tournamentId: ID!, ${'$'}teamId: ID!, ${'$'}linkType: BookmakerLinkType!) {
      stat_tournament(id: ${'$'}tournamentId) {
        __typename
        currentSeason {
          __typename
          matches(idTeam: ${'$'}teamId) {
            __typename
            ...StatMatchFragment
          }
        }
      }
    }
    fragment StatMatchFragment on statMatch {
      __typename
      id
      status
      currentMinute
      scheduledAtStamp
      home {
        __typename
        ...StatTeamMatchFragment
      }
      away {
        __typename
        ...StatTeamMatchFragment
      }
      season {
        __typename
        ...StatSeasonChildFragment
      }
      bettingOdds {
        __typename
        ...BettingMatchOddsEntryFragment
      }
    }
    fragment StatTeamMatchFragment on statTeamMatch {
      __typename
      team {
        __typename
        ...StatTeamChildFragment
      }
      score
      penaltyScore
    }
    fragment StatTeamChildFragment on statTeam {
      __typename
      id
      name
      logo {
        __typename
        main
      }
      kit {
        __typename
        main
      }
      lastFive {
        __typename
        pointsDiff
      }
    }
    fragment StatSeasonChildFragment on statSeason {
      __typename
      id
      name
      tournament {
        __typename
        ...TournamentSeasonMatchFramgnet
      }
    }
    fragment TournamentSeasonMatchFramgnet on statTournament {
      __typename
      name
      country {
        __typename
        picture(productType: TRIBUNA, format: PNG) {
          __typename
          main
        }
      }
    }
    fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {
      __typename
      hxa {
        __typename
        ...BettingMatchOdsHXAFramgent
      }
      bookmaker {
        __typename
        ...BettingBookmakerFragment
      }
    }
    fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {
      __typename
      h
      x
      a
    }
    fragment BettingBookmakerFragment on BettingBookmaker {
      __typename
      id
      matchWidget {
        __typename
        logo {
          __typename
          url
          width
          height
        }
        url(linkType: ${'$'}linkType)
        bonusButton
        bonusButtonText
        bonusNoOddsText
        primaryColor
        secondaryColor
      }
    }
    """.trimIndent()
        )
    }

    /**
     * Root of the response. statTournament is null when the server returns null for
     * stat_tournament, since its field is declared nullable.
     */
    class Data(
            val statTournament: StatTournament?
    ) : Operation.Data {

        /**
         * Writes a null object when statTournament is null, so a marshalled Data keeps that null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], this@Data.statTournament?.marshaller())
        }

        override fun toString(): kotlin.String = "Data(stat_tournament=$statTournament)"

        override fun hashCode(): kotlin.Int {
            return statTournament.hashCode()
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true

            if (other !is Data) return false

            if(this.statTournament != other.statTournament) return false

            return true
        }

        companion object {
            /**
             * The argument map marks id as a variable named tournamentId, so the field's arguments
             * are resolved from the query's variables and not fixed in code.
             */
            private val FIELDS = arrayOf(
                    ResponseField.forObject("stat_tournament", "stat_tournament", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "tournamentId")), true, null)
            )

            /**
             * Reads stat_tournament as a nested object and builds it with StatTournament.read; a
             * null field leaves statTournament null.
             */
            fun read(reader: ResponseReader): Data {
                val data = Data(
                        reader.readObject<StatTournament>(FIELDS[0]){ StatTournament.read(it) }
                )
                return data
            }
        }
    }

    class StatTournament(
        val typename: kotlin.String,
        val currentSeason: CurrentSeason?
    ) {

        override fun hashCode(): kotlin.Int {
            var result = typename.hashCode()
            // A null currentSeason adds 0, so a tournament with no season still hashes
            // consistently.
            result = 31 * result + (currentSeason?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true

            if (other !is StatTournament) return false

            if(this.typename != other.typename) return false
            if(this.currentSeason != other.currentSeason) return false

            return true
        }

        /**
         * Writes fields in the same order as FIELDS: __typename first, then currentSeason, or a
         * null object when there is none.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@StatTournament.typename)
            writer.writeObject(FIELDS[1], this@StatTournament.currentSeason?.marshaller())
        }

        override fun toString(): kotlin.String = "Stat_tournament(__typename=$typename, currentSeason=$currentSeason)"

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("currentSeason", "currentSeason", null, true, null)
            )
            /**
             * __typename is declared non-nullable and read with !!, so a reply without it throws
             * NullPointerException instead of producing a StatTournament.
             */
            fun read(reader: ResponseReader): StatTournament = StatTournament(
                    reader.readString(FIELDS[0])!!,
                    reader.readObject<CurrentSeason>(FIELDS[1]){ CurrentSeason.read(it) }
            )
        }
    }

    class CurrentSeason(
        val typename: kotlin.String,
        val matches: List<Match?>?
    ) {

        override fun hashCode(): kotlin.Int {
            var result = typename.hashCode()
            // Lists compare and hash element by element, so two seasons with the same matches in
            // the same order are equal.
            result = 31 * result + (matches?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true

            if (other !is CurrentSeason) return false

            if(this.typename != other.typename) return false
            if(this.matches != other.matches) return false

            return true
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@CurrentSeason.typename)
            // When matches is null, forEach never runs; a null entry inside the list is written as
            // a null object, so list positions are kept.
            writer.writeList(FIELDS[1], this@CurrentSeason.matches) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }}
        }

        override fun toString(): kotlin.String = "CurrentSeason(__typename=$typename, matches=$matches)"

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("matches", "matches", mapOf("idTeam" to mapOf("kind" to "Variable", "variableName" to "teamId")), true, null)
            )
            /**
             * Both the list and its entries may be null: each entry is read as an object through
             * Match.read, and a null entry becomes null in the List<Match?>.
             */
            fun read(reader: ResponseReader): CurrentSeason = CurrentSeason(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<Match>(FIELDS[1]){ listItemReader -> listItemReader.readObject<Match> { matchReader ->
                    Match.read(matchReader)
                }}
            )
        }
    }

    class Match(
        val typename: kotlin.String,
        val fragments: Fragments
    ) {

        override fun hashCode(): kotlin.Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true

            if (other !is Match) return false

            if(this.typename != other.typename) return false
            if(this.fragments != other.fragments) return false

            return true
        }

        /**
         * Writes __typename and then lets Fragments write the fragment fields into the same
         * writer, so they land in the same JSON object as __typename.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@Match.typename)
            this@Match.fragments.marshaller().marshal(writer)
        }

        override fun toString(): kotlin.String = "Match(__typename=$typename, fragments=$fragments)"

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * The same reader goes to Fragments.read, because the fragment's fields sit in the
             * match object itself and not under a nested key.
             */
            fun read(reader: ResponseReader): Match = Match(
                    reader.readString(FIELDS[0])!!,
                    Fragments.read(reader)
            )
        }

        /**
         * Holds the StatMatchFragment view of a match; it is non-null, so every parsed Match
         * carries one.
         */
        class Fragments(
            val statMatchFragment: StatMatchFragment
        ) {

            override fun hashCode(): kotlin.Int {
                var result = statMatchFragment.hashCode()
                return result
            }

            override fun equals(other: kotlin.Any?): kotlin.Boolean {
                if (this === other) return true

                if (other !is Fragments) return false

                if(this.statMatchFragment != other.statMatchFragment) return false

                return true
            }

            /**
             * writeFragment merges the fragment's fields into the current object instead of
             * nesting them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                this@Fragments.statMatchFragment.marshaller().let {
                    writer.writeFragment(it)
                }
            }

            override fun toString(): kotlin.String = "Fragments(statMatchFragment=$statMatchFragment)"

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * readFragment maps the current object through StatMatchFragment.map; the !! makes
                 * a null result throw, so a Match is never built without its fragment.
                 */
                fun read(reader: ResponseReader): Fragments = Fragments(
                        reader.readFragment<StatMatchFragment>(FIELDS[0]){ StatMatchFragment.map(it) }!!
                )
            }
        }
    }

    /**
     * The entry point the parser calls through responseFieldMapper; it starts the read chain at
     * Data.read with the reply's root reader.
     */
    class DataMapper : ResponseFieldMapper<Data> {

        override fun map(responseReader: ResponseReader): Data
            = Data.read(responseReader)
    }
}
