/*
 * Defines one GraphQL mutation for the Apollo runtime that replaces the text of a message
 * identified by object id, object class and comment id. The four constructor values feed the
 * variables object, which VariablesMarshaller writes into the request body next to the minified
 * query document. Responses go through DataMapper into Data, then MessageMutations, EditText2 and
 * Message, where the returned __typename picks either a Comment or a ChatMessage fragment. Each
 * nested class pairs a fromResponse reader with a marshaller that writes the same FIELDS entries
 * back, so each FIELDS array's index order is shared by both directions.
 */
package etalon.sports.ru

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
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Both Data type parameters of Mutation are the same class, because wrapData hands parsed data
 * back unchanged; the four constructor values are the only per-instance input and also define
 * equality.
 */
class EditCommentMutation(
        val objectId: String,
        val objectClass: ObjectClass,
        val commentId: String,
        val text: String
) : Mutation<EditCommentMutation.Data, EditCommentMutation.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload, so
     * both byte forms end in the same SimpleOperationResponseParser call.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true asks the composer for a body that includes the full query document
     * rather than relying on automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    companion object {
        // Fixed identifier returned by operationId(); nothing in this class computes or checks it
        // at runtime.
        val OPERATION_ID: String = "3d9faa1a26b0735062dae55d090af129d18dde8db99594dd6b6aee73782c9204"
        // Minified once when the companion is initialised; the backslash-escaped dollar signs stop
        // Kotlin string templates from swallowing the GraphQL variable names. The selections here
        // define the response shape that the nested readers below and the fragment classes expect,
        // so a field added here needs a matching reader.
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation EditComment(\$objectId: ID!, \$objectClass: ObjectClass!, \$commentId: ID!, \$text: String!) {\n  messageMutations {\n    __typename\n    editText(input: {message: {objectClass: \$objectClass, objectId: \$objectId, id: \$commentId}, text: \$text}) {\n      __typename\n      message {\n        __typename\n        ... on Comment {\n          ...CommentFragment\n        }\n        ... on ChatMessage {\n          ...ChatMessageFragment\n        }\n      }\n    }\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}\nfragment ChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  likesCount\n  userReaction\n  room {\n    __typename\n    title\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentMessage {\n    __typename\n    ...ParentChatMessageFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment ParentChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  user {\n    __typename\n    ...UserFragment\n  }\n  isEdited\n  isDeleted\n}"
        )

        // The name matches the mutation declared in QUERY_DOCUMENT and is shared by every instance
        // through the companion.
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "EditComment"
        }
    }

    /**
     * Marked transient so the JVM field is skipped by Java serialization; the anonymous object
     * reads the outer properties each time it is asked, rather than copying them at construction.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new VariablesMarshaller is returned per call; it holds no state of its own beyond the
        // outer instance.
        override fun marshaller(): InputFieldMarshaller {
            return VariablesMarshaller()
        }

        // Keys match the variable names in QUERY_DOCUMENT, including commentId, which the document
        // forwards as the message id; objectClass is stored here as the enum value, while the
        // marshaller writes its rawValue.
        override fun valueMap(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            valueMap["objectId"] = objectId
            valueMap["objectClass"] = objectClass
            valueMap["commentId"] = commentId
            valueMap["text"] = text
            return valueMap
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Forwards both flags unchanged, so callers choose between sending the document, the persisted
     * id, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    /**
     * Identity mapping: the parsed Data is already the type callers receive.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Two mutations built from the same four inputs compare equal even when they are separate
     * instances, which lets caches or request deduplication treat them as one operation.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EditCommentMutation) return false

        return objectId == other.objectId && objectClass == other.objectClass && commentId == other.commentId && text == other.text
    }

    /**
     * Standard 31-multiplier fold over the same four fields equals compares, keeping hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = objectId.hashCode()
        result = 31 * result + objectClass.hashCode()
        result = 31 * result + commentId.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    /**
     * The edited text is included verbatim, so logging this string logs the message body.
     */
    override fun toString(): String {
        return "EditCommentMutation(objectId=$objectId, objectClass=$objectClass, commentId=$commentId, text=$text)"
    }

    /**
     * Root of the parsed response; messageMutations is non-null, matching the non-optional field
     * below.
     */
    data class Data(
            val messageMutations: MessageMutations
    ) : Operation.Data {
        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forObject("messageMutations", "messageMutations", null, false, null)
            )

            /**
             * readObject yields null when the field is absent or null; the !! turns that into a
             * NullPointerException instead of building a Data with a missing child.
             */
            fun fromResponse(reader: ResponseReader): Data = reader.run {
                val messageMutations = readObject(FIELDS[0]) { reader ->
                    MessageMutations.fromResponse(reader)
                }!!
                Data(messageMutations = messageMutations)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], messageMutations.marshaller())
            }
        }
    }

    /**
     * Wrapper object returned by messageMutations; it carries its __typename plus the editText
     * result.
     */
    data class MessageMutations(
            val typename: String,
            val editText: EditText2
    ) {
        companion object {
            /**
             * The nested arguments map mirrors the input object in QUERY_DOCUMENT: each leaf with
             * kind Variable is resolved from the operation variables by variableName. For objectId
             * "10" and commentId "55", the input becomes message {objectClass, objectId "10", id
             * "55"} plus text.
             */
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("editText", "editText", mapOf(
                            "input" to mapOf(
                                    "message" to mapOf(
                                            "objectClass" to mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "objectClass"
                                            ),
                                            "objectId" to mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "objectId"
                                            ),
                                            "id" to mapOf(
                                                    "kind" to "Variable",
                                                    "variableName" to "commentId"
                                            )
                                    ),
                                    "text" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "text"
                                    )
                            )
                    ), false, null)
            )

            /**
             * Reads in FIELDS order; both entries are non-optional, so a missing __typename or
             * editText throws through the !! operators.
             */
            fun fromResponse(reader: ResponseReader): MessageMutations = reader.run {
                val typename = readString(FIELDS[0])!!
                val editText = readObject(FIELDS[1]) { reader ->
                    EditText2.fromResponse(reader)
                }!!
                MessageMutations(typename = typename, editText = editText)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], editText.marshaller())
            }
        }
    }

    /**
     * Result of editText; message is nullable and its FIELDS entry is marked optional, so a null
     * message is kept as null rather than rejected.
     */
    data class EditText2(
            val typename: String,
            val message: Message?
    ) {
        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("message", "message", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): EditText2 = reader.run {
                val typename = readString(FIELDS[0])!!
                // Unlike the parents above, there is no !! here, so an absent message yields
                // EditText2 with message = null.
                val message = readObject(FIELDS[1]) { reader ->
                    Message.fromResponse(reader)
                }
                EditText2(typename = typename, message = message)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                // When message is null the writer receives a null marshaller and writes the field
                // as null.
                writer.writeObject(FIELDS[1], message?.marshaller())
            }
        }
    }

    /**
     * Polymorphic message: at most one of asComment and asChatMessage is filled, chosen by the
     * returned __typename.
     */
    data class Message(
            val typename: String,
            val asComment: AsComment?,
            val asChatMessage: AsChatMessage?
    ) {
        companion object {
            /**
             * The two fragment entries carry type conditions for Comment and ChatMessage, so for
             * __typename Comment only asComment is read, for ChatMessage only asChatMessage, and
             * for any other type both stay null.
             */
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage"))))
            )

            fun fromResponse(reader: ResponseReader): Message = reader.run {
                val typename = readString(FIELDS[0])!!
                val asComment = readFragment(FIELDS[1]) { reader ->
                    AsComment.fromResponse(reader)
                }
                val asChatMessage = readFragment(FIELDS[2]) { reader ->
                    AsChatMessage.fromResponse(reader)
                }
                Message(typename = typename, asComment = asComment, asChatMessage = asChatMessage)
            }
        }

        /**
         * Writes __typename first, then whichever fragment is present; the null one contributes
         * nothing.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeFragment(asComment?.marshaller())
                writer.writeFragment(asChatMessage?.marshaller())
            }
        }
    }

    /**
     * Comment branch of Message; its fragment fields live on the same JSON object as __typename,
     * not in a nested object.
     */
    data class AsComment(
            val typename: String,
            val fragments: AsCommentFragments
    ) {
        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): AsComment = reader.run {
                val typename = readString(FIELDS[0])!!
                // The same reader is handed on, so CommentFragment reads its fields from this
                // object level.
                val fragments = AsCommentFragments.fromResponse(reader)
                AsComment(typename = typename, fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                // Fragment fields are written straight into this writer, mirroring how they were
                // read from the same level.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the parsed CommentFragment; its single fragment entry has no conditions, so it is
         * read whenever this class is reached.
         */
        data class AsCommentFragments(
                val commentFragment: CommentFragment
        ) {
            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromResponse(reader: ResponseReader): AsCommentFragments = reader.run {
                    // Delegates parsing to CommentFragment; a null result fails through !!, so a
                    // Comment branch always carries a fragment.
                    val commentFragment = readFragment(FIELDS[0]) { reader ->
                        CommentFragment.invoke(reader)
                    }!!
                    AsCommentFragments(commentFragment = commentFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(commentFragment.marshaller)
                }
            }
        }
    }

    /**
     * ChatMessage branch of Message, laid out the same way as AsComment: __typename and fragment
     * fields share one object level.
     */
    data class AsChatMessage(
            val typename: String,
            val fragments: AsChatMessageFragments
    ) {
        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): AsChatMessage = reader.run {
                val typename = readString(FIELDS[0])!!
                // Passes the current reader on, so ChatMessageFragment reads alongside __typename
                // rather than from a child object.
                val fragments = AsChatMessageFragments.fromResponse(reader)
                AsChatMessage(typename = typename, fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the parsed ChatMessageFragment; its fragment entry is unconditional, like the
         * Comment counterpart.
         */
        data class AsChatMessageFragments(
                val chatMessageFragment: ChatMessageFragment
        ) {
            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromResponse(reader: ResponseReader): AsChatMessageFragments = reader.run {
                    // Parsing is done by ChatMessageFragment.map; the !! requires a result, so a
                    // ChatMessage branch never holds a null fragment.
                    val chatMessageFragment = readFragment(FIELDS[0]) { reader ->
                        ChatMessageFragment.map(reader)
                    }!!
                    AsChatMessageFragments(chatMessageFragment = chatMessageFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(chatMessageFragment.marshaller())
                }
            }
        }
    }

    /**
     * Inner class, so it reads the outer mutation's properties when marshal runs, not when it is
     * created.
     */
    private inner class VariablesMarshaller : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Both id variables go through the custom ID scalar so their encoding comes from the
            // ScalarTypeAdapters in use; objectClass is sent as its rawValue string and text as a
            // plain string.
            writer.writeCustom("objectId", CustomScalarType.ID, objectId)
            writer.writeString("objectClass", objectClass.rawValue)
            writer.writeCustom("commentId", CustomScalarType.ID, commentId)
            writer.writeString("text", text)
        }
    }

    /**
     * Stateless adapter the runtime calls with a reader positioned at the data object; a new one
     * is created per responseFieldMapper call.
     */
    private class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.fromResponse(responseReader)
        }
    }
}
