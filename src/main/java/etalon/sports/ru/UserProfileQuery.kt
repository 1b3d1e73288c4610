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

/**
 * Equality, hashing and toString of this data class depend on userId alone, because the variables
 * object is not a constructor property.
 */
data class UserProfileQuery(val userId: String) :
    Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The selections here must stay in step with the FIELDS arrays and the fromResponse
         * readers below. Each fragment's fields are read at the same object level where the
         * fragment is spread.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.a(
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

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserProfileQuery"
        }
    }

    override fun b(): String = "4036f05a301cc2f9cdca1c91961ac6b35f3a50767cafa998f2e697a76b998cbe"
    /**
     * The request body is built from this query object, so the document and variables above are
     * what get sent.
     */
    override fun a(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun d(): String = OPERATION_DOCUMENT

    /**
     * Data is both the parsed type and the result type, so it is passed through unchanged.
     */
    override fun e(data: Data): Data = data

    override fun c(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun a(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun f(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun b(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun a(writer: InputFieldWriter) {
                    // The name "userId" must match the $userId declared in the document and the
                    // variableName in the user field's arguments.
                    writer.d("userId", CustomScalarType.ID, userId)
                }
            }
        }

        // A fresh map is built on every call, so callers cannot alter what later calls return.
        override fun c(): Map<String, Any> {
            val valueMap: MutableMap<String, Any> = mutableMapOf()
            valueMap["userId"] = userId
            return valueMap
        }
    }

    data class Data(val userQueries: UserQueries) : Operation.Data {
        override fun a(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun a(writer: ResponseWriter) {
                    // Indexes into FIELDS are positional, so reordering that array changes which
                    // field is written.
                    writer.c(FIELDS[0], userQueries.marshaller())
                }
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h(
                    "userQueries",
                    "userQueries",
                    null,
                    false,
                    null
                )
            )

            fun fromResponse(reader: ResponseReader): Data {
                // The !! makes a null userQueries fail with NullPointerException instead of
                // producing a Data with a missing value.
                return Data(userQueries = reader.j(FIELDS[0]) { reader1 ->
                    UserQueries.fromResponse(reader1)
                }!!)
            }
        }
    }

    /**
     * user is nullable, so a lookup that finds no one still parses. The marshaller then writes
     * null for that field.
     */
    data class UserQueries(val __typename: String, val user: User?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun a(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    writer.c(FIELDS[1], user?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The id argument is declared as a reference to the operation variable userId, not a
             * literal. The same query text therefore serves every user.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.h(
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

            fun fromResponse(reader: ResponseReader): UserQueries {
                return UserQueries(
                    __typename = reader.i(FIELDS[0])!!,
                    user = reader.j(FIELDS[1]) { reader1 -> User.fromResponse(reader1) })
            }
        }
    }

    /**
     * The fragment is not stored as a nested field. Its values come from the same JSON object that
     * holds this __typename.
     */
    data class User(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun a(writer: ResponseWriter) {
                    writer.f(FIELDS[0], __typename)
                    fragments.marshaller().a(writer)
                }
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Fragments reads from this same reader, so the fragment's fields are parsed at the
             * user's level, not under a separate key.
             */
            fun fromResponse(reader: ResponseReader): User =
                User(__typename = reader.i(FIELDS[0])!!, fragments = Fragments.fromResponse(reader))
        }

        data class Fragments(val userAuthFragment: UserAuthFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun a(writer: ResponseWriter) {
                        // The fragment's fields are written flat into the current object. This
                        // mirrors how they were read.
                        writer.g(userAuthFragment.fields())
                    }
                }
            }

            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.e(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    // The !! makes a null fragment result fail with NullPointerException, so every
                    // parsed User always carries a UserAuthFragment.
                    return Fragments(userAuthFragment = reader.d(FIELDS[0]) { reader1 ->
                        UserAuthFragment.map(reader1)
                    }!!)
                }
            }
        }
    }
}
