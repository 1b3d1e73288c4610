/*
 * Describes one GraphQL query that fetches a user by id and turns the JSON reply into typed
 * objects. The query holds the userId, exposes it as variables, and sends the minified document
 * through the request-body composer. Parsing goes through a response parser that calls
 * responseFieldMapper; that mapper reads Data, then UserQueries, then User, and finally Fragments.
 * Fragments hands the shared reader to UserAuthFragment. Each level has a FIELDS array that its
 * reader and its marshaller both index, so the response can also be written back in the same
 * shape.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.fragment.UserAuthFragment
import etalon.sports.ru.type.CustomScalarType
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * userId is the only constructor property, so data-class equality and hashing depend on userId
 * alone. The private variables object is not part of them.
 */
data class UserProfileQuery(val userId: String) :
    Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and parses that source. Both ByteString forms
     * therefore share the same parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both one-argument parse forms fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries as false and withQueryDocument as true. The default body therefore
     * carries the full document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    companion object {
        // Minified once, when the companion is initialised. The selections below must match the
        // FIELDS arrays of the nested classes and of UserAuthFragment, or the readers will find no
        // values for the names they look up.
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query UserProfileQuery(${'$'}userId: ID!) {\n" +
                "  userQueries {\n" +
                "    __typename\n" +
                "    user(id: ${'$'}userId) {\n" +
                "      __typename\n" +
                "      ...UserAuthFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment UserAuthFragment on User {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  nickname\n" +
                "  realname\n" +
                "  avatar {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  roles {\n" +
                "    __typename\n" +
                "    ID\n" +
                "  }\n" +
                "  daysRegistered\n" +
                "  banned {\n" +
                "    __typename\n" +
                "    type\n" +
                "    value {\n" +
                "      __typename\n" +
                "      ... on TemporaryUserBan {\n" +
                "        until\n" +
                "      }\n" +
                "      ... on PermanentUserBan {\n" +
                "        type\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  bio\n" +
                "  rating {\n" +
                "    __typename\n" +
                "    rating\n" +
                "    position\n" +
                "  }\n" +
                "  location {\n" +
                "    __typename\n" +
                "    ... UserLocationFragment\n" +
                "  }\n" +
                "  createTime\n" +
                "}\n" +
                "fragment UserLocationFragment on UserLocation {\n" +
                "  __typename\n" +
                "  country {\n" +
                "    __typename\n" +
                "    ... CountryFragment\n" +
                "  }\n" +
                "  city\n" +
                "}\n" +
                "fragment CountryFragment on statCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "  iso2\n" +
                "  actual\n" +
                "  picture(productType: TRIBUNA, format: PNG) {\n" +
                "    __typename\n" +
                "    main\n" +
                "    metaInfo {\n" +
                "      __typename\n" +
                "      width\n" +
                "      height\n" +
                "      size\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        // Every instance returns this single shared object from name().
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserProfileQuery"
        }
    }

    /**
     * A fixed string, the same for every instance whatever its userId.
     */
    override fun operationId(): String = "4036f05a301cc2f9cdca1c91961ac6b35f3a50767cafa998f2e697a76b998cbe"
    /**
     * Here the caller chooses whether persisted-query mode is used and whether the document text
     * goes into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this to turn the root of the response into Data. A new mapper object is
     * made on each call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Writes userId under the ID custom scalar, so the registered adapter for that
                    // scalar decides how it is encoded.
                    writer.writeCustom("userId", CustomScalarType.ID, userId)
                }
            }
        }

        // Builds a new one-entry map on each call. The key matches the $userId variable in the
        // document.
        override fun valueMap(): Map<String, Any> {
            val valueMap: MutableMap<String, Any> = mutableMapOf()
            valueMap["userId"] = userId
            return valueMap
        }
    }

    data class Data(val userQueries: UserQueries) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The argument is never null, because userQueries is not nullable.
                    writer.writeObject(FIELDS[0], userQueries.marshaller())
                }
            }
        }

        companion object {
            /**
             * The false flag marks userQueries as non-optional, and the !! in fromResponse
             * enforces it. A null or missing value throws NullPointerException instead of
             * producing Data.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "userQueries",
                    "userQueries",
                    null,
                    false,
                    null
                )
            )

            fun fromResponse(reader: ResponseReader): Data {
                // The lambda gets a reader scoped to the nested userQueries object.
                return Data(userQueries = reader.readObject(FIELDS[0]) { reader1 ->
                    UserQueries.fromResponse(reader1)
                }!!)
            }
        }
    }

    data class UserQueries(val __typename: String, val user: User?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // When user is null, null is passed as the marshaller, so a null user is
                    // written.
                    writer.writeObject(FIELDS[1], user?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map binds the id argument to the userId variable rather than to a
             * literal. The true flag lets user be null, for example when no user matches the id.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "user",
                    "user",
                    mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "userId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is forced non-null with !!, but user may stay null.
             */
            fun fromResponse(reader: ResponseReader): UserQueries {
                return UserQueries(
                    __typename = reader.readString(FIELDS[0])!!,
                    user = reader.readObject(FIELDS[1]) { reader1 -> User.fromResponse(reader1) })
            }
        }
    }

    data class User(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The typename is written first. The fragment's fields then go into the same
                    // writer, so they sit flat beside it rather than nested in a sub-object.
                    writer.writeString(FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * The same reader is passed on to Fragments. The fragment's fields are read from the
             * user object itself, not from a child object.
             */
            fun fromResponse(reader: ResponseReader): User =
                User(__typename = reader.readString(FIELDS[0])!!, fragments = Fragments.fromResponse(reader))
        }

        data class Fragments(val userAuthFragment: UserAuthFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(userAuthFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * A fragment field keyed on __typename. The reader uses it to decide whether the
                 * fragment applies to this object.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    // The !! means a null fragment result throws NullPointerException instead of
                    // building Fragments.
                    return Fragments(userAuthFragment = reader.readFragment(FIELDS[0]) { reader1 ->
                        UserAuthFragment.map(reader1)
                    }!!)
                }
            }
        }
    }
}
