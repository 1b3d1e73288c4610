/*
 * Fetches the current user as a GraphQL query and maps the response into typed Kotlin objects
 * through the Apollo runtime. Parsing goes through `SimpleOperationResponseParser`, which calls
 * `responseFieldMapper()`; that hands the reader to `Data.map`, which reads the nullable
 * `currentUser` object, which in turn reads `__typename` and the `UserAuthFragment` spread from
 * the same reader. The marshallers walk the same tree in the same order to write data back out.
 * The query takes no variables, so the request body carries only the minified document, operation
 * name and identifier.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.UserAuthFragment
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Current User Authorized
 */
class CurrentUserAuthorizedQuery : Query<CurrentUserAuthorizedQuery.Data, CurrentUserAuthorizedQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio `Buffer` so this form reuses the `BufferedSource` parser above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next one fill in `ScalarTypeAdapters.DEFAULT` and delegate, so custom
     * scalar adapters apply only when passed explicitly.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By the three-flag overload below, this passes `autoPersistQueries = false` and
     * `withQueryDocument = true`, so the body always carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * `Data` serves as both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query declares no arguments, so the shared empty variables object is sent.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Entry point the parser uses to turn the response into `Data`; all further reading happens in
     * the nested `map` functions.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.map(responseReader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class CurrentUser (
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes `__typename` first, then lets the fragment write its own fields into the same
         * writer, mirroring the order in which `map` reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): CurrentUser {
                // The field is declared non-optional, and a null read throws
                // `NullPointerException` here instead of building a partial `CurrentUser`.
                val __typename = reader.readString(FIELDS[0])!!
                // The fragment's fields sit at the same level as `__typename`, so they are read
                // from this reader and not from a nested object.
                val fragments = Fragments.map(reader)
                return CurrentUser(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments (
            val userAuthFragment: UserAuthFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    writer -> writer.writeFragment(userAuthFragment.marshaller())
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    // The fragment is read through a `__typename`-keyed fragment field, and
                    // `UserAuthFragment.map` builds it from the sub-reader.
                    val conditional0 = reader.readFragment<UserAuthFragment>(FIELDS[0]) { reader0 ->
                        UserAuthFragment.map(reader0)
                    }
                    return Fragments(
                        userAuthFragment = conditional0!!
                    )
                }
            }
        }
    }

    data class Data (
        val currentUser: CurrentUser?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // A null `currentUser` writes a null object, since the safe call passes no
                // marshaller.
                writer -> writer.writeObject(FIELDS[0], currentUser?.marshaller())
            }
        }

        companion object {
            /**
             * Marked nullable, matching `currentUser: CurrentUser?`, so an absent or null value
             * maps to `Data(null)` rather than failing.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("currentUser", "currentUser", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                val currentUser = reader.readObject<CurrentUser>(FIELDS[0]) { reader0 ->
                    CurrentUser.map(reader0)
                }
                return Data(
                    currentUser = currentUser
                )
            }
        }
    }

    companion object {
        /**
         * Fixed identifier reported by `operationId()` for this operation.
         */
        const val OPERATION_ID: String = "6789e21c8cb9ea7a2f87a8ead810e85745ce9ec2d3ad79ecce3a661534464b98"

        /**
         * `trimMargin` first strips the `|` prefixes, then `minify` collapses whitespace once at
         * class initialisation; the text must include every fragment it spreads, which is why
         * `UserLocationFragment` and `CountryFragment` follow.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |query CurrentUserAuthorized {
      |  currentUser {
      |    __typename
      |    ... UserAuthFragment
      |  }
      |}
      |fragment UserAuthFragment on User {
      |  __typename
      |  id
      |  name
      |  nickname
      |  realname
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
      |  createTime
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
      """.trimMargin()
        )

        /**
         * Name reported by `name()`, matching the `query CurrentUserAuthorized` declaration in the
         * document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CurrentUserAuthorized"
            }
        }
    }
}
