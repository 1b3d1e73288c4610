/*
 * Describes one GraphQL subscription that follows events of a single chat, selected by chatId, for
 * the Apollo runtime. Outgoing, the request composer takes the name, operation id, minified
 * document and the chatId variable from this object. Incoming, SimpleOperationResponseParser calls
 * responseFieldMapper, which reads the tree in order Data, Chat, Value, AsChatMessage, Fragments,
 * and hands the message fields to ChatMessageFragment.map. Each level's marshaller writes the same
 * RESPONSE_FIELDS back in the same order. The nested types share no state; each reads only through
 * the ResponseReader it is given.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.type.ChatEventType
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * As a data class, two subscriptions with the same chatId are equal, and chatId is the only input
 * sent to the server.
 */
data class ChatSubscription(
        val chatId: String
) : Subscription<ChatSubscription.Data, ChatSubscription.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisted queries and true for including the query document, so
     * the body always carries the full text of OPERATION_DOCUMENT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Built once per instance and kept out of Java serialization. It reads chatId each time it is
     * asked, and chatId is a val, so the variables always match the constructor argument.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call, holding exactly one entry, keyed "chatId".
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["chatId"] = chatId
        }

        // Writes chatId as the custom scalar ID, so its encoding goes through whatever adapter the
        // ScalarTypeAdapters hold for CustomScalarType.ID, matching the $chatId: ID! declaration
        // in the document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("chatId", CustomScalarType.ID, chatId)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for parsing: the parser passes a reader positioned on the response data, and
     * Data.invoke walks the rest of the tree from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * The subscription's data type and its wrapped type are both Data, so no conversion is needed
     * and a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Full form that the fixed-flag overloads above reduce to, for callers that choose
     * persisted-query and document options themselves.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * Root of a parsed event; it always holds one chat and nothing else.
     */
    data class Data(
            val chat: Chat
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], chat.marshaller())
        }

        companion object {
            /**
             * The argument map marks objectId as a reference to the chatId variable rather than a
             * literal, mirroring chat(objectId: $chatId) in OPERATION_DOCUMENT. The false flag
             * declares the field non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("chat", "chat", mapOf<String, Any>(
                            "objectId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "chatId"
                            )
                    ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The non-null assertion throws a NullPointerException if the response has no chat
                // object, instead of building a Data with a missing chat.
                val chat = readObject(RESPONSE_FIELDS[0], { reader ->
                    Chat.invoke(reader)
                })!!
                Data(chat = chat)
            }
        }
    }

    /**
     * One chat event: its GraphQL type name, the kind of event and an optional payload.
     */
    data class Chat(
            val __typename: String,
            val type: ChatEventType,
            val value: Value?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum is written as its raw string, the same form that invoke reads back through
            // ChatEventType.fromRawValue.
            writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
            writer.writeObject(RESPONSE_FIELDS[2], value?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forEnum("type", "type", null, false, null),
                    ResponseField.forObject("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Chat = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The type is read as a string first, and a missing value throws at the assertion
                // before the conversion runs.
                val type: ChatEventType = ChatEventType.fromRawValue(readString(RESPONSE_FIELDS[1])!!)

                // No assertion here: value is declared optional, so a null payload leaves
                // Chat.value null.
                val value = readObject(RESPONSE_FIELDS[2], { reader ->
                    Value.invoke(reader)
                })
                Chat(
                        __typename = __typename,
                        type = type,
                        value = value
                )
            }
        }
    }

    /**
     * Payload of an event. Only the ChatMessage case is mapped; for any other __typename,
     * asChatMessage stays null.
     */
    data class Value(
            val __typename: String,
            val asChatMessage: AsChatMessage?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asChatMessage?.marshaller())
        }

        companion object {
            /**
             * Both entries use the __typename key. The second is a fragment guarded by a type
             * condition, so the reader runs the AsChatMessage block only when __typename is
             * ChatMessage. For example, "ChatMessage" gives a filled asChatMessage, while any
             * other type name gives null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment(
                            responseName = "__typename",
                            fieldName = "__typename",
                            conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))
                    )
            )

            operator fun invoke(reader: ResponseReader): Value = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // No assertion, because a type that fails the condition yields null by design.
                val asChatMessage = readFragment(RESPONSE_FIELDS[1], { reader ->
                    AsChatMessage.invoke(
                            reader
                    )
                })
                Value(
                        __typename = __typename,
                        asChatMessage = asChatMessage
                )
            }
        }
    }

    data class AsChatMessage(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written into the same writer, not into a nested object,
            // because the document spreads ChatMessageFragment inline at this level.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AsChatMessage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Reads from the same reader for the same reason, so the fragment sees the fields
                // that sit next to __typename.
                val fragments = Fragments.invoke(reader)
                AsChatMessage(
                        __typename = __typename,
                        fragments = fragments
                )
            }
        }

        data class Fragments(
                val chatMessageFragment: ChatMessageFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(chatMessageFragment.marshaller())
            }

            companion object {
                /**
                 * This fragment entry has no conditions, unlike the one in Value, because the
                 * enclosing AsChatMessage is already known to be a ChatMessage.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The assertion treats the fragment as always present here; if the reader
                    // returns null, parsing fails with a NullPointerException.
                    val chatMessageFragment = readFragment(RESPONSE_FIELDS[0], { reader ->
                        ChatMessageFragment.map(
                                reader
                        )
                    })!!
                    Fragments(chatMessageFragment = chatMessageFragment)
                }
            }
        }
    }

    companion object {
        /**
         * A fixed identifier returned by operationId(), kept as a constant next to the document it
         * goes with.
         */
        const val OPERATION_ID: String = "248561f1da088e5187c5ed269eece006d5465eae14f2e6b3b210ad670e741887"

        /**
         * Minified once, when the companion object is initialized. The document has to define
         * every fragment reached through ChatMessageFragment, including UserFragment,
         * ParentChatMessageFragment, UserLocationFragment and CountryFragment, because GraphQL
         * requires each spread fragment to be defined. Its selections must also match the fields
         * the mappers read, or the non-null assertions fail.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
                "subscription Chat(\$chatId: ID!) {\n" +
                        "  chat(objectId: \$chatId) {\n" +
                        "    __typename\n" +
                        "    type\n" +
                        "    value {\n" +
                        "      __typename\n" +
                        "      ... on ChatMessage {\n" +
                        "        ...ChatMessageFragment\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment ChatMessageFragment on ChatMessage {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  chatId\n" +
                        "  ctime\n" +
                        "  text\n" +
                        "  likesCount\n" +
                        "  userReaction\n" +
                        "  room {\n" +
                        "    __typename\n" +
                        "    title\n" +
                        "  }\n" +
                        "  user {\n" +
                        "    __typename\n" +
                        "    ...UserFragment\n" +
                        "  }\n" +
                        "  parentMessage {\n" +
                        "    __typename\n" +
                        "    ...ParentChatMessageFragment\n" +
                        "  }\n" +
                        "  isEdited\n" +
                        "  isDeleted\n" +
                        "}\n" +
                        "fragment UserFragment on User {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  name\n" +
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
                        "}\n" +
                        "fragment ParentChatMessageFragment on ChatMessage {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  chatId\n" +
                        "  ctime\n" +
                        "  text\n" +
                        "  user {\n" +
                        "    __typename\n" +
                        "    ...UserFragment\n" +
                        "  }\n" +
                        "  isEdited\n" +
                        "  isDeleted\n" +
                        "}"
        )


        /**
         * Returns "Chat", the same name given to the subscription on the first line of
         * OPERATION_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object :
                OperationName {
            override fun name(): String {
                return "Chat"
            }
        }
    }
}
