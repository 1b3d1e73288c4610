/*
 * Describes a GraphQL mutation that sends a chat id, message text and optional parent message id,
 * and reads back the created chat message. The data class holds the three inputs, and its init
 * block builds a Variables object whose value map and VariablesMarshaller both read those same
 * properties, so the request body and valueMap agree. Parsing hands a ResponseReader to
 * responseFieldMapper, which runs Data.read, then CreateChatMessage.read, then Fragments.read, and
 * that last step passes the message body to ChatMessageFragment.map. The marshaller() methods walk
 * the same chain in the same order to write data back out. QUERY_DOCUMENT and OPERATION_NAME are
 * fixed companion values shared by every instance.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.type.CustomScalarType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Each instance is one request. Because variables is declared in the class body, data-class
 * equality, hashCode and copy cover only chatId, text and parentId.
 */
data class CreateChatMessageMutation(
        val chatId: String,
        val text: String, val parentId: Input<String?>) : Mutation<CreateChatMessageMutation.Data, CreateChatMessageMutation.Data, Operation.Variables> {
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
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so this form of the body carries
   * the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        // Returned unchanged on every call and available to the body composer as this operation's
        // identifier.
        return "0e8a8a8b6eafdb00b5577a179010085d5d0509d45a30769040a2117103439fb6"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * A new stateless mapper is made on each call, and all of its work is delegated to
             * Data.read.
             */
            override fun map(responseReader: ResponseReader) = Data.read(responseReader)
        }
    }

    /**
     * The two flags are passed straight through, unlike the one-argument overload, which fixes
     * them.
     */
    override fun composeRequestBody(autoPersistQueries: kotlin.Boolean, withQueryDocument: kotlin.Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns its argument unchanged, so the response data type is Data itself, as the first two
     * type arguments of Mutation declare.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables

    init {
        // The anonymous object reads chatId, text and parentId from the enclosing instance each
        // time it is used. These are vals, so repeated calls give the same result.
        this.variables = object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                return VariablesMarshaller(this@CreateChatMessageMutation)
            }

            override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
                // Example: chatId "c1", text "hi" and an absent parentId give a two-key map. An
                // Input whose defined is true but whose value is null gives a third key, parentId,
                // mapped to null.
                val valueMap = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any?>()
                    valueMap["chatId"] = chatId
                    valueMap["text"] = text
                // parentId is added only when parentId.defined is true. Otherwise the key is left out
                // entirely instead of being mapped to null.
                if (parentId.defined) {
                    valueMap["parentId"] = parentId.value
                }
                return valueMap
            }
        }
    }

    /**
     * Holds a reference to the mutation and reads its properties on each marshal call, so nothing
     * is cached between calls.
     */
    class VariablesMarshaller(private val mutation: CreateChatMessageMutation) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // chatId and parentId use CustomScalarType.ID to match their ID type in the document.
            // The order and names here match the map in variables().
            writer.writeCustom("chatId", CustomScalarType.ID, mutation.chatId)
            // text is written as a plain String, while the ID-typed variables go through
            // writeCustom.
            writer.writeString("text", mutation.text)
            // Uses the same defined check as valueMap(), so the written variables and the map
            // contain the same keys.
            if (mutation.parentId.defined) {
                writer.writeCustom("parentId", CustomScalarType.ID, mutation.parentId.value)
            }
        }
    }

    /**
     * Wraps the single root field of the response, which is declared non-optional below.
     */
    data class Data(val createChatMessage: CreateChatMessage) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the object under RESPONSE_FIELDS[0] and leaves its inner fields to
                    // CreateChatMessage's marshaller.
                    writer.writeObject(RESPONSE_FIELDS[0], createChatMessage.marshaller())
                }
            }
        }

        companion object {
            /**
             * The arguments copy the document's message input object. Each entry names an
             * operation variable by variableName rather than holding a value, so values are
             * resolved from the variables at execution. The false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("createChatMessage", "createChatMessage",
                    mapOf("message" to mapOf(
                            "chatId" to mapOf("kind" to "Variable", "variableName" to "chatId"),
                            "text" to mapOf("kind" to "Variable", "variableName" to "text"),
                            "parentId" to mapOf("kind" to "Variable", "variableName" to "parentId"))),
                    false, null))

            fun read(reader: ResponseReader): Data {
                // readObject can return null. The !! turns a missing or null createChatMessage
                // into a NullPointerException instead of producing a Data.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> CreateChatMessage.read(reader) }!!)
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialised. The text holds the mutation and every
         * fragment it spreads, because the server needs them all whenever the document is sent.
         * The fragment field names must stay in step with what ChatMessageFragment reads.
         */
        private val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("mutation CreateChatMessage(\$chatId: ID!, \$text: String!, \$parentId: ID) {\n" +
                "  createChatMessage(message: {chatId: \$chatId, text: \$text, parentId: \$parentId}) {\n" +
                "    __typename\n" +
                "    ...ChatMessageFragment\n" +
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
                "}")

        /**
         * This name matches the operation name inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String {
                return "CreateChatMessage"
            }
        }
    }

    /**
     * Both the __typename and the fragment fields come from the same JSON object, the one returned
     * as createChatMessage.
     */
    data class CreateChatMessage(val __typename: kotlin.String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The type name and then the fragment fields are written at the same level,
                    // with no extra nesting, which mirrors how read() consumes them.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun read(reader: ResponseReader): CreateChatMessage {
                // __typename is required, so a null value throws here before any fragment is read.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Reuses the same reader, which is still positioned on this object, so the
                // fragment sees the same fields.
                val fragments = Fragments.read(reader)
                return CreateChatMessage(__typename, fragments)
            }
        }

        data class Fragments(val chatMessageFragment: ChatMessageFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(chatMessageFragment.marshaller())
                    }
                }
            }

            companion object {
                /**
                 * The fragment entry is keyed on __typename, so fragment reading starts from the
                 * same object's type name.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun read(reader: ResponseReader): Fragments {
                    // A null fragment result throws at the !!. Otherwise the whole ChatMessage
                    // body comes from ChatMessageFragment.map.
                    val chatMessageFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> ChatMessageFragment.map(reader) }!!
                    return Fragments(chatMessageFragment)
                }
            }
        }
    }
}
