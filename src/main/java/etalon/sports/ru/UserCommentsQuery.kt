/*
 * Defines a GraphQL query that fetches one page of a user's messages by id, page and
 * objectsOnPage, and maps the response into a tree of immutable classes. Apollo's
 * SimpleOperationResponseParser calls responseFieldMapper, which walks Data, CommentQueries,
 * UserComments and Message in turn, each companion reading its own FIELDS array from a
 * ResponseReader. Message splits into AsChatMessage or AsComment by the item's __typename, and
 * each of those hands the same reader to a Fragments class that builds the shared fragment model.
 * The marshaller methods run the same path the other way, writing each value back under the same
 * FIELDS entries it was read from.
 */
package etalon.sports.ru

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
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.GrpcStatus
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Because this is a data class, equals, hashCode and copy cover only id, page and objectsOnPage;
 * the variables property is declared in the body, so it is left out of them.
 */
data class UserCommentsQuery(
  val id: String,
  val page: Int,
  val objectsOnPage: Int
) : Query<UserCommentsQuery.Data, UserCommentsQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so both the ByteString and the BufferedSource forms end in
   * the same parse call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without adapters, parsing uses ScalarTypeAdapters.DEFAULT, which is how the ID custom scalar
   * gets decoded.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags are autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full QUERY_DOCUMENT text rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * A fixed string returned unchanged on every call; it does not depend on the variables.
   */
  override fun operationId(): String = "fa2b7a8d2a046431b88f75e9db1a0d84c27ec4afba97cb95e78223bad2ff458f"

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query's data type and its wrapped type are both Data, so the value passes through as is,
   * and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys match the $id, $page and $objectsOnPage variables declared in QUERY_DOCUMENT, and
    // the argument map in CommentQueries refers to them by these names.
    override fun valueMap(): Map<String, Any?> = mapOf("id" to id, "page" to page, "objectsOnPage" to objectsOnPage)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomScalarType.ID, id)
      writer.writeInt("page", page)
      writer.writeInt("objectsOnPage", objectsOnPage)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for response mapping: the parser passes a reader set at the top-level data object,
   * and Data.invoke reads from there down.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * The general form behind the two shorter overloads; those call OperationRequestBodyComposer
   * with persisted queries off and the document included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the response. commentQueries is the only field and the only one declared optional, so
   * a response whose commentQueries is null still gives a Data.
   */
  class Data(
    val commentQueries: CommentQueries?
  ) : Operation.Data {
    // The value is written under the same ResponseField it is read from. A null commentQueries
    // passes a null marshaller for that field.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(FIELDS[0], commentQueries?.marshaller())
    }

    override fun equals(others: Any?): Boolean {
      if (this === others) return true
      if (others !is Data) return false
      if (commentQueries != others.commentQueries) return false
      return true
    }

    // Kotlin's nullable hashCode gives 0 for a null commentQueries, so an empty Data hashes to 0.
    override fun hashCode(): Int = commentQueries.hashCode()

    override fun toString(): String = "Data(commentQueries=$commentQueries)"

    companion object DataReader {
      /**
       * The forObject arguments are response name, field name, arguments (none), optional = true,
       * and conditions (none).
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("commentQueries", "commentQueries", null, true, null)
      )

      /**
       * readObject returns null when the field is null, and the lambda runs only for a present
       * object, so commentQueries stays nullable here.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val commentQueries = readObject<CommentQueries>(FIELDS[0]) { reader ->
          CommentQueries(reader)
        }
        Data(
          commentQueries = commentQueries
        )
      }
    }
  }

  /**
   * Wrapper object under the root that carries the userComments call. Both of its fields are
   * required.
   */
  class CommentQueries(
    val typename: String,
    val userComments: UserComments
  ) {
    /**
     * Marshaller for writing this GraphQL object's fields.
     *
     * @return a non-null value
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], typename)
      // userComments is non-null, so its marshaller is always written. This is where the write
      // pass goes down into the next level.
      writer.writeObject(FIELDS[1], userComments.marshaller())
    }

    override fun equals(others: Any?): Boolean {
      if (this === others) return true
      if (others !is CommentQueries) return false
      if (typename != others.typename) return false
      if (userComments != others.userComments) return false
      return true
    }

    /**
     * Standard 31-based combination. For example, if typename hashes to 5 and userComments to 7,
     * the result is 31 * 5 + 7 = 162.
     */
    override fun hashCode(): Int = 31 * typename.hashCode() + userComments.hashCode()

    override fun toString(): String = "CommentQueries(__typename=$typename, userComments=$userComments)"

    companion object CommentQueriesReader {
      /**
       * The userComments argument map mirrors the input object in QUERY_DOCUMENT. Each entry
       * points to an operation variable by name instead of holding a literal value.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("userComments", "userComments", mapOf<String, Any>("input" to
            mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "id"), "page" to mapOf<String, Any>("kind" to
            "Variable", "variableName" to "page"), "objectsOnPage" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "objectsOnPage"))), false, null)
      )

      operator fun invoke(reader: ResponseReader): CommentQueries = reader.run {
        // __typename is declared non-null (optional = false), so a missing value throws
        // NullPointerException instead of producing a partial object.
        val typename = readString(FIELDS[0])!!
        // userComments is also required, and the !! after readObject turns a null object into
        // NullPointerException before the constructor runs.
        val userComments = readObject<UserComments>(FIELDS[1]) { reader ->
          UserComments(reader)
        }!!
        CommentQueries(
          typename = typename, 
          userComments = userComments
        )
      }
    }
  }

  /**
   * Result of the userComments call: an optional error string, a required status, and an optional
   * list whose items may themselves be null.
   */
  class UserComments(
    val typename: String,
    val error: String?,
    val status: GrpcStatus,
    val messages: List<Message?>?
  ) {
    /**
     * Marshaller for writing this GraphQL object's fields.
     *
     * @return a non-null value
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], typename)
      // error may be null, and writeString passes it through as is.
      writer.writeString(FIELDS[1], error)
      // status is written back as its rawValue string, the same form the reader passes to
      // GrpcStatus.fromRawValue.
      writer.writeString(FIELDS[2], status.rawValue)
      // The lambda receives the list and uses ?.forEach, so a null list writes no items, and a
      // null item passes a null marshaller to writeObject.
      writer.writeList(FIELDS[3], messages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    override fun equals(others: Any?): Boolean {
      if (this === others) return true
      if (others !is UserComments) return false
      if (typename != others.typename) return false
      if (error != others.error) return false
      if (status != others.status) return false
      if (messages != others.messages) return false
      return true
    }

    /**
     * Nested 31-based combination over four fields in order. A null error or messages contributes
     * 0 through Kotlin's nullable hashCode, so for example typename 1, status 2 and both nullable
     * fields null gives 31 * (31 * 31 + 2) = 29853.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * typename.hashCode() + error.hashCode()) + status.hashCode()) +
        messages.hashCode()

    override fun toString(): String =
        "UserComments(__typename=$typename, error=$error, status=$status, messages=$messages)"

    /**
     * Despite its name, this companion reads UserComments, not a bare message list. Its four
     * FIELDS line up with the four constructor properties.
     */
    companion object MessageListReader {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("error", "error", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forList("messages", "messages", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UserComments = reader.run {
        val typename = readString(FIELDS[0])!!
        val error = readString(FIELDS[1])
        // The status field is declared non-null, so a missing or null status throws
        // NullPointerException here instead of building a UserComments. The raw string is then
        // handed to GrpcStatus.fromRawValue.
        val status = GrpcStatus.fromRawValue(readString(FIELDS[2])!!)
        // readList returns null for a null list. Each element is read as an object through
        // Message.invoke, and a null element stays null in the list.
        val messages = readList<Message>(FIELDS[3]) { reader ->
          reader.readObject<Message> { reader ->
            Message(reader)
          }
        }
        UserComments(
          typename = typename, 
          error = error, 
          status = status, 
          messages = messages
        )
      }
    }
  }

  /**
   * One list item. typename is always set, and the two as-fields hold the typed view for a
   * ChatMessage or a Comment. For any other __typename, both are null.
   */
  class Message(
    val typename: String,
    val asChatMessage: AsChatMessage?,
    val asComment: AsComment?
  ) {
    /**
     * Marshaller for writing this GraphQL object's fields.
     *
     * @return a non-null value
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], typename)
      // Only the branch that matched on read is non-null, so normally one of these two calls
      // writes the fragment's fields and the other gets null.
      writer.writeFragment(asChatMessage?.marshaller())
      writer.writeFragment(asComment?.marshaller())
    }

    override fun equals(others: Any?): Boolean {
      if (this === others) return true
      if (others !is Message) return false
      if (typename != others.typename) return false
      if (asChatMessage != others.asChatMessage) return false
      if (asComment != others.asComment) return false
      return true
    }

    /**
     * For a Comment item, asChatMessage is null and adds 0, so the hash becomes 31 * (31 *
     * typename.hashCode()) + asComment.hashCode().
     */
    override fun hashCode(): Int = 31 * (31 * typename.hashCode() + asChatMessage.hashCode()) + asComment.hashCode()

    override fun toString(): String =
        "Message(__typename=$typename, asChatMessage=$asChatMessage, asComment=$asComment)"

    companion object MessageReader {
      /**
       * The two fragment fields carry type conditions naming ChatMessage and Comment. The reader
       * compares each condition with the object's __typename to decide whether to run the matching
       * lambda.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment(
        "__typename",
        "__typename",
        listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))
      ),
        ResponseField.forFragment(
        "__typename",
        "__typename",
        listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))
      )
      )

      operator fun invoke(reader: ResponseReader): Message = reader.run {
        val typename = readString(FIELDS[0])!!
        // Example: with __typename "Comment", the ChatMessage condition fails and this gives null,
        // while the next read builds AsComment. With "ChatMessage", the opposite happens.
        val asChatMessage = readFragment<AsChatMessage>(FIELDS[1]) { reader ->
          AsChatMessage(reader)
        }
        val asComment = readFragment<AsComment>(FIELDS[2]) { reader ->
          AsComment(reader)
        }
        Message(
          typename = typename, 
          asChatMessage = asChatMessage, 
          asComment = asComment
        )
      }
    }
  }

  /**
   * Typed view of a ChatMessage item. Its fields come from the same JSON object as Message, not
   * from a nested one.
   */
  class AsChatMessage(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Marshaller for writing this GraphQL object's fields.
     *
     * @return a non-null value
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], typename)
      // The fragment marshaller writes into the same writer, so the fragment's fields land next to
      // __typename in one object rather than under a child key.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(others: Any?): Boolean {
      if (this === others) return true
      if (others !is AsChatMessage) return false
      if (typename != others.typename) return false
      if (fragments != others.fragments) return false
      return true
    }

    override fun hashCode(): Int = 31 * typename.hashCode() + fragments.hashCode()

    override fun toString(): String = "AsChatMessage(__typename=$typename, fragments=$fragments)"

    /**
     * Holds the parsed ChatMessageFragment. It exists so the fragment model can be read and
     * written as one unit next to typename.
     */
    class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      /**
       * Marshaller for writing this GraphQL object's fields.
       *
       * @return a non-null value
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(chatMessageFragment.marshaller())
      }

      override fun equals(others: Any?): Boolean {
        if (this === others) return true
        if (others !is Fragments) return false
        if (chatMessageFragment != others.chatMessageFragment) return false
        return true
      }

      override fun hashCode(): Int = chatMessageFragment.hashCode()

      override fun toString(): String = "Fragments(chatMessageFragment=$chatMessageFragment)"

      /**
       * The single fragment field has no type conditions, so the reader does not filter it by
       * __typename.
       */
      companion object ChatMessageFragmentsReader {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
          "__typename",
          "__typename",
          null
        )
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // With no condition, a result is expected; the !! makes a null result fail with
          // NullPointerException instead of producing a Fragments without its fragment.
          val chatMessageFragment = readFragment<ChatMessageFragment>(FIELDS[0]) { reader ->
            ChatMessageFragment.map(reader)
          }!!
          Fragments(
            chatMessageFragment = chatMessageFragment
          )
        }
      }
    }

    companion object AsChatMessageReader {
      /**
       * Of these two entries, the read below uses only FIELDS[0], and the marshaller writes only
       * FIELDS[0].
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsChatMessage = reader.run {
        val typename = readString(FIELDS[0])!!
        // The same reader is passed on unchanged, so the fragment model reads its fields from the
        // current object. Reading typename first and then the fragment gives the order the
        // constructor needs.
        val fragments = Fragments(reader)
        
        AsChatMessage(
          typename = typename, 
          fragments = fragments
        )
      }
    }
  }

  /**
   * Typed view of a Comment item. It has the same shape as AsChatMessage but wraps
   * CommentFragment.
   */
  class AsComment(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Marshaller for writing this GraphQL object's fields.
     *
     * @return a non-null value
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], typename)
      // As in AsChatMessage, the fragment fields are merged into the current writer rather than
      // nested.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(others: Any?): Boolean {
      if (this === others) return true
      if (others !is AsComment) return false
      if (typename != others.typename) return false
      if (fragments != others.fragments) return false
      return true
    }

    override fun hashCode(): Int = 31 * typename.hashCode() + fragments.hashCode()

    override fun toString(): String = "AsComment(__typename=$typename, fragments=$fragments)"

    /**
     * Holds the parsed CommentFragment and writes it back through its marshaller next to typename.
     */
    class Fragments(
      val commentFragment: CommentFragment
    ) {
      /**
       * Marshaller for writing this GraphQL object's fields.
       *
       * @return a non-null value
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(commentFragment.marshaller)
      }

      override fun equals(others: Any?): Boolean {
        if (this === others) return true
        if (others !is Fragments) return false
        if (commentFragment != others.commentFragment) return false
        return true
      }

      override fun hashCode(): Int = commentFragment.hashCode()

      override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

      companion object CommentFragmentsReader {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
          "__typename",
          "__typename",
          null
        )
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Like the ChatMessage branch, this has no type condition, and the !! turns a null
          // fragment into NullPointerException.
          val commentFragment = readFragment<CommentFragment>(FIELDS[0]) { reader ->
            CommentFragment(reader)
          }!!
          Fragments(
            commentFragment = commentFragment
          )
        }
      }
    }

    companion object AsCommentReader {
      /**
       * As with AsChatMessageReader, only FIELDS[0] is read and written.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsComment = reader.run {
        val typename = readString(FIELDS[0])!!
        // The reader is handed on at the same level, so CommentFragment reads its fields from the
        // same object as this typename.
        val fragments = Fragments(reader)
        
        AsComment(
          typename = typename, 
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * The returned name matches the operation name in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UserComments"
    }

    /**
     * The document holds the query plus every fragment it uses, directly or through other
     * fragments, since GraphQL needs each named fragment defined in the same document. ${'$'}
     * produces a literal dollar sign, which would otherwise start a Kotlin string template.
     * trimMargin removes the leading pipe margins, and the minifier then compacts the text once,
     * when the companion is initialized.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query UserComments(${'$'}id: ID!, ${'$'}page: Int!, ${'$'}objectsOnPage: Int!) {
      |  commentQueries {
      |    __typename
      |    userComments(input: {id: ${'$'}id, page: ${'$'}page, objectsOnPage: ${'$'}objectsOnPage}) {
      |      __typename
      |      error
      |      status
      |      messages {
      |        __typename
      |        ... on ChatMessage {
      |          ...ChatMessageFragment
      |        }
      |        ... on Comment {
      |          ...CommentFragment
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment ChatMessageFragment on ChatMessage {
      |  __typename
      |  id
      |  chatId
      |  ctime
      |  text
      |  likesCount
      |  userReaction
      |  room {
      |    __typename
      |    title
      |  }
      |  user {
      |    __typename
      |    ...UserFragment
      |  }
      |  parentMessage {
      |    __typename
      |    ...ParentChatMessageFragment
      |  }
      |  isEdited
      |  isDeleted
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
      |fragment ParentChatMessageFragment on ChatMessage {
      |  __typename
      |  id
      |  chatId
      |  ctime
      |  text
      |  user {
      |    __typename
      |    ...UserFragment
      |  }
      |  isEdited
      |  isDeleted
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
      """.trimMargin())
  }
}
