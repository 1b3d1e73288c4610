/*
 * Describes one GraphQL query to the Apollo runtime: the query text, its two string variables, and
 * the mapping from the JSON response into immutable Kotlin data classes. A caller builds the query
 * from an id and a group name. The request composer reads variables() and queryDocument() to build
 * the body. parse hands the response to SimpleOperationResponseParser, which goes through
 * responseFieldMapper into Data, then Stat_season, TeamStanding and the total, home and away row
 * lists. Each nested class keeps a private FIELDS array in its companion, and its reading invoke
 * and its writing marshaller index the same positions.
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
import etalon.sports.ru.fragment.StatTeamStandingLine
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Equality, hashing and copy cover only id and groupName, because the variables object is declared
 * in the body and not in the primary constructor.
 */
data class StandingGetByIdQuery(val id: String, val groupName: String) :
    Query<StandingGetByIdQuery.Data, StandingGetByIdQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
     * actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT, so
     * custom scalar mappings apply only when a caller passes its own adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so this body carries the
     * full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the fixed string from the companion, which the composer uses to identify the
     * operation when autoPersistQueries is set.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Lets the caller choose both flags; the one-argument overload above is this call with false
     * and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)

    override fun variables(): Operation.Variables = this.variables

    /**
     * The parser hands the root reader to Data.invoke, which reads the whole tree top-down through
     * each nested invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

    /**
     * Data is already the caller-facing type, so it is returned unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Marked transient at the JVM level. The anonymous object stores nothing itself and reads id
     * and groupName from the enclosing query on each call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. The keys must equal $id and $groupName in QUERY_DOCUMENT,
        // so renaming only one side breaks the binding.
        override fun valueMap(): Map<String, Any?> {
            val gqlOperationVariables = mutableMapOf<String, Any?>()
            gqlOperationVariables["id"] = id
            gqlOperationVariables["groupName"] = groupName
            return gqlOperationVariables
        }

        // Writes the same two values as valueMap, both as non-null strings under the same keys.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("id", id)
            writer.writeString("groupName", groupName)
        }
    }

    /**
     * stat_season is nullable at two levels: the whole list may be absent, and any element may be
     * null. This matches the optional flag true in FIELDS.
     */
    data class Data(
        val stat_season: List<Stat_season?>?) : Operation.Data {
        /**
         * A null list skips the forEach and is written as null, and a null element is written as a
         * null object, so the nulls round-trip.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(FIELDS[0], stat_season) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
        }

        companion object {
            /**
             * The argument map wraps the id variable in a one-element list, matching
             * stat_season(id: [$id]) in the query text.
             */
            private val FIELDS = arrayOf(
                ResponseField.forList("stat_season","stat_season", mapOf<String, Any>(
                "id" to listOf(mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "id"
                    ))
                ), true, null)
            )

            /**
             * Each list element is read as an object through Stat_season.invoke; null entries in
             * the response stay null in the list.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    stat_season = reader.readList<Stat_season>(FIELDS[0])  { reader : ResponseReader.ListItemReader -> reader.readObject<Stat_season>  { reader : ResponseReader -> Stat_season.invoke(reader) } }
                )
        }
    }

    /**
     * Both properties are required; if the response lacks either one, invoke fails with a
     * NullPointerException through !!.
     */
    data class Stat_season(
        val __typename: String,
        val teamStanding: TeamStanding) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], teamStanding.marshaller())
        }

        companion object {
            /**
             * teamStanding refers to groupName as a plain variable, not wrapped in a list the way
             * id is on stat_season.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename", null, false, null),
                ResponseField.forObject("teamStanding","teamStanding", mapOf<String, Any>(
                "groupName" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "groupName"
                    )
                ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Stat_season = Stat_season(
                    __typename = reader.readString(FIELDS[0])!!,
                    teamStanding = reader.readObject<TeamStanding>(FIELDS[1])  { reader : ResponseReader -> TeamStanding.invoke(reader) }!!
                )
        }
    }

    /**
     * The three lists are non-null, but any row inside them may be null.
     */
    data class TeamStanding(
        val __typename: String,
        val idSeason: String,
        val total: List<Total?>,
        val home: List<Home?>,
        val away: List<Away?>) {
        /**
         * Index i of FIELDS must name the same property here and in invoke. Reordering FIELDS
         * without updating both would write one property under another property's name.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], idSeason)
            writer.writeList(FIELDS[2], total) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
            writer.writeList(FIELDS[3], home) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
            writer.writeList(FIELDS[4], away) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename", null, false, null),
                ResponseField.forString("idSeason","idSeason", null, false, null),
                ResponseField.forList("total","total", null, false, null),
                ResponseField.forList("home","home", null, false, null),
                ResponseField.forList("away","away", null, false, null)
            )

            /**
             * Each !! turns a missing required value into a NullPointerException while parsing, so
             * no TeamStanding is built with a missing list.
             */
            operator fun invoke(reader: ResponseReader): TeamStanding = TeamStanding(
                    __typename = reader.readString(FIELDS[0])!!,
                    idSeason = reader.readString(FIELDS[1])!!,
                    total = reader.readList<Total>(FIELDS[2])  { reader : ResponseReader.ListItemReader -> reader.readObject<Total>  { reader : ResponseReader -> Total.invoke(reader) } }!!,
                    home = reader.readList<Home>(FIELDS[3])  { reader : ResponseReader.ListItemReader -> reader.readObject<Home>  { reader : ResponseReader -> Home.invoke(reader) } }!!,
                    away = reader.readList<Away>(FIELDS[4])  { reader : ResponseReader.ListItemReader -> reader.readObject<Away>  { reader : ResponseReader -> Away.invoke(reader) } }!!
                )
        }
    }

    /**
     * Total, Home and Away share one shape: a type name plus the StatTeamStandingLine fragment,
     * read from the same row object.
     */
    data class Total(
        val __typename: String,
        val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The fragment writes its fields into the same writer as __typename, not under a
            // nested key. This mirrors how invoke reads it.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename", null, false, null),
                ResponseField.forString("__typename","__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Total = Total(
                    __typename = reader.readString(FIELDS[0])!!,
                    // the fragment is read from the same object, not from a nested field
                    fragments = Fragments.invoke(reader)
                )
        }

        /**
         * Wraps the single fragment each Total row is parsed with; the row cannot be built without
         * it.
         */
        data class Fragments(
            val statTeamStandingLine: StatTeamStandingLine) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statTeamStandingLine.marshaller())
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename","__typename", null)
                )

                /**
                 * readFragment passes the current reader to StatTeamStandingLine.invoke, so the
                 * fragment's fields come from this same row object. The !! makes a null fragment
                 * result fail the parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        statTeamStandingLine = reader.readFragment<StatTeamStandingLine>(FIELDS[0])  { reader : ResponseReader -> StatTeamStandingLine.invoke(reader) }!!
                    )
            }
        }
    }

    /**
     * Same shape and parsing as Total, for rows in the home list.
     */
    data class Home(
        val __typename: String,
        val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename", null, false, null),
                ResponseField.forString("__typename","__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Home = Home(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
        }

        /**
         * Separate from Total.Fragments only by nesting; both types build the same
         * StatTeamStandingLine.
         */
        data class Fragments(
            val statTeamStandingLine: StatTeamStandingLine) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statTeamStandingLine.marshaller())
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename","__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        statTeamStandingLine = reader.readFragment<StatTeamStandingLine>(FIELDS[0])  { reader : ResponseReader -> StatTeamStandingLine.invoke(reader) }!!
                    )
            }
        }
    }

    /**
     * Same shape as Total and Home, for rows in the away list. A change to the row selection in
     * the query text touches all three classes alike.
     */
    data class Away(
        val __typename: String,
        val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename","__typename", null, false, null),
                ResponseField.forString("__typename","__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Away = Away(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
        }

        /**
         * Reads and writes the fragment exactly as the Total and Home fragment holders do.
         */
        data class Fragments(
            val statTeamStandingLine: StatTeamStandingLine) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(statTeamStandingLine.marshaller())
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename","__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        statTeamStandingLine = reader.readFragment<StatTeamStandingLine>(FIELDS[0])  { reader : ResponseReader -> StatTeamStandingLine.invoke(reader) }!!
                    )
            }
        }
    }

    companion object {
        /**
         * This value is not derived from QUERY_DOCUMENT at runtime, so editing the query text
         * leaves it unchanged.
         */
        const val OPERATION_ID: String =
            "3adc9d3afe742e49dc5abfe2b6c4c5bd0c7642c5673e065818ef5d5e8c060b6e"

        /**
         * Minified once, when the companion is initialized. The variable declarations and
         * selections must stay in line with the variables object and the FIELDS arrays. Both
         * fragment definitions travel inside this one string.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StandingGetById(\$id: String!, \$groupName: String!) {\n  stat_season(id: [\$id]) {\n    __typename\n    teamStanding(groupName: \$groupName) {\n      __typename\n      idSeason\n      total {\n        __typename\n        ...StatTeamStandingLine\n      }\n      home {\n        __typename\n        ...StatTeamStandingLine\n      }\n      away {\n        __typename\n        ...StatTeamStandingLine\n      }\n    }\n  }\n}\nfragment StatTeamStandingLine on statTeamStandingLine {\n  __typename\n  rank\n  played\n  win\n  draw\n  loss\n  goalsFor\n  goalsAgainst\n  points\n  current_outcome\n  team {\n    __typename\n    ...StatTeamStandingFragment\n  }\n}\nfragment StatTeamStandingFragment on statTeam {\n  __typename\n  id\n  name\n  logo: picture(format: LOGO, productType: TRIBUNA) {\n    __typename\n    main\n  }\n  kit: picture(format: KIT, productType: TRIBUNA) {\n    __typename\n    main\n  }\n  lastFive {\n    __typename\n    pointsDiff\n  }\n}")

        /**
         * Returned by name(); it matches the operation name declared at the start of the query
         * text.
         */
        private val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "StandingGetById"
            }
    }
}
