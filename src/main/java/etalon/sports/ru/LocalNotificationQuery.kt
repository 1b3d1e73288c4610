/*
 * Sends the LocalNotification GraphQL query and turns its JSON answer into a tree of Kotlin
 * objects. Data holds an optional onboardingQueries object, which holds an optional list of guide
 * messages, and each message carries a NotificationGuideMessage fragment. Every parse overload
 * ends in SimpleOperationResponseParser, which uses responseFieldMapper, so DataFieldMapper,
 * Data.map, OnboardingQueries.map, GuideMessage.map and Fragments.map run top-down on one reader.
 * The marshaller methods run the other way and write the same fields back. The query text and the
 * operation name live in the companion object and are shared by all instances.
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
import etalon.sports.ru.fragment.NotificationGuideMessage
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Query with no variables that reads onboarding guide messages; the type, response and wrapped
 * result are all Data.
 */
class LocalNotificationQuery : Query<LocalNotificationQuery.Data, LocalNotificationQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The single-argument overloads pass ScalarTypeAdapters.DEFAULT, so any custom scalars are
     * read with the default adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes a body without the automatic persisted-query flag and with the full query text,
     * together with the empty variables from variables().
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun operationId(): String {
            // Identifies the query text in QUERY_DOCUMENT, so it has to change whenever that text
            // changes or persisted lookups will point at a different query.
            return "2f92a6a14dc89c5c9b1243d4467bed93b47f05195259e100c706322de4ee4a0d"
        }

        override fun queryDocument(): String {
            return QUERY_DOCUMENT
        }

        override fun name(): OperationName {
            return OPERATION_NAME
        }

        /**
         * Leaves both choices to the caller; with withQueryDocument false the server gets only
         * operationId to find the query by.
         */
        override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
            return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
        }

        override fun variables(): Operation.Variables {
            // The query declares no arguments, so the empty variables object is always sent.
            return Operation.EMPTY_VARIABLES
        }

        /**
         * Returns a new mapper on each call; the mapper keeps no state and only delegates to
         * Data.map.
         */
        override fun responseFieldMapper(): ResponseFieldMapper<Data> {
            return DataFieldMapper()
        }

        override fun wrapData(data: Data?): Data? {
            // Data needs no wrapping because the response type and the result type are the same.
            return data
        }

        class DataFieldMapper : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.map(responseReader)
            }
        }

        /**
         * Root of the response, holding the single top-level field onboardingQueries.
         */
        data class Data constructor(
            val onboardingQueries: OnboardingQueries?
        ) : Operation.Data {
            /**
             * When onboardingQueries is null, null is passed in place of a nested marshaller.
             */
            override fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeObject(
                        Data.FIELDS[0],
                        onboardingQueries?.marshaller()
                        )
                }
            }

            companion object {
                /**
                 * Response name and field name are both onboardingQueries, there are no arguments,
                 * and optional is true, which is why the property is nullable.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("onboardingQueries", "onboardingQueries", null, true, null)
                )

                /**
                 * readObject calls the lambda only when the field holds an object, so a JSON null
                 * leaves onboardingQueries null.
                 */
                fun map(reader: ResponseReader): Data {
                    return Data(
                        onboardingQueries = reader.readObject(
                            FIELDS[0]
                            ) {
                                OnboardingQueries.map(it)
                            }
                        )
                }
            }
        }

        data class OnboardingQueries constructor(
            val __typename: String,
            val guideMessages: List<GuideMessage>?
        ) {
            /**
             * Writes __typename and then guideMessages, in the same FIELDS order that map reads
             * them.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeString(
                        FIELDS[0],
                        __typename
                        )
                    // A null guideMessages skips the loop; otherwise each message goes out as one
                    // nested list item.
                    it.writeList(
                        FIELDS[1],
                        guideMessages
                        ) { value, listItemWriter ->
                            value?.forEach {
                                // Each item marshals itself, so the message's __typename and its
                                // fragment fields end up inside that item.
                                listItemWriter.writeObject(it.marshaller())
                            }
                        }
                }
            }

            companion object {
                /**
                 * __typename is required and guideMessages optional, matching the non-null and
                 * nullable properties.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("guideMessages", "guideMessages", null, true, null)
                )

                /**
                 * The first !! turns a missing __typename into a NullPointerException. List items
                 * are read as objects and each is forced non-null by it!!, so a null entry inside
                 * the list also throws, while a null list stays null. Example: a list of two
                 * message objects gives a List of two GuideMessage values.
                 */
                fun map(reader: ResponseReader): OnboardingQueries {
                    return OnboardingQueries(
                        reader.readString(FIELDS[0])!!,
                        reader.readList(FIELDS[1]) {
                            it.readObject {
                                GuideMessage.map(it)
                            }
                        }?.map { it!! }
                        )
                }
            }
        }

        data class GuideMessage constructor(
            val __typename: String,
            val fragments: Fragments
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeString(
                        FIELDS[0],
                        __typename
                        )
                    // Fragment fields are written into this same object, not under a key of their
                    // own.
                    fragments.marshaller().marshal(it)
                }
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

                /**
                 * Reads __typename from the message object, then hands the same reader to
                 * Fragments.map, because the fragment's fields sit beside __typename in that
                 * object rather than under a key.
                 */
                fun map(reader: ResponseReader): GuideMessage {
                    return GuideMessage(
                        reader.readString(FIELDS[0])!!,
                        Fragments.map(reader)
                        )
                }
            }
        }

        data class Fragments constructor(
            val notificationGuideMessage: NotificationGuideMessage
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // The fragment marshaller writes straight into the enclosing object.
                    it.writeFragment(notificationGuideMessage.marshaller())
                }
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The lambda builds NotificationGuideMessage from the same reader; if readFragment
                 * yields null, the !! throws a NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(FIELDS[0]) {
                            NotificationGuideMessage.read(it)
                        }!!
                        )
                }
            }
        }

        companion object {
            /**
             * Minified once, when the companion object is initialised; the operation name inside
             * it is LocalNotification, not the class name.
             */
            private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query LocalNotification {\n  onboardingQueries {\n    __typename\n    guideMessages {\n      __typename\n      ...NotificationGuideMessage\n    }\n  }\n}\nfragment NotificationGuideMessage on GuideMessage {\n  __typename\n  payload {\n    __typename\n    ...NotificationPayloadFragment\n  }\n  after\n}\nfragment NotificationPayloadFragment on GuideMessagePayload {\n  __typename\n  title\n  body\n  objectClass\n  objectId\n}")
            /**
             * One object, reused for every call to name().
             */
            private val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String {
                    // Must match the name in QUERY_DOCUMENT.
                    return "LocalNotification"
                }
            }
        }
}
