/*
 * Describes one GraphQL mutation that asks the server to shadow-ban the user given by userId and
 * reads back a success flag. The mutation hands Apollo's request-body composer its minified
 * document, operation id, name and variables. Responses go through SimpleOperationResponseParser,
 * which uses responseFieldMapper to descend Data.map, then UserMutations.map, then ShadowBan.map.
 * Each nested type reads and writes its fields through the same RESPONSE_FIELDS array, so the
 * mapper and the marshaller share one field order per level.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

data class ShadowBanMutation(val userId: String) :
    Mutation<ShadowBanMutation.Data, ShadowBanMutation.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then
     * delegates to the source overload; the one-argument overloads below fill in
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersist false and withQueryDocument true to the composer, so this short form
     * always includes the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Marked transient, so the JVM field is left out of Java serialization of the data class. The
     * object reads userId from the enclosing mutation each time it is asked.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = buildMap { put("userId", userId) }

        // Writes userId through CustomScalarType.ID, so the adapter that scalarTypeAdapters holds
        // for that type decides its JSON form. valueMap gives the same value as a plain map under
        // the same key.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("userId", CustomScalarType.ID, userId)
        }
    }

    override fun operationId(): String = "9a0a8633f3698ef7d5b0b497e6dca743d9bde488845297195bb186bdb0bf8640"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersist: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersist,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.map(responseReader)
    }

    /**
     * Data is also the wrapped type, so the input is returned as is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(val userMutations: UserMutations) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], userMutations.marshaller())
            }
        }

        companion object {
            /**
             * A single non-null object field with no arguments; index 0 is the only entry and is
             * what map and marshaller both use.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("userMutations", "userMutations", null, false, null)
            )

            fun map(reader: ResponseReader): Data {
                // readObject yields null when the field is absent or null. The !! turns that into
                // a NullPointerException instead of building Data with a missing child.
                val userMutations = reader.readObject<UserMutations>(RESPONSE_FIELDS[0]) { userMutationsReader ->
                    UserMutations.map(
                        userMutationsReader
                    )
                }!!
                return Data(userMutations)
            }
        }
    }

    data class UserMutations(val __typename: String, val shadowBan: ShadowBan) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], shadowBan.marshaller())
            }
        }

        companion object {
            /**
             * Index order matters: map reads __typename at 0 and then shadowBan at 1, and the
             * marshaller writes them in that order.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "shadowBan",
                    "shadowBan",
                    mapOf(
                        "input" to mapOf(
                            "userID" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "userId"
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            fun map(reader: ResponseReader): UserMutations {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val shadowBan = reader.readObject<ShadowBan>(RESPONSE_FIELDS[1]) { shadowBanReader ->
                    ShadowBan.map(
                        shadowBanReader
                    )
                }!!
                return UserMutations(__typename, shadowBan)
            }
        }
    }

    data class ShadowBan(val __typename: String, val success: Boolean) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            fun map(reader: ResponseReader): ShadowBan {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A missing or null success value fails with a NullPointerException here rather
                // than defaulting to false.
                val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return ShadowBan(__typename, success)
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion is initialised. ${'$'} produces a literal dollar sign,
         * because a bare $userId would be Kotlin string interpolation. trimMargin removes
         * everything up to and including each leading '|'.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation ShadowBan(${'$'}userId: ID!) {
            |  userMutations {
            |    __typename
            |    shadowBan(input: {userID: ${'$'}userId}) {
            |      __typename
            |      success
            |    }
            |  }
            |}
            """.trimMargin()
        )
        /**
         * Returns "ShadowBan", the same name the mutation carries in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShadowBan"
        }
    }
}
