/*
 * Builds an Apollo GraphQL query that fetches one page of comments for an object, and reads the
 * server's reply back into typed Kotlin objects. The constructor properties become the operation's
 * variables, and the request body pairs them with the fixed query text. On the way back, the
 * parser calls responseFieldMapper, which goes down through Data, Comments and Fragments and hands
 * the fragment fields to CommentListFragment. The marshallers walk the same tree in the other
 * direction to write a Data back out. An instance has no mutable state, so it can be reused for
 * repeated requests.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.CommentListFragment
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * objectClass and objectId are required. The five optional inputs default to Input.absent(), which
 * leaves them out of the variables entirely. An Input that is defined with a null value is still
 * sent, as an explicit null.
 */
data class GetCommentListQuery(
  val objectClass: ObjectClass,
  val objectId: String,
  val sort: Input<CommentOrder> = Input.absent(),
  val after: Input<String> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val ctime: Input<String> = Input.absent(),
  val rating: Input<Int> = Input.absent()
) : Query<GetCommentListQuery.Data, GetCommentListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalars such
   * as ID use the default conversions.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisting and true for including the query document, so the full
   * query text is sent on every request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the same constant for every instance, whatever the variable values.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed type and the wrapped type here, so wrapping returns the value
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. For example, a query where only limit is defined as 20
    // yields a map with just objectClass, objectId and limit. An optional input defined as null
    // adds its key with a null value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["objectClass"] = objectClass
      this["objectId"] = objectId
      // Optional inputs are only sent when they were explicitly defined
      if (sort.defined) {
        this["sort"] = sort.value
      }
      if (after.defined) {
        this["after"] = after.value
      }
      if (limit.defined) {
        this["limit"] = limit.value
      }
      if (ctime.defined) {
        this["ctime"] = ctime.value
      }
      if (rating.defined) {
        this["rating"] = rating.value
      }
    }

    // Writes the same keys under the same definedness checks as valueMap, so the two must be
    // changed together. Enums are sent as their rawValue strings, and objectId goes through the ID
    // custom scalar adapter. A sort defined as null writes null because of the safe call on
    // rawValue.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("objectClass", objectClass.rawValue)
      writer.writeCustom("objectId", CustomScalarType.ID, objectId)
      if (sort.defined) {
        writer.writeString("sort", sort.value?.rawValue)
      }
      if (after.defined) {
        writer.writeString("after", after.value)
      }
      if (limit.defined) {
        writer.writeInt("limit", limit.value)
      }
      if (ctime.defined) {
        writer.writeString("ctime", ctime.value)
      }
      if (rating.defined) {
        writer.writeInt("rating", rating.value)
      }
    }
  }

  /**
   * Returns the same Variables instance on every call, not a rebuilt one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The general form that the shorter composeRequestBody overloads narrow to fixed flag values.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersist,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The response parser calls this mapper for the top-level object, so parsing always starts at
   * Data.fromResponse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader
    -> GetCommentListQuery.Data.fromResponse(reader) }

  /**
   * comments is nullable because its response field is declared optional.
   */
  data class Data(
    val comments: Comments?
  ) : Operation.Data {
    /**
     * Writes a null object when comments is null, and otherwise nests the Comments marshaller
     * under the comments field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
    }

    companion object {
      /**
       * The response name and the field name are both comments. Each argument is described as a
       * reference to the operation variable of the same name, not as a literal value. The true
       * flag marks the field as optional, and null means it has no conditions.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "comments",
          "comments",
          mapOf<String, Any?>(
            "objectClass" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "objectClass"
            ), 
            "objectId" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "objectId"
            ), 
            "sort" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "sort"
            ), 
            "after" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "after"
            ), 
            "limit" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "limit"
            ), 
            "ctime" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "ctime"
            ), 
            "rating" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "rating"
            )
          ),
          true,
          null
        )
      )

      /**
       * readObject only calls the nested mapper when the field is present, so a missing or null
       * comments gives a Data with null.
       */
      fun fromResponse(reader: ResponseReader): Data {
        val comments = reader.readObject<Comments>(RESPONSE_FIELDS[0]) { reader
            -> Comments.fromResponse(reader) }
        return Data(
          comments = comments
        )
      }
    }
  }

  /**
   * Holds the comments object's __typename together with the fragment fields read from the same
   * level of the response.
   */
  data class Comments(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment fields are written into the same writer right after __typename, not nested
     * under a field of their own.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only the first entry is read and written by this class.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): Comments {
        // __typename is declared non-optional, so a missing or null value throws a
        // NullPointerException here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same reader, because the fragment's fields sit on the
        // comments object itself.
        val fragments = Fragments.fromResponse(reader)
        return Comments(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Wraps the single fragment spread by the comments selection.
     */
    data class Fragments(
      val commentListFragment: CommentListFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object, not into a child.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val fragment = commentListFragment.marshaller()
        writer.writeFragment(fragment)
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromResponse(reader: ResponseReader): Fragments {
          // readFragment may return null. The !! turns that into a NullPointerException, so
          // Fragments always holds a fragment.
          val commentListFragment = reader.readFragment<CommentListFragment>(RESPONSE_FIELDS[0])
              { reader -> CommentListFragment.invoke(reader) }!!
          return Fragments(commentListFragment)
        }
      }
    }
  }
  companion object {
    /**
     * Fixed identifier returned by operationId(). It does not depend on the variable values.
     */
    const val OPERATION_ID: String =
        "bd8e29570d9f9fa31c1fd18017d551bc4dce68fdc3595e211996f726a6e61b00"

    /**
     * Minified once, when the class is initialised. In a Kotlin string a bare dollar sign starts a
     * template, so ${'$'} puts a literal dollar sign before each GraphQL variable name. The text
     * includes every fragment that the query uses, directly or through other fragments, so the
     * server gets a self-contained document. Note that childThread is fixed to one comment sorted
     * by BEST, whatever the query's variables are.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetCommentList(${'$'}objectClass: ObjectClass!, ${'$'}objectId: ID!, ${'$'}sort: CommentSort, ${'$'}after: String, ${'$'}limit: Int, ${'$'}ctime: String, ${'$'}rating: Int) {\n" +
        "  comments(objectClass: ${'$'}objectClass, objectId: ${'$'}objectId, sort: ${'$'}sort, after: ${'$'}after, limit: ${'$'}limit, ctime: ${'$'}ctime, rating: ${'$'}rating) {\n" +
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
        "}"
    )

    /**
     * name() returns GetCommentList, which is also the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCommentList"
    }
  }
}
