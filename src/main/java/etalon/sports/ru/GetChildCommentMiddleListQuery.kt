/*
 * Describes one read-only GraphQL operation for the Apollo client: it fetches a single thread
 * comment plus a window of comments around a middle comment. The constructor values become the
 * request variables, which are sent in the request body with the minified query document. The
 * response is read through the nested Data, ThreadComment and CommentsMiddle mappers. Each of
 * these reads a `__typename` and then hands the same reader to a fragment class. Marshallers walk
 * the same tree in the opposite direction to write a response back out.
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
import etalon.sports.ru.fragment.ChildCommentListFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.CommentOrder
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.PostType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Equality and hashing of the query come from these eight constructor values only. A query with
 * the same arguments therefore compares equal, and the Transient variables object below plays no
 * part in it.
 */
data class GetChildCommentMiddleListQuery(
  val objectClass: PostType,
  val objectParentClass: ObjectClass,
  val objectId: String,
  val middleId: String,
  val afterCount: Int,
  val beforeCount: Int,
  val sort: Input<CommentOrder>,
  val threadId: String
) : Query<GetChildCommentMiddleListQuery.Data, GetChildCommentMiddleListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that parsing always goes through the BufferedSource
   * overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalars use
   * the library's built-in mappings.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, so this short form always sends
   * the full query text and never a persisted-query form.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Marked Transient so Java serialization skips it. Because it is declared in the body, not the
   * constructor, the data-class equals and hashCode ignore it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A LinkedHashMap keeps the keys in insertion order, so the variables come out in the same
      // order as the query's parameter list.
      val result: MutableMap<String, Any?> = LinkedHashMap()
      result["objectClass"] = this@GetChildCommentMiddleListQuery.objectClass
      result["objectParentClass"] = this@GetChildCommentMiddleListQuery.objectParentClass
      result["objectId"] = this@GetChildCommentMiddleListQuery.objectId
      result["middleId"] = this@GetChildCommentMiddleListQuery.middleId
      result["afterCount"] = this@GetChildCommentMiddleListQuery.afterCount
      result["beforeCount"] = this@GetChildCommentMiddleListQuery.beforeCount
      // An undefined Input leaves the key out entirely. A defined Input holding null still adds
      // "sort" with a null value, which lets the caller send an explicit null rather than omit the
      // argument.
      if (this@GetChildCommentMiddleListQuery.sort.defined) {
        result["sort"] = this@GetChildCommentMiddleListQuery.sort.value
      }
      result["threadId"] = this@GetChildCommentMiddleListQuery.threadId
      return result
    }

    // Enums are written by their rawValue string, ID arguments go through the custom ID scalar
    // adapter, and counts go out as plain ints. The write order matches valueMap.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("objectClass", this@GetChildCommentMiddleListQuery.objectClass.rawValue)
        writer.writeString("objectParentClass", this@GetChildCommentMiddleListQuery.objectParentClass.rawValue)
        writer.writeCustom("objectId", CustomScalarType.ID, this@GetChildCommentMiddleListQuery.objectId)
        writer.writeCustom("middleId", CustomScalarType.ID, this@GetChildCommentMiddleListQuery.middleId)
        writer.writeInt("afterCount", this@GetChildCommentMiddleListQuery.afterCount)
        writer.writeInt("beforeCount", this@GetChildCommentMiddleListQuery.beforeCount)
        if (this@GetChildCommentMiddleListQuery.sort.defined) {
          // When sort is defined but empty, rawValue resolves to null through the safe call and a
          // null string is written.
          writer.writeString("sort", this@GetChildCommentMiddleListQuery.sort.value?.rawValue)
        }
        writer.writeCustom("threadId", CustomScalarType.ID, this@GetChildCommentMiddleListQuery.threadId)
      }
    }
  }

  /**
   * Always returns the same minified text, which is built once when the companion object is
   * initialized.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the one shared instance; its valueMap and marshaller read the query's current property
   * values each time they are called.
   */
  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The data type and the wrapped type are the same here, so no conversion happens.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Each call builds a fresh Data from the reader through the companion invoke operator.
       */
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed identifier string for this operation, returned as-is and never computed at runtime.
   */
  override fun operationId(): String =
      "c0e6350a518a1effe88ee5271d89157dcfc9aca584fc1c22403dfcdfcb4fe7bd"

  /**
   * Root of the response. threadComment is nullable because its response field is declared
   * optional. commentsMiddle is required, and reading it fails if the server omits it.
   */
  class Data(
    val threadComment: ThreadComment?,
    val commentsMiddle: CommentsMiddle
  ) : Operation.Data {
    /**
     * Writes the two root fields in the order of responseFields. A missing threadComment is
     * written as a null object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(`$responseFields`[0], threadComment?.marshaller())
      writer.writeObject(`$responseFields`[1], commentsMiddle.marshaller())
    }

    override fun toString(): String = "Data(threadComment=$threadComment," +
        " commentsMiddle=$commentsMiddle)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return (this.threadComment == other.threadComment) &&
          (this.commentsMiddle == other.commentsMiddle)
    }

    override fun hashCode(): Int {
      // Uses the 31-multiplier scheme, with a null threadComment counting as 0. For example, with
      // no thread comment and a commentsMiddle hash of 7, the result is 0*31+7 = 7.
      return (threadComment?.hashCode() ?: 0) * 31 + commentsMiddle.hashCode()
    }

    companion object {
      /**
       * The order of this array matters, because the marshaller and invoke index it at 0 and 1.
       * Note that the comment lookup binds its objectClass argument to the objectParentClass
       * variable, while commentsMiddle binds objectClass to the objectClass variable.
       */
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forObject("threadComment", "comment", mapOf(
              Pair("objectClass", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "objectParentClass")
              )),
              Pair("objectId", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "objectId")
              )),
              Pair("Id", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "threadId")
              ))
          ), true, null),
          ResponseField.forObject("commentsMiddle", "commentsMiddle", mapOf(
              Pair("middleId", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "middleId")
              )),
              Pair("objectId", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "objectId")
              )),
              Pair("objectClass", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "objectClass")
              )),
              Pair("afterCount", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "afterCount")
              )),
              Pair("beforeCount", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "beforeCount")
              )),
              Pair("sort", mapOf(
                Pair("kind", "Variable"),
                Pair("variableName", "sort")
              ))
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Returns null when the server sends no thread comment, and Data accepts that.
        val threadComment = readObject<ThreadComment>(`$responseFields`[0]) { reader ->
          ThreadComment(reader)
        }
        // The `!!` throws a NullPointerException if commentsMiddle is absent, because this field
        // is declared non-optional.
        val commentsMiddle = readObject<CommentsMiddle>(`$responseFields`[1]) { reader ->
          CommentsMiddle(reader)
        }!!
        Data(
          threadComment = threadComment,
          commentsMiddle = commentsMiddle
        )
      }
    }
  }

  /**
   * Holds the object returned under the threadComment alias. Its fields come only from
   * CommentFragment, carried in the nested Fragments holder.
   */
  class ThreadComment(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename` first, then lets the fragment write its own fields into the same writer,
     * so they end up at the same object level.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], this@ThreadComment.__typename)
      this@ThreadComment.fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "ThreadComment(__typename=$__typename," +
        " fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ThreadComment) return false

      return (this.__typename == other.__typename) &&
          (this.fragments == other.fragments)
    }

    override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.fragments.hashCode()
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The `!!` requires every comment object to carry `__typename`. Its absence ends parsing
       * with an exception.
       */
      operator fun invoke(reader: ResponseReader): ThreadComment = reader.run {
        val __typename = readString(`$responseFields`[0])!!
        // Reuses the same reader as the enclosing object, so the fragment reads its fields from
        // this comment rather than from a nested child.
        val fragments = Fragments(reader)
        ThreadComment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Wraps the one fragment spread on this object, so callers reach the comment fields through
     * fragments.commentFragment.
     */
    class Fragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.commentFragment.marshaller)
      }

      override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return (this.commentFragment == other.commentFragment)
      }

      override fun hashCode(): Int {
        return this.commentFragment.hashCode()
      }

      companion object {
        private val `$responseFields`: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads the fragment keyed on `__typename`. The `!!` turns a null result into a
          // NullPointerException instead of a partly built ThreadComment.
          val commentFragment = readFragment<CommentFragment>(`$responseFields`[0]) {
              reader ->
            CommentFragment(reader)
          }!!
          Fragments(
            commentFragment = commentFragment
          )
        }
      }
    }
  }

  /**
   * Holds the list returned for the middle-comment window. Its contents come from
   * ChildCommentListFragment, which covers the list of child comments and the cursor page info.
   */
  class CommentsMiddle(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Same two-step write as ThreadComment: the type name first, then the fragment's fields into
     * the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(`$responseFields`[0], this@CommentsMiddle.__typename)
      this@CommentsMiddle.fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "CommentsMiddle(__typename=$__typename," +
        " fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CommentsMiddle) return false

      return (this.__typename == other.__typename) &&
          (this.fragments == other.fragments)
    }

    override fun hashCode(): Int {
      return this.__typename.hashCode() * 31 + this.fragments.hashCode()
    }

    companion object {
      private val `$responseFields`: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the required `__typename` and then builds Fragments from the same reader, as
       * ThreadComment does.
       */
      operator fun invoke(reader: ResponseReader): CommentsMiddle = reader.run {
        val __typename = readString(`$responseFields`[0])!!
        val fragments = Fragments(reader)
        CommentsMiddle(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    /**
     * Wraps the single list fragment spread on the commentsMiddle object.
     */
    class Fragments(
      val childCommentListFragment: ChildCommentListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.childCommentListFragment.marshaller())
      }

      override fun toString(): String = "Fragments(childCommentListFragment=$childCommentListFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return (this.childCommentListFragment == other.childCommentListFragment)
      }

      override fun hashCode(): Int {
        return this.childCommentListFragment.hashCode()
      }

      companion object {
        private val `$responseFields`: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads ChildCommentListFragment keyed on `__typename`. The `!!` rejects a response in
          // which the fragment yields null.
          val childCommentListFragment = readFragment<ChildCommentListFragment>(`$responseFields`[0]) { reader ->
            ChildCommentListFragment(reader)
          }!!
          Fragments(
            childCommentListFragment = childCommentListFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * Holds the full query together with every fragment it spreads: comment, user, location,
     * country, child list and page info. QueryDocumentMinifier compacts this text once, and that
     * result is what queryDocument returns and what the request body carries.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetChildCommentMiddleList(\$objectClass: CommentObjectClass!, \$objectParentClass: ObjectClass!, \$objectId: ID!, \$middleId: ID!, \$afterCount: Int!, \$beforeCount: Int!, \$sort: CommentSort, \$threadId: ID!) {\n  threadComment: comment(objectClass: \$objectParentClass, objectId: \$objectId, Id: \$threadId) {\n    __typename\n    ...CommentFragment\n  }\n  commentsMiddle(middleId: \$middleId, objectId: \$objectId, objectClass: \$objectClass, afterCount: \$afterCount, beforeCount: \$beforeCount, sort: \$sort) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}")

    /**
     * The name matches the operation name inside QUERY_DOCUMENT. It is one object, shared by every
     * instance of this query.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetChildCommentMiddleList"
    }
  }
}
