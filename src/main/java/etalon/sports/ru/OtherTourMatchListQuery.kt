/*
 * Defines the GraphQL query OtherTourMatchList for the Apollo Android runtime. It carries one
 * optional matchId variable and supplies the minified query text and its operation id for building
 * request bodies. It also maps the JSON response back into typed Kotlin objects. Outbound,
 * variables() passes matchId to the request-body composer only when the Input is defined. Inbound,
 * responseFieldMapper builds Data, which reads the nullable stat_match object; that object reads
 * __typename and hands the same reader to Fragments to build OtherMatchStatMatchFragment, and each
 * model's marshaller writes the same fields back in the same order.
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
import etalon.sports.ru.fragment.OtherMatchStatMatchFragment
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * With the default Input.absent(), matchId is left out of the variables entirely; a defined Input
 * is sent even when its value is null.
 */
data class OtherTourMatchListQuery(
    val matchId: Input<String> = Input.absent()
) : Query<OtherTourMatchListQuery.Data, OtherTourMatchListQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so a custom scalar
     * mapping applies only when adapters are passed explicitly.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so this body carries the
     * full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the fixed OPERATION_ID, which request bodies composed with autoPersistQueries set to
     * true use to identify the query.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * This overload lets the caller set both flags; the other composeRequestBody forms are fixed
     * choices of them.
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

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The runtime calls this to parse a response; each call builds a new Data from a reader
     * positioned at the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

    /**
     * Data serves as both the raw type and the wrapped type, so the value is returned unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For example, an absent matchId yields an empty map, and a defined matchId of "42" yields
        // {matchId=42}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (matchId.defined) result["matchId"] = matchId.value
            return result
        }

        // Writes matchId as the ID custom scalar so that any configured adapter serializes it; the
        // defined check mirrors valueMap, so both views of the variables agree.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (matchId.defined) writer.writeCustom("matchId", CustomScalarType.ID, matchId.value)
            }
        }
    }

    /**
     * stat_match is nullable because its field is declared optional (the true argument to
     * forObject), so a missing match yields Data(null).
     */
    data class Data(val stat_match: Stat_match?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(responseFields[0], stat_match?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's id argument to the matchId variable, matching
             * stat_match(id: $matchId) in QUERY_DOCUMENT.
             */
            val responseFields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("stat_match", "stat_match", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "matchId")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda runs only when the object is present; a null value in the JSON leaves
                // statMatch null.
                val statMatch = reader.readObject(responseFields[0]) { objectReader ->
                    Stat_match(objectReader)
                }

                return Data(stat_match = statMatch)
            }
        }
    }

    /**
     * Represents one match as returned: its GraphQL type name plus the fields collected by the
     * spread fragment.
     */
    data class Stat_match(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets the fragment's marshaller add its fields to the same
         * writer, so the output stays one flat object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(responseFields[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            val responseFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): Stat_match {
                // The !! throws when the server omits __typename, which the field declares as
                // non-optional (false).
                val typename = reader.readString(responseFields[0])!!
                // Fragments reads from the same reader rather than a child reader, because
                // fragment fields sit beside __typename in one JSON object.
                val fragments = Fragments(reader)

                return Stat_match(
                    __typename = typename,
                    fragments = fragments
                )
            }
        }

        /**
         * The fragment field is non-null, so every Stat_match must carry its fragment data.
         */
        data class Fragments(
            val otherMatchStatMatchFragment: OtherMatchStatMatchFragment
        ) {
            /**
             * writeFragment merges the fragment's fields into the current object instead of
             * nesting them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(otherMatchStatMatchFragment.marshaller())
            }

            companion object {
                /**
                 * Null conditions attach no type condition to this fragment read.
                 */
                val responseFields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! turns a missing fragment into an exception instead of a partially
                    // built model.
                    val otherMatchStatMatchFragment = reader.readFragment(responseFields[0]) { fragmentReader ->
                        OtherMatchStatMatchFragment(fragmentReader)
                    }!!

                    return Fragments(otherMatchStatMatchFragment = otherMatchStatMatchFragment)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is a fixed constant and is not computed from
         * QUERY_DOCUMENT at run time.
         */
        const val OPERATION_ID: String = "77f7b36055b1edbebb46f2e4a5be3998564212647bd9948535d0db425521bcd4"

        /**
         * Minified once when the companion initializes. The document includes every fragment the
         * query reaches through nested spreads, because all definitions must travel together in
         * one document. The events field is filtered with radarType ["score_change"], and its
         * values are read only when they are statScoreChange.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query OtherTourMatchList(${'$'}matchId: ID) {\n" +
                "  stat_match(id: ${'$'}matchId) {\n" +
                "    __typename\n" +
                "    ...OtherMatchStatMatchFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment OtherMatchStatMatchFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  tournamentRound {\n" +
                "    __typename\n" +
                "    number\n" +
                "  }\n" +
                "  tourMatches {\n" +
                "    __typename\n" +
                "    ...OtherMatchTourMatchesFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment OtherMatchTourMatchesFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  status\n" +
                "  scheduledAtStamp\n" +
                "  currentMinute\n" +
                "  home {\n" +
                "    __typename\n" +
                "    score\n" +
                "    penaltyScore\n" +
                "    team {\n" +
                "      __typename\n" +
                "      ...StatTeamChildFragment\n" +
                "    }\n" +
                "  }\n" +
                "  away {\n" +
                "    __typename\n" +
                "    score\n" +
                "    penaltyScore\n" +
                "    team {\n" +
                "      __typename\n" +
                "      ...StatTeamChildFragment\n" +
                "    }\n" +
                "  }\n" +
                "  events(radarType: [\"score_change\"]) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    periodType\n" +
                "    unix_time\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ... on statScoreChange {\n" +
                "        ...StatScoreChangeFragment\n" +
                "      }\n" +
                "    }\n" +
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
                "fragment StatScoreChangeFragment on statScoreChange {\n" +
                "  __typename\n" +
                "  period\n" +
                "  matchTime\n" +
                "  team\n" +
                "  goalScorer {\n" +
                "    __typename\n" +
                "    ... StatPlayerFragment\n" +
                "  }\n" +
                "  assist {\n" +
                "    __typename\n" +
                "    ... StatPlayerFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment StatPlayerFragment on statPlayer {\n" +
                "  __typename\n" +
                "  id\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  careers {\n" +
                "    __typename\n" +
                "    team {\n" +
                "      __typename\n" +
                "      id\n" +
                "      type\n" +
                "    }\n" +
                "    active\n" +
                "  }\n" +
                "}"
        )

        /**
         * The name matches the operation name declared in QUERY_DOCUMENT, and name() returns this
         * shared object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "OtherTourMatchList"
        }
    }
}
