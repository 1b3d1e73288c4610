/*
 * Builds the GraphQL query that asks the server's commentsMiddle field for a list of comments
 * positioned around one comment (middleId), for a parent object given by class and id, with
 * before/after counts and an optional sort. The constructor arguments are kept as properties, and
 * init wraps them in an Operation.Variables object that Apollo serializes next to the minified
 * QUERY_DOCUMENT when a request body is composed. A response goes the other way: parse hands the
 * bytes to SimpleOperationResponseParser, which calls responseFieldMapper, then Data.read,
 * CommentsMiddle.read and Fragments.read, ending in CommentListFragment. The marshaller getters
 * walk the same tree in reverse to write a Data back through a ResponseWriter.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.fragment.CommentListFragment
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.PostType
import kotlin.jvm.Transient
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can return its argument
 * unchanged. All six constructor arguments take part in equals and hashCode, so two queries with
 * the same arguments compare equal.
 */
class CommentMiddleListQuery(
    objectClass: PostType,
    objectId: String,
    middleId: String,
    afterCount: Int,
    beforeCount: Int,
    sort: Input<CommentOrder>
) : Query<CommentMiddleListQuery.Data, CommentMiddleListQuery.Data, Operation.Variables> {
    /**
     * The parse and request-body forms Operation declares, built on the same parser and composer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are first copied into a fresh okio Buffer, so a ByteString is parsed by the same
     * BufferedSource path as a stream.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Parsing without adapters uses ScalarTypeAdapters.DEFAULT, which affects how the custom ID
     * scalar is read.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes pretty printing off and the data-field wrapper on, then defers to the same composer as
     * the three-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     *
     * Тип сущности, под которой размещён комментарий (например, бложный пост)
     *
     */
    val objectClass: PostType = objectClass

    /**
     * Sent as the custom ID scalar, not as a plain string, so the scalar adapters in use decide
     * how it is encoded.
     */
    val objectId: String = objectId

    /**
     *
     * Идентификатор комментария вокруг которого загружаем
     *
     */
    val middleId: String = middleId

    /**
     *
     * Количество комментариев после промежуточного
     *
     */
    val afterCount: Int = afterCount

    /**
     *
     * Количество комментариев до промежуточного
     *
     */
    val beforeCount: Int = beforeCount

    /**
     *
     * Сортировка комментариев
     *
     */
    val sort: Input<CommentOrder> = sort
    @Transient
    private val variables: Operation.Variables

    /**
     * Every instance returns the one shared OPERATION_NAME object from the companion.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(
        pretty: Boolean,
        withDataFieldWrapper: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // The pretty and withDataFieldWrapper flags are passed through unchanged; the shorter
        // overloads only fill in fixed values for them.
        return OperationRequestBodyComposer.compose(this, pretty, withDataFieldWrapper, scalarTypeAdapters)
    }

    override fun operationId(): String {
        // A constant bound to this exact document text, not computed at runtime, so it and
        // QUERY_DOCUMENT have to change together.
        return "9e7e66d9beaff6210f0b4b2a2c2d406e3c0048fe1dd960f9dcbcbed30181cf1c"
    }

    override fun queryDocument(): String {
        // The minified text is built once, when the companion is initialized, and not on each
        // call.
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        // No conversion is needed because the query's result type and its wrapped type are both
        // Data.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // A new mapper object is made on each call; it holds no state and only forwards the reader
        // to Data.read.
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.Companion.read(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        // Returns the same Variables object every time; its valueMap and marshaller still read the
        // current arguments on each call.
        return variables
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentMiddleListQuery) return false
        // sort is compared through Input's equals, so an undefined sort and a sort defined as null
        // are only equal if Input treats them as equal.
        return objectClass == other.objectClass && objectId == other.objectId && middleId == other.middleId && afterCount == other.afterCount && beforeCount == other.beforeCount && sort == other.sort
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination over the same six fields as equals; Int
        // overflow simply wraps. For example, after objectClass hashes to 1 and objectId hashes to
        // 2, result is 1*31+2 = 33.
        var result = objectClass.hashCode()
        result = result * 31 + objectId.hashCode()
        result = result * 31 + middleId.hashCode()
        // The counts are Ints, so they are added as they are, without a hashCode call.
        result = result * 31 + afterCount
        result = result * 31 + beforeCount
        result = result * 31 + sort.hashCode()
        return result
    }

    override fun toString(): String {
        // The label used here is the operation name with a Query suffix, not the Kotlin class
        // name.
        return "GetCommentMidddleListQuery(objectClass=$objectClass, objectId=$objectId, middleId=$middleId, afterCount=$afterCount, beforeCount=$beforeCount, sort=$sort)"
    }

    /**
     *
     * Список комментариев, загруженный вокруг комментария.
     * Возвращает список из промежуточного комментария,
     * beforeCount комментариев до и afterCount комментариев после.
     *
     */
    data class CommentsMiddle(
        val typename: String,
        val fragments: Fragments
    ) {
        /**
         * A custom getter, so each access builds a new marshaller. It writes __typename and then
         * lets the fragment write its fields into the same writer, with no nested object, so the
         * fragment's fields end up beside __typename.
         */
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], this@CommentsMiddle.typename)
                    fragments.marshaller.marshal(writer)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommentsMiddle) return false
            // Compared by value, and the fragment is compared through CommentListFragment's own
            // equals.
            return typename == other.typename && fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "CommentsMiddle(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Holds the one fragment spread that this selection contains; its fields are read from the
         * same response object as __typename.
         */
        data class Fragments(
            val commentListFragment: CommentListFragment
        ) {
            val marshaller: ResponseFieldMarshaller
                get() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment merges the fragment's own marshaller output into the
                        // current object rather than opening a child.
                        writer.writeFragment(commentListFragment.marshaller())
                    }
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return commentListFragment == other.commentListFragment
            }

            override fun hashCode(): Int {
                // With a single field, the hash is just the fragment's hash.
                var result = commentListFragment.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(commentListFragment=$commentListFragment)"
            }

            companion object {
                /**
                 * The spread is declared with no type conditions, so the fragment is read for
                 * whatever object comes back.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Builds the fragment from the reader it is given, which is positioned on the
                 * commentsMiddle object.
                 */
                fun read(reader: ResponseReader): Fragments {
                    val commentListFragment: CommentListFragment? =
                        reader.readFragment(Fragments.Companion.FIELDS[0]) { reader ->
                            CommentListFragment.invoke(
                                reader
                            )
                        }
                    // Throws NullPointerException if the reader gives back no fragment, since
                    // Fragments requires a non-null value.
                    return Fragments(commentListFragment!!)
                }
            }
        }

        companion object {
            /**
             * Index 0 is the non-null __typename string; read and the marshaller in this class
             * only use FIELDS[0].
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename first, then the fragment, both from the same object reader.
             */
            fun read(reader: ResponseReader): CommentsMiddle {
                // The field is declared non-optional, so a null here fails with
                // NullPointerException instead of producing a partial object.
                val typename: String = reader.readString(CommentsMiddle.Companion.FIELDS[0])!!
                val fragments =
                    Fragments.Companion.read(reader)
                return CommentsMiddle(typename, fragments)
            }
        }
    }

    /**
     * Root of the response: the one non-null commentsMiddle object returned by the query.
     */
    data class Data(
        val commentsMiddle: CommentsMiddle
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Unlike the fragment, commentsMiddle is written as a nested object under its
                    // own response name.
                    writer.writeObject(FIELDS[0], this@Data.commentsMiddle.marshaller)
                }
            }
        }

        companion object {
            /**
             * Each argument is a Variable entry whose variableName has to match a key in the
             * valueMap built in init, so the field's arguments come from this query's variables.
             * The false marks the field as non-optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "commentsMiddle",
                    "commentsMiddle",
                    mapOf(
                        "middleId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "middleId"),
                        "objectId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "objectId"),
                        "objectClass" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "objectClass"),
                        "afterCount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "afterCount"),
                        "beforeCount" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "beforeCount"),
                        "sort" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "sort")
                    ), false, null
                )
            )

            /**
             * Delegates the nested object to CommentsMiddle.read; commentsMiddle being null makes
             * the following !! throw.
             */
            fun read(reader: ResponseReader): Data {
                val commentsMiddle: CommentsMiddle? =
                    reader.readObject(Data.Companion.FIELDS[0]) { reader ->
                        CommentMiddleListQuery.CommentsMiddle.Companion.read(
                            reader
                        )
                    }
                return Data(commentsMiddle!!)
            }
        }
    }

    companion object {
        /**
         * Minified once at class load. The operation name written in the text must match
         * OPERATION_NAME, and sort is the only variable declared without !, which matches it being
         * the only Input-wrapped constructor argument.
         */
        private val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query GetCommentMidddleList(\$objectClass: CommentObjectClass!, \$objectId: ID!, \$middleId: ID!, \$afterCount: Int!, \$beforeCount: Int!, \$sort: CommentSort) {\n" +
                    "  commentsMiddle(middleId: \$middleId, objectId: \$objectId, objectClass: \$objectClass, afterCount: \$afterCount, beforeCount: \$beforeCount, sort: \$sort) {\n" +
                    "    __typename\n" +
                    "    ...CommentListFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment CommentListFragment on CommentList {\n" +
                    "  __typename\n" +
                    "  list {\n" +
                    "    __typename\n" +
                    "    ...CommentFragment\n" +
                    "  }\n" +
                    "  pageInfo {\n" +
                    "    __typename\n" +
                    "    ...CommentListPageInfo\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment CommentFragment on Comment {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  objectId\n" +
                    "  objectClass\n" +
                    "  ctime\n" +
                    "  text\n" +
                    "  likesCount\n" +
                    "  parentObject {\n" +
                    "    __typename\n" +
                    "    ... on NewsMin {\n" +
                    "      id\n" +
                    "      title\n" +
                    "    }\n" +
                    "    ... on BlogPost {\n" +
                    "      id\n" +
                    "      title\n" +
                    "      description: generatedDescription\n" +
                    "    }\n" +
                    "    ... on ChatroomMin {\n" +
                    "      title\n" +
                    "    }\n" +
                    "  }\n" +
                    "  user {\n" +
                    "    __typename\n" +
                    "    ...UserFragment\n" +
                    "  }\n" +
                    "  userReaction\n" +
                    "  isEdited\n" +
                    "  isDeleted\n" +
                    "  threadCommentsCount\n" +
                    "  threadId\n" +
                    "  parentComment {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "  }\n" +
                    "  childThread(limit: 1, sort: BEST) {\n" +
                    "    __typename\n" +
                    "    ...ChildCommentListFragment\n" +
                    "  }\n" +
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
                    "fragment ChildCommentListFragment on CommentList {\n" +
                    "  __typename\n" +
                    "  list {\n" +
                    "    __typename\n" +
                    "    ...ChildCommentFragment\n" +
                    "  }\n" +
                    "  pageInfo {\n" +
                    "    __typename\n" +
                    "    ...CommentListPageInfo\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ChildCommentFragment on Comment {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  objectId\n" +
                    "  objectClass\n" +
                    "  ctime\n" +
                    "  text\n" +
                    "  likesCount\n" +
                    "  user {\n" +
                    "    __typename\n" +
                    "    ...UserFragment\n" +
                    "  }\n" +
                    "  parentComment {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "  }\n" +
                    "  threadId\n" +
                    "  userReaction\n" +
                    "  isEdited\n" +
                    "  isDeleted\n" +
                    "}\n" +
                    "fragment CommentListPageInfo on PaginationByCursor {\n" +
                    "  __typename\n" +
                    "  endCursor\n" +
                    "  hasNextPage\n" +
                    "}")
        /**
         * Must stay identical to the name inside QUERY_DOCUMENT; name() returns this shared
         * instance.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetCommentMidddleList"
            }
        }
    }

    /**
     * Builds the Variables object once, at the end of construction; it reads the constructor
     * arguments each time valueMap or marshaller is called.
     */
    init {
        variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps insertion order, so the variables come out in the order they
                // are declared in the document.
                val valueMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
                valueMap["objectClass"] = objectClass
                valueMap["objectId"] = objectId
                valueMap["middleId"] = middleId
                valueMap["afterCount"] = afterCount
                valueMap["beforeCount"] = beforeCount
                // When sort.defined is false, the key is left out entirely, which is different from
                // a key that is present with a null value.
                if (sort.defined) {
                    // When sort is defined but holds null, the key is still added, with a null
                    // value.
                    valueMap["sort"] = sort.value
                }
                return valueMap
            }

            // Writes the request's variables JSON; each key matches a variable name in
            // QUERY_DOCUMENT.
            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // The enum is written through its rawValue, not through its Kotlin name.
                        writer.writeString(
                            "objectClass",
                            objectClass.rawValue
                        )
                        // Both ids go through writeCustom with the ID scalar type, so the adapters
                        // passed to composeRequestBody control how they are written.
                        writer.writeCustom(
                            "objectId",
                            CustomScalarType.ID,
                            objectId
                        )
                        writer.writeCustom(
                            "middleId",
                            CustomScalarType.ID,
                            middleId
                        )
                        // Both counts are written as plain ints; this code neither checks nor
                        // limits their range.
                        writer.writeInt(
                            "afterCount",
                            afterCount
                        )
                        writer.writeInt(
                            "beforeCount",
                            beforeCount
                        )
                        // Mirrors valueMap: an undefined sort writes nothing, while a sort defined
                        // as null writes an explicit null through the safe call on rawValue.
                        if (sort.defined) {
                            writer.writeString(
                                "sort",
                                sort.value?.rawValue
                            )
                        }
                    }
                }
            }
        }
    }
}
