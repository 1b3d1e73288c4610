/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches one thread's head comment
 * together with a page of that thread's child comments. The constructor arguments become the
 * operation variables; the variables object serializes them into the request body and also exposes
 * them as a plain map. Responses enter through parse, which uses responseFieldMapper to call
 * Data.invoke. Data reads the two root fields and passes each one to ThreadComment or Comments,
 * which read __typename and hand the rest to the fragment classes. The marshallers walk the same
 * tree in reverse to write data back out.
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
import etalon.sports.ru.fragment.ChildCommentListFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * objectClass, objectId and threadId are required and always sent. after, sort and limit are
 * wrapped in Input, so an argument that was never given can be told apart from one explicitly set
 * to null.
 */
data class GetChildCommentListQuery(
  val objectClass: ObjectClass,
  val objectId: String,
  val threadId: String,
  val after: Input<String>,
  val sort: Input<CommentOrder>,
  val limit: Input<Int>
) : Query<GetChildCommentListQuery.Data, GetChildCommentListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer, so they reach SimpleOperationResponseParser through the
   * BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT for custom scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the three-flag overload below, this passes autoPersistQueries as false and
   * withQueryDocument as true, so the full QUERY_DOCUMENT text is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the fixed OPERATION_ID constant; nothing is computed from QUERY_DOCUMENT at run time.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data already serves as the returned type, so it passes through unchanged, null included.
   */
  override fun wrapData(data: GetChildCommentListQuery.Data?): GetChildCommentListQuery.Data? = data

  /**
   * The mapper does no reading itself; it forwards the reader to Data.invoke, where field reading
   * starts.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Lets the caller pick both flags, for example sending only the identifier without the document
   * text.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is a JVM transient field, built once per query instance, and its methods read the
   * constructor properties directly.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // objectClass goes out as its rawValue string. objectId and threadId go through the ID
        // custom scalar, so the configured adapter decides how they are written.
        writer.writeString("objectClass", objectClass.rawValue)
        writer.writeCustom("objectId", CustomScalarType.ID, objectId)
        writer.writeCustom("threadId", CustomScalarType.ID, threadId)
        // Each optional variable is written only when it is defined; otherwise the key is
        // left out of the request entirely, which is not the same as sending null.
        if (after.defined) {
          writer.writeString("after", after.value)
        }
        if (sort.defined) {
          // sort.value may be null even when it is defined; the safe call then writes null instead of
          // throwing.
          writer.writeString("sort", sort.value?.rawValue)
        }
        if (limit.defined) {
          // A defined Input holding null still writes the key, with null as its value.
          writer.writeInt("limit", limit.value)
        }
      }
    }

    // Unlike marshaller, this map keeps Kotlin values as they are: objectClass stays an enum
    // constant and sort stays a CommentOrder. For example, with only limit defined as 20, the map
    // holds objectClass, objectId, threadId and limit=20, with no after or sort keys.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map.put("objectClass", objectClass)

      map.put("objectId", objectId)

      map.put("threadId", threadId)

      if (after.defined) {
        map.put("after", after.value)
      }
      if (sort.defined) {
        map.put("sort", sort.value)
      }
      if (limit.defined) {
        map.put("limit", limit.value)
      }
      return map
    }
  }

  /**
   * Root result. Both fields are nullable because both are declared optional in RESPONSE_FIELDS.
   */
  data class Data(
    val threadComment: ThreadComment?,
    val comments: Comments?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When a field is null, the safe call passes a null marshaller, so the object is written
        // as null.
        writer.writeObject(RESPONSE_FIELDS[0], threadComment?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], comments?.marshaller())
      }
    }

    companion object {
      /**
       * Each arguments map binds a field argument to an operation variable by name. The
       * threadComment field's Id argument is fed from the threadId variable, so the head comment
       * is looked up by the thread id. The true flag marks both fields as optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("threadComment", "comment", mapOf("objectClass" to mapOf("kind" to
            "Variable", "variableName" to "objectClass"), "objectId" to mapOf("kind" to "Variable",
            "variableName" to "objectId"), "Id" to mapOf("kind" to "Variable", "variableName" to
            "threadId")), true, null),
        ResponseField.forObject("comments", "comments", mapOf("objectClass" to mapOf("kind" to "Variable",
            "variableName" to "objectClass"), "objectId" to mapOf("kind" to "Variable", "variableName"
            to "objectId"), "threadId" to mapOf("kind" to "Variable", "variableName" to "threadId"),
            "limit" to mapOf("kind" to "Variable", "variableName" to "limit"), "sort" to mapOf("kind" to
            "Variable", "variableName" to "sort"), "after" to mapOf("kind" to "Variable", "variableName" to
            "after")), true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order. A nested invoke runs only when its object is
       * present; a null field leaves that property null.
       */
      operator fun invoke(reader: ResponseReader): GetChildCommentListQuery.Data {
        val threadComment =
            reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          ThreadComment.invoke(reader)
        }
        val comments =
            reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Comments.invoke(reader)
        }
        return GetChildCommentListQuery.Data(
          threadComment = threadComment,
          comments = comments
        )
      }
    }
  }


  /**
   * The head comment, selected under the threadComment alias. Everything beyond __typename comes
   * from the CommentFragment held in Fragments.
   */
  data class ThreadComment(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Only index 0 of this array is read or written.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ThreadComment {
        // __typename is declared non-optional, and the !! turns a missing value into a
        // NullPointerException rather than an object with a null type name.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields come from the same
        // response object as __typename.
        val fragments =
                    Fragments.Companion.invoke(reader)
        return ThreadComment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }


    /**
     * The fragment is required here, so building ThreadComment fails if no CommentFragment can be
     * read.
     */
    data class Fragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // writeFragment writes the fragment's fields into the current object instead of under a
          // nested key.
          writer.writeFragment(commentFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment hands the reader to CommentFragment.invoke. The !! asserts that a result
         * came back and throws NullPointerException if none did.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val commentFragment =
                      reader.readFragment(RESPONSE_FIELDS[0]) {
                          CommentFragment.invoke(it)
                      }!!
          return Fragments(
            commentFragment = commentFragment
          )
        }
      }
    }
  }


  /**
   * The page of child comments returned by the comments field. It mirrors ThreadComment, but its
   * fragment is ChildCommentListFragment, which, per QUERY_DOCUMENT, selects the comment list and
   * the cursor page info.
   */
  data class Comments(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Comments {
        // As in ThreadComment, a missing __typename throws here rather than yielding a partial
        // object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments =
            Fragments.Companion.invoke(reader)
        return Comments(
          __typename = __typename,
          fragments = fragments)
      }
    }


    /**
     * Holds the required ChildCommentListFragment spread from the comments selection.
     */
    data class Fragments(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Unlike the CommentFragment case above, the marshaller here is obtained through a
          // function call.
          writer.writeFragment(childCommentListFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws NullPointerException when no ChildCommentListFragment is produced, so a
          // Comments object never has an empty fragment.
          val childCommentListFragment =
                      reader.readFragment(RESPONSE_FIELDS[0]) {
                          ChildCommentListFragment.invoke(it)
                      }!!
          return Fragments(
            childCommentListFragment = childCommentListFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * The document is minified once, when the companion is initialized. Every fragment the
     * operation spreads is defined in the same text, including nested ones such as UserFragment,
     * UserLocationFragment and CountryFragment, since GraphQL requires each spread fragment to be
     * defined. CommentFragment's childThread also spreads ChildCommentListFragment, limited to one
     * comment sorted BEST.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetChildCommentList(${'$'}objectClass: ObjectClass!, ${'$'}objectId: ID!, ${'$'}threadId: ID!, ${'$'}after: String, ${'$'}sort: CommentSort, ${'$'}limit: Int) {
        |  threadComment: comment(objectClass: ${'$'}objectClass, objectId: ${'$'}objectId, Id: ${'$'}threadId) {
        |    __typename
        |    ...CommentFragment
        |  }
        |  comments(objectClass: ${'$'}objectClass, objectId: ${'$'}objectId, threadId: ${'$'}threadId, limit: ${'$'}limit, sort: ${'$'}sort, after: ${'$'}after) {
        |    __typename
        |    ...ChildCommentListFragment
        |  }
        |}
        |fragment CommentFragment on Comment {
        |  __typename
        |  id
        |  objectId
        |  objectClass
        |  ctime
        |  text
        |  likesCount
        |  parentObject {
        |    __typename
        |    ... on NewsMin {
        |      id
        |      title
        |    }
        |    ... on BlogPost {
        |      id
        |      title
        |      description: generatedDescription
        |    }
        |    ... on ChatroomMin {
        |      title
        |    }
        |  }
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  userReaction
        |  isEdited
        |  isDeleted
        |  threadCommentsCount
        |  threadId
        |  parentComment {
        |    __typename
        |    id
        |  }
        |  childThread(limit: 1, sort: BEST) {
        |    __typename
        |    ...ChildCommentListFragment
        |  }
        |}
        |fragment UserFragment on User {
        |  __typename
        |  id
        |  name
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
        |fragment ChildCommentListFragment on CommentList {
        |  __typename
        |  list {
        |    __typename
        |    ...ChildCommentFragment
        |  }
        |  pageInfo {
        |    __typename
        |    ...CommentListPageInfo
        |  }
        |}
        |fragment ChildCommentFragment on Comment {
        |  __typename
        |  id
        |  objectId
        |  objectClass
        |  ctime
        |  text
        |  likesCount
        |  user {
        |    __typename
        |    ...UserFragment
        |  }
        |  parentComment {
        |    __typename
        |    id
        |  }
        |  threadId
        |  userReaction
        |  isEdited
        |  isDeleted
        |}
        |fragment CommentListPageInfo on PaginationByCursor {
        |  __typename
        |  endCursor
        |  hasNextPage
        |}
        """.trimMargin()
    )

    /**
     * A fixed identifier string returned by operationId; it is kept as a literal and is not
     * derived from the document when the program runs.
     */
    public const val OPERATION_ID: String =
        "a9e31c504cea86990a4bb792491c9f317a796199747c1e6ed499a6e2b2ff5bfd"

    /**
     * Matches the operation name declared in QUERY_DOCUMENT, GetChildCommentList.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetChildCommentList"
    }
  }
}
