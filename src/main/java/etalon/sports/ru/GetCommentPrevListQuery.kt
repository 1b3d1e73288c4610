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
import etalon.sports.ru.fragment.CommentListFragment
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

public data class GetCommentPrevListQuery(
  public val objectClass: ObjectClass,
  public val objectId: String,
  public val ctime: Input<String?>,
  public val sort: Input<CommentOrder?>,
  public val rating: Input<Int?>,
  public val limit: Input<Int?>
) : Query<GetCommentPrevListQuery.Data, GetCommentPrevListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Kept out of Java serialization. Everything it writes comes from the constructor properties,
   * which are the only values counted by equals and hashCode.
   */
  @Transient

  private val variables: Operation.Variables = object:Operation.Variables()  {
    override fun marshaller():InputFieldMarshaller = object:InputFieldMarshaller  {
      override fun marshal(writer: InputFieldWriter) {
        // Enums go over the wire as their rawValue strings. valueMap below instead holds the enum
        // objects themselves.
        writer.writeString("objectClass", objectClass.rawValue)
        writer.writeCustom("objectId", CustomScalarType.ID, objectId)
        // An undefined Input leaves the key out of the request, while a defined Input holding null
        // writes an explicit null. The server can tell "not given" apart from "null", so keep this
        // check on every optional variable.
        if (ctime.defined) {
          writer.writeString("ctime", ctime.value as String?)
        }
        if (sort.defined) {
          // A defined but null sort writes null, because the safe call yields null before rawValue
          // is read.
          writer.writeString("sort", (sort.value as CommentOrder?)?.rawValue)
        }
        if (rating.defined) {
          writer.writeInt("rating", rating.value as Int?)
        }
        if (limit.defined) {
          writer.writeInt("limit", limit.value as Int?)
        }
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["objectClass"] = objectClass
      result["objectId"] = objectId
      if (ctime.defined) {
        result["ctime"] = ctime.value
      }
      if (sort.defined) {
        result["sort"] = sort.value
      }
      if (rating.defined) {
        result["rating"] = rating.value
      }
      if (limit.defined) {
        result["limit"] = limit.value
      }
      return result
    }
  }

  override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Identifies OPERATION_DOCUMENT for persisted-query requests. Any edit to the document text must
   * come with a matching new id, or the server may resolve a different query.
   */
  override fun operationId(): String = "5d4b7478d5a942959a492b44ad60d48dd67aa5c18b3a50baa968d20cf61d33ee"

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CommentsResponseMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped type here, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Response data of the query.
   */
  public data class Data(
    public val comments: Comments?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
    }

    public companion object {
      /**
       * Each argument refers to a query variable by name. These names must match the $-variables
       * declared in OPERATION_DOCUMENT. The true flag marks comments as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "comments", "comments", mapOf<String, Any?>(
            "objectClass" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "objectClass"
            ),
            "objectId" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "objectId"
            ),
            "ctime" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "ctime"
            ),
            "sort" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "sort"
            ),
            "rating" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "rating"
            ),
            "limit" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "limit"
            )
          ),
          true,
          null
        )
      )

      /**
       * Yields null comments when the response has null there. Otherwise it parses the nested
       * object with Comments.invoke.
       */
      public operator fun invoke(reader: ResponseReader): Data = Data(
        comments = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          etalon.sports.ru.GetCommentPrevListQuery.Comments(reader)
        }
      )
    }
  }

  /**
   * Comment list returned by the query, read through its CommentListFragment.
   */
  public data class Comments(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer, not nested, mirroring how they were
      // read.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws if __typename is missing, since the field is declared non-nullable. The
       * fragment is then read from the same reader, because its fields sit flat beside __typename.
       */
      public operator fun invoke(reader: ResponseReader): Comments {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Comments(__typename, Fragments(reader))
      }
    }

    public data class Fragments(
      public val commentListFragment: CommentListFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(commentListFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename", "__typename", null
          )
        )

        /**
         * The !! makes parsing fail when the response does not satisfy CommentListFragment, so a
         * Comments value always carries the fragment.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          commentListFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            CommentListFragment.Companion(reader)
          }!!
        )
      }
    }
  }

  /**
   * Entry point Apollo uses to parse a response into Data.
   */
  public class CommentsResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  public companion object {
    /**
     * Minified once when the class is initialised. Every fragment spread anywhere in the query
     * must be defined in this same text, including nested ones such as UserLocationFragment and
     * CountryFragment. childThread asks for only one child comment per comment, sorted BEST.
     */
    private val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCommentPrevList(${'$'}objectClass: ObjectClass!, ${'$'}objectId: ID!, ${'$'}ctime: String, ${'$'}sort: CommentSort, ${'$'}rating: Int, ${'$'}limit: Int) {
      |  comments(objectClass: ${'$'}objectClass, objectId: ${'$'}objectId, ctime: ${'$'}ctime, sort: ${'$'}sort, rating: ${'$'}rating, limit: ${'$'}limit) {
      |    __typename
      |    ...CommentListFragment
      |  }
      |}
      |fragment CommentListFragment on CommentList {
      |  __typename
      |  list {
      |    __typename
      |    ...CommentFragment
      |  }
      |  pageInfo {
      |    __typename
      |    ...CommentListPageInfo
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

    private val OPERATION_NAME: OperationName = object:OperationName  {
      // Must equal the operation name declared in OPERATION_DOCUMENT.
      override fun name(): String = "GetCommentPrevList"
    }
  }
}
