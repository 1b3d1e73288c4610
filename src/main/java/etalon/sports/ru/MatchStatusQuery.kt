/*
 * Builds a GraphQL query that fetches one match's status for an optional match id and stats
 * source, and maps the JSON reply onto typed Kotlin objects. The two inputs go into the request
 * only when defined, through both the variables marshaller and the value map. Reading starts at
 * responseFieldMapper and runs through Data.read, StatMatch.read and Fragments.read, ending in
 * MatchFragment.read. The marshallers walk the same tree from the top down to write the objects
 * out again.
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
import etalon.sports.ru.fragment.MatchFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.StatsProvider
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Input.absent() as the default means the variable is left out of the request entirely. Equality
 * and hashing use only the two inputs, so queries with the same matchId and source compare equal.
 */
class MatchStatusQuery(
    val matchId: Input<String> = Input.absent(),
    val source: Input<StatsProvider> = Input.absent()
) : Query<MatchStatusQuery.Data, MatchStatusQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer and handed to the BufferedSource form, so each
     * parse path ends in SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters pass ScalarTypeAdapters.DEFAULT, so the ID scalar uses the
     * default mapping.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This form fixes autoPersistQueries to false and withQueryDocument to true, so the body
     * always carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Built once per query instance, returned as-is by variables(), and excluded from Java
     * serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                writer ->
                if (matchId.defined) {
                    // The value is written as the ID custom scalar, so the adapter for
                    // CustomScalarType.ID in the supplied adapters formats it.
                    writer.writeCustom("matchId", CustomScalarType.ID, matchId.value)
                }

                if (source.defined) {
                    // The enum goes out as its rawValue. A defined source whose value is null is
                    // written as an explicit null, while an absent one is skipped.
                    writer.writeString("source", source.value?.rawValue)
                }

            }
        }

        // LinkedHashMap keeps insertion order, so matchId always precedes source. Unlike the
        // marshaller, this map holds the enum itself and not its rawValue.
        override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            if (matchId.defined) {
                put("matchId", matchId.value)
            }

            if (source.defined) {
                put("source", source.value)
            }

        }
    }

    /**
     * Used by the request composer to identify the operation when persisted queries are enabled.
     */
    override fun operationId(): String =
            "c1903403e1c29eb6782ca7c72596b03c3e3b09c9b491d9cb364f934380990eba"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Every composeRequestBody overload ends here, in OperationRequestBodyComposer, with this
     * query supplying the document, name and variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Both the raw and the wrapped data type are Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this mapper to build the Data tree from the response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.read(responseReader)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchStatusQuery) return false
        if (matchId != other.matchId) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        var result = matchId.hashCode()
        result = 31 * result + (source.hashCode())
        return result
    }

    override fun toString(): String = "MatchStatusQuery(matchId=$matchId, source=$source)"


    /**
     * statMatch is nullable because the stat_match field is declared optional in FIELDS.
     */
    class Data(
        val statMatch: StatMatch?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeObject(FIELDS[0], statMatch?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (statMatch != other.statMatch) return false
            return true
        }

        override fun hashCode(): Int = statMatch?.hashCode() ?: 0

        override fun toString(): String = "Data(stat_match=$statMatch)"


        companion object {
            /**
             * The argument map names the query variables rather than literal values, so the keys
             * matchId and source must match those in the variables marshaller.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("stat_match", "stat_match",
                            mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable",
                            "variableName" to "matchId"), "source" to mapOf<String, Any>("kind" to
                            "Variable", "variableName" to "source")),
                            true, null)
            )

            fun read(reader: ResponseReader): Data {
                // readObject yields null when stat_match is null in the response, which leaves
                // Data.statMatch null.
                val statMatch = reader.readObject<StatMatch>(FIELDS[0]) { reader ->
                    StatMatch.read(reader)
                }
                return Data(statMatch)
            }
        }
    }

    class StatMatch(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment writes its fields into the same writer after __typename, so the output
         * stays one flat object and not a nested one.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatMatch) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "Stat_match(__typename=$__typename, fragments=$fragments)"

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): StatMatch {
                // The field is declared non-null, and the !! throws a NullPointerException if the
                // reply lacks __typename.
                val __typename = reader.readString(FIELDS[0])!!
                // The fragment reads from the same reader, because its fields sit at the same
                // level of the JSON object as __typename.
                val fragments = Fragments.read(reader)
                return StatMatch(__typename, fragments)
            }
        }

        class Fragments(
            val matchStatusFragment: MatchFragment
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke {
                    writer ->
                    writer.writeFragment(matchStatusFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (matchStatusFragment != other.matchStatusFragment) return false
                return true
            }

            override fun hashCode(): Int = matchStatusFragment.hashCode()

            override fun toString(): String = "Fragments(matchStatusFragment=$matchStatusFragment)"
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))

                fun read(reader: ResponseReader): Fragments {
                    // The fragment field has no type conditions, so it is read for every typename.
                    // The !! throws if the reader returns null.
                    val matchStatusFragment = reader.readFragment<MatchFragment>(FIELDS[0]) { reader ->
                        MatchFragment.read(reader)
                    }!!
                    return Fragments(matchStatusFragment)
                }
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads. The dollar signs are escaped for Kotlin string
         * templates. Both variables are declared nullable in the document, matching the absent
         * defaults in the constructor.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query MatchStatus(\$matchId: ID, \$source: statSourceList) {\n" +
                "  stat_match(id: \$matchId, source: \$source) {\n" +
                "    __typename\n" +
                "    ...MatchStatusFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment MatchStatusFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  status\n" +
                "  title {\n" +
                "    __typename\n" +
                "    text\n" +
                "  }\n" +
                "  home {\n" +
                "    __typename\n" +
                "    team {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "    }\n" +
                "  }\n" +
                "  away {\n" +
                "    __typename\n" +
                "    team {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "    }\n" +
                "  }\n" +
                "  season {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}"
        )

        /**
         * The name must match the query name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MatchStatus"
        }
    }
}
