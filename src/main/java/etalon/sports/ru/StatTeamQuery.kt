/*
 * Builds a GraphQL query for the Apollo runtime that fetches one team's statistics by ID and maps
 * the JSON reply into typed objects. The query text, the single teamId variable and the operation
 * name/ID feed OperationRequestBodyComposer when a request body is built. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, which reads the root Data, then
 * StatTeam, whose Fragments reads the team fragment from the same reader. The marshallers walk the
 * same chain in the same order to write the objects back out. Equality and hashing depend only on
 * teamId.
 */
package etalon.sports.ru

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
import etalon.sports.ru.fragment.StatTeamFragment
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class StatTeamQuery(val teamId: String) : Query<StatTeamQuery.Data, StatTeamQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text is
   * always sent and never replaced by a persisted-query ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables = object : Operation.Variables() {
        // Builds a new map on each call, keyed by the same name that the query document and the
        // stat_team argument refer to.
        override fun valueMap(): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            map["teamId"] = teamId
            return map
        }

        // Written as a custom scalar, so the ScalarTypeAdapters adapter for CustomScalarType.ID
        // serializes the value.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("teamId", CustomScalarType.ID, teamId)
        }
    }

    /**
     * Uses the same composer as the overloads above, but lets the caller choose persisted-query
     * and document flags.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersist,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Runs on the root "data" object and hands the reader to DataMapper.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity, because the raw and wrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing runtime classes means an instance of a subclass never equals a StatTeamQuery,
        // even with the same teamId.
        if (other?.javaClass != javaClass) return false

        other as StatTeamQuery

        if (teamId != other.teamId) return false

        return true
    }

    override fun hashCode(): Int {
        return teamId.hashCode()
    }

    override fun toString(): String {
        return "StatTeamQuery(teamId=$teamId)"
    }

    /**
     * statTeam is nullable because the field is declared optional; a null stat_team in the reply
     * yields Data(null).
     */
    data class Data(
        val statTeam: StatTeam?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(DataMapper.fields[0], statTeam?.marshaller())
        }

        override fun toString(): String = "Data(stat_team=$statTeam)"

        companion object DataMapper {

            /**
             * The "Variable" kind tells Apollo to take the id argument from the operation's teamId
             * variable instead of a literal value.
             */
            private val fields = arrayOf(
                ResponseField.forObject(
                    responseName = "stat_team",
                    fieldName = "stat_team",
                    arguments = mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "teamId"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )

            /**
             * readObject runs the lambda only for a non-null object, so a missing team gives a
             * null statTeam and not an exception.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(fields[0]) { reader ->
                    StatTeamQuery.StatTeam(reader)
                }
            )
        }
    }

    data class StatTeam(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * The typename and the fragment's fields go into the same writer, so the output is one
         * flat object, as in the reply.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], typename)
            fragments.marshaller().marshal(writer)
        }

        override fun toString(): String = "Stat_team(__typename=$typename, fragments=$fragments)"

        companion object StatTeamMapper {

            private val fields = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )

            /**
             * The !! throws a NullPointerException if the reply lacks __typename, which the field
             * marks as non-optional.
             */
            operator fun invoke(reader: ResponseReader): StatTeam = StatTeam(
                typename = reader.readString(fields[0])!!,
                fragments = Fragments(reader)
            )
        }

        /**
         * The fragment spread's fields sit directly on the stat_team object, so Fragments reads
         * from the parent's reader instead of a nested one.
         */
        data class Fragments(
            val statTeamFragment: StatTeamFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(statTeamFragment.marshaller())
            }

            companion object StatTeamFragmentsMapper {

                private val fields = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = null
                    )
                )

                /**
                 * readFragment's result is asserted non-null, so a null result from it fails
                 * parsing with a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    statTeamFragment = reader.readFragment(fields[0]) { reader ->
                        StatTeamFragment.invoke(reader)
                    }!!
                )
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialized. trimMargin strips the "|" prefixes,
         * and ${'$'} puts a literal dollar sign into the text so Kotlin does not treat it as a
         * template. teamId is used twice: as the stat_team id and inside teamStanding's idTeams
         * list.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query StatTeamQuery(${'$'}teamId: ID!) {
          |  stat_team(id: ${'$'}teamId) {
          |    __typename
          |    ... StatTeamFragment
          |  }
          |}
          |fragment StatTeamFragment on statTeam {
          |  __typename
          |  id
          |  homeTournament {
          |    __typename
          |    id
          |  }
          |  teamSeasons {
          |    __typename
          |    name
          |    seasons {
          |      __typename
          |      ... StatSeasonFragment
          |    }
          |  }
          |}
          |fragment StatSeasonFragment on statSeason {
          |  __typename
          |  id
          |  name
          |  tournament {
          |    __typename
          |    id
          |  }
          |  teamStanding(idTeams: [${'$'}teamId]) {
          |    __typename
          |    total {
          |      __typename
          |      groupName
          |    }
          |  }
          |}
      """.trimMargin()
        )

        /**
         * Returned by name() and used to identify the operation in requests.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "StatTeamQuery"
        }

        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID: String = "b1ed44a0c2a72efdee4dba95be0c9d8a75d55a9e3e17185b5a0d6b7544cc8da1"
    }
}
