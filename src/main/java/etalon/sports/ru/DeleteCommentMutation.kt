/*
 * Describes one GraphQL mutation that deletes a comment or chat message and maps its JSON response
 * into a tree of Kotlin classes. The outer class holds the three inputs, hands them out as
 * variables through valueMap and VariablesMarshaller, and gives the Apollo runtime the query text,
 * name and id. A response goes through parse or DataResponseMapper into Data, then
 * MessageMutations, then Delete, then an optional Message, then whichever of AsComment or
 * AsChatMessage matches __typename, ending in the shared fragment classes. Each nested class pairs
 * a companion FIELDS array and invoke, which read fields by index, with a marshaller that writes
 * the same fields back.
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
import com.apollographql.apollo.api.internal.ResponseWriter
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
 * Deletes a comment or a chat message.
 *
 * @param objectId id of the object the comment belongs to
 * @param objectClass class of the object the comment belongs to
 * @param commentId Comment id
 */
class DeleteCommentMutation(
  val objectId: String,
  val objectClass: ObjectClass,
  val commentId: String
) : Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString form goes through the same
   * BufferedSource parser as the overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both one-argument parse forms use ScalarTypeAdapters.DEFAULT, so the custom scalars in the
   * response are read with the library's default adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two boolean flags are fixed here; callers who need other settings use the three-argument
   * overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Fills a new map on each call, keyed by the variable names declared in QUERY_DOCUMENT;
    // objectClass is stored as the enum itself, not as its rawValue.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["objectId"] = objectId
      result["objectClass"] = objectClass
      result["commentId"] = commentId
      return result
    }

    // Refers to the outer mutation, so the marshaller reads the same three constructor values that
    // valueMap exposes.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@DeleteCommentMutation)
  }

  /**
   * Passes prettyPrint and withDefaultValues straight through as the composer's two flags, in that
   * order.
   */
  override fun composeRequestBody(
          prettyPrint: Boolean,
          withDefaultValues: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    prettyPrint,
    withDefaultValues,
    scalarTypeAdapters
    )

  /**
   * The runtime calls this to turn the parsed response root into Data; each call returns a new
   * stateless mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

  /**
   * The mutation's data type and wrapped type are both Data, so no wrapping is needed and null
   * passes through.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Two mutations are equal when all three inputs match, whatever the instance; hashCode below
   * uses the same three values, so equal mutations hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteCommentMutation) return false

    return true
        && objectId == other.objectId
        && objectClass == other.objectClass
        && commentId == other.commentId
  }

  /**
   * Folds the three hashes with the usual factor of 31: if the three hashes were 1, 2 and 3, the
   * result is 31*1+2 = 33, then 31*33+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = objectId.hashCode()
    result = 31 * result + objectClass.hashCode()
    result = 31 * result + commentId.hashCode()
    return result
  }

  /**
   * Prints every input; commentId and objectId appear in full.
   */
  override fun toString(): String =
      "DeleteCommentMutation(objectId=$objectId, objectClass=$objectClass, commentId=$commentId)"

  /**
   * A data wrapper for the GraphQL response
   */
  class Data(
    /**
     * Mutations, related to messages
     */
    val messageMutations: MessageMutations
  ) : Operation.Data {

    /**
     * Writes messageMutations under the same ResponseField that invoke reads, so marshalling a
     * parsed Data gives back the shape it came from.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
            writer.writeObject(FIELDS[0], messageMutations.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return true
           && messageMutations == other.messageMutations
    }

    override fun hashCode(): Int = messageMutations.hashCode()

    override fun toString(): String = "Data(messageMutations=$messageMutations)"

    companion object {
      /**
       * Holds the single root field; optional = false matches the non-null messageMutations
       * property.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            responseName = "messageMutations",
            fieldName = "messageMutations",
            arguments = null,
            optional = false,
            conditions = null
        )
      )

      /**
       * The !! turns a null messageMutations into a NullPointerException, since the field is
       * declared required.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
          val messageMutations = readObject(FIELDS[0]) { reader ->
            MessageMutations(reader)
          }!!
          Data(
            messageMutations = messageMutations
          )
      }
    }
  }

  /**
   * Mutations, related to messages
   */
  class MessageMutations(
    val __typename: String,
    /**
     * Delete comment or chat message
     */
    val delete: Delete
  ) {

    /**
     * Writes __typename first and then delete, in the same order as FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], delete.marshaller())
      }
    }

    /**
     * Compares __typename as well as delete, so two results of different object types are never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MessageMutations) return false

      return true
           && __typename == other.__typename
           && delete == other.delete
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + delete.hashCode()
      return result
    }

    override fun toString(): String = "MessageMutations(__typename=$__typename, delete=$delete)"

    companion object {
      /**
       * The delete field's arguments mirror delete(input: {...}) in QUERY_DOCUMENT: each inner map
       * names the operation variable that fills a slot, and the input key id is filled from
       * commentId, not from a variable called id.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        ),
        ResponseField.forObject(
            responseName = "delete",
            fieldName = "delete",
            arguments = mapOf<String, Any?>("input" to mapOf<String, Any?>("objectClass" to mapOf("kind" to "Variable",
                        "variableName" to "objectClass"), "objectId" to mapOf("kind" to "Variable", "variableName" to "objectId"),
                    "id" to mapOf("kind" to "Variable", "variableName" to "commentId"))),
            optional = false,
            conditions = null
        )
      )

      /**
       * Reads FIELDS in index order; both values are required and the !! throws if either comes
       * back null.
       */
      operator fun invoke(reader: ResponseReader): MessageMutations = reader.run {
          val __typename = readString(FIELDS[0])!!

          val delete = readObject(FIELDS[1]) { reader -> Delete(reader) }!!

          MessageMutations(
            __typename = __typename,
            delete = delete
          )
      }
    }
  }

  /**
   * Delete comment or chat message
   */
  class Delete(
    val __typename: String,
    /**
     * Comment or chat message returned by the deletion
     */
    val message: Message?
  ) {

    /**
     * message may be null; the safe call then passes a null marshaller to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], message?.marshaller())
      }
    }

    /**
     * message is nullable, so == here holds when both are null, and hashCode below counts a null
     * message as 0.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Delete) return false

      return true
           && __typename == other.__typename
           && message == other.message
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Delete(__typename=$__typename, message=$message)"

    companion object {
      /**
       * message is the only optional field in this class, matching the nullable property and the
       * plain readObject call below.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        ),
        ResponseField.forObject(
            responseName = "message",
            fieldName = "message",
            arguments = null,
            optional = true,
            conditions = null
        )
      )

      /**
       * Unlike the required fields, message has no !!, so a response with message: null still
       * builds a Delete.
       */
      operator fun invoke(reader: ResponseReader): Delete = reader.run {
          val __typename = readString(FIELDS[0])!!

          val message = readObject(FIELDS[1]) { reader -> Message(reader) }

          Delete(
            __typename = __typename,
            message = message
          )
      }
    }
  }

  /**
   * Comment or chat message
   */
  class Message(
    val __typename: String,
    val asComment: AsComment?,
    val asChatMessage: AsChatMessage?
  ) {

    /**
     * Writes __typename, then whichever fragment is present; a missing fragment passes null to
     * writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeFragment(asComment?.marshaller())
            writer.writeFragment(asChatMessage?.marshaller())
      }
    }

    /**
     * Compares both fragment views; when the message matches only one type condition, the other
     * side is null in both objects.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Message) return false

      return true
           && __typename == other.__typename
           && asComment == other.asComment
           && asChatMessage == other.asChatMessage
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asComment?.hashCode() ?: 0)
      result = 31 * result + (asChatMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Message(__typename=$__typename, asComment=$asComment, asChatMessage=$asChatMessage)"

    companion object {
      /**
       * FIELDS[1] and FIELDS[2] carry type conditions on Comment and ChatMessage, matching the two
       * inline fragments under message in QUERY_DOCUMENT.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        ),
        ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))
        ),
        ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))
        )
      )

      /**
       * __typename is read first because the fragment reads below depend on it: the reader only
       * builds a fragment whose type condition matches it, so a Comment yields asComment and
       * leaves asChatMessage null, and a type matching neither condition leaves both null.
       */
      operator fun invoke(reader: ResponseReader): Message = reader.run {
          val __typename = readString(FIELDS[0])!!

          val asComment = readFragment(FIELDS[1]) { reader -> AsComment(reader) }

          val asChatMessage = readFragment(FIELDS[2]) { reader -> AsChatMessage(reader) }

          Message(
            __typename = __typename,
            asComment = asComment,
            asChatMessage = asChatMessage
          )
      }
    }
  }

  /**
   * The Comment view of a message; its fields are read from the same reader position as Message,
   * not from a nested object.
   */
  class AsComment(
    val __typename: String,
    val fragments: Fragments
  ) {

    /**
     * Writes __typename, then lets Fragments write the comment fields onto the same writer,
     * flattening them into one object.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsComment) return false

      return true
           && __typename == other.__typename
           && fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "AsComment(__typename=$__typename, fragments=$fragments)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        )
      )

      /**
       * Only FIELDS[0] is read; Fragments then reads the remaining comment fields from the same
       * reader.
       */
      operator fun invoke(reader: ResponseReader): AsComment = reader.run {
          val __typename = readString(FIELDS[0])!!

          val fragments = Fragments(reader)

          AsComment(
            __typename = __typename,
            fragments = fragments
          )
      }
    }

    /**
     * Holds the required CommentFragment read from the same object as the enclosing AsComment.
     */
    class Fragments(
      val commentFragment: CommentFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
              writer.writeFragment(commentFragment.marshaller)
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return true
             && commentFragment == other.commentFragment
      }

      override fun hashCode(): Int = commentFragment.hashCode()

      override fun toString(): String = "Fragments(commentFragment=$commentFragment)"

      companion object {
        /**
         * A fragment field with no conditions, so invoke always attempts the read.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
              responseName = "__typename",
              fieldName = "__typename",
              conditions = null
          )
        )

        /**
         * The !! makes a missing CommentFragment throw, since Fragments cannot be built without
         * it.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            val commentFragment = readFragment(FIELDS[0]) { reader -> CommentFragment(reader) }!!

            Fragments(
              commentFragment = commentFragment
            )
        }
      }
    }
  }

  /**
   * The ChatMessage view of a message, built the same way as AsComment but with
   * ChatMessageFragment inside.
   */
  class AsChatMessage(
    val __typename: String,
    val fragments: Fragments
  ) {

    /**
     * Same flattening as AsComment: __typename, then the chat message fragment fields on the same
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsChatMessage) return false

      return true
           && __typename == other.__typename
           && fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String =
        "AsChatMessage(__typename=$__typename, fragments=$fragments)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        )
      )

      /**
       * Reads only FIELDS[0]; the chat message fields come from Fragments on the same reader.
       */
      operator fun invoke(reader: ResponseReader): AsChatMessage = reader.run {
          val __typename = readString(FIELDS[0])!!

          val fragments = Fragments(reader)

          AsChatMessage(
            __typename = __typename,
            fragments = fragments
          )
      }
    }

    /**
     * Holds the required ChatMessageFragment for the enclosing AsChatMessage.
     */
    class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {

      /**
       * Delegates the chat message fields to the fragment's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
              writer.writeFragment(chatMessageFragment.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return true
             && chatMessageFragment == other.chatMessageFragment
      }

      override fun hashCode(): Int = chatMessageFragment.hashCode()

      override fun toString(): String = "Fragments(chatMessageFragment=$chatMessageFragment)"

      companion object {
        /**
         * Unconditional fragment field, like the one in AsComment.Fragments.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
              responseName = "__typename",
              fieldName = "__typename",
              conditions = null
          )
        )

        /**
         * Builds the fragment through ChatMessageFragment.map; the !! throws if the read returns
         * null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
            val chatMessageFragment = readFragment(FIELDS[0]) { reader ->
              ChatMessageFragment.map(reader) }!!

            Fragments(
              chatMessageFragment = chatMessageFragment
            )
        }
      }
    }
  }

  /**
   * Writes the request variables from the mutation passed in; each name must match a $ variable in
   * QUERY_DOCUMENT or the server will not bind it.
   */
  class VariablesMarshaller(
    private val _delegate: DeleteCommentMutation
  ) : InputFieldMarshaller {
    /**
     * The two ids go through the ID custom scalar adapter, while objectClass is sent as its
     * rawValue string rather than as the enum object valueMap holds.
     */
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("objectId", CustomScalarType.ID, _delegate.objectId)
      writer.writeString("objectClass", _delegate.objectClass.rawValue)
      writer.writeCustom("commentId", CustomScalarType.ID, _delegate.commentId)
    }
  }

  /**
   * Entry point for response mapping: hands the root reader to Data.invoke, which walks down the
   * whole tree.
   */
  class DataResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Shared constants returned by operationId(), queryDocument() and name(); they are the same for
   * every instance.
   */
  companion object {
    /**
     * Returned as is by operationId(); nothing in this class computes or checks it.
     */
    const val OPERATION_ID: String =
        "8b51cc6535fda5f961cfe435914abe319365a802f46f94e5e988b56f4462afa7"

    /**
     * Minified once when the companion loads; ${'$'} puts a literal dollar sign into the string so
     * Kotlin does not treat $objectId and the others as templates, and trimMargin strips each
     * leading | before minifying. The text defines every fragment the mutation uses, directly or
     * through other fragments, from CommentFragment and ChatMessageFragment down to
     * CountryFragment, since each fragment a GraphQL document spreads must be defined in that
     * document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation DeleteComment(${'$'}objectId: ID!, ${'$'}objectClass: ObjectClass!, ${'$'}commentId: ID!) {
      |  messageMutations {
      |    __typename
      |    delete(input: {objectClass: ${'$'}objectClass, objectId: ${'$'}objectId, id: ${'$'}commentId}) {
      |      __typename
      |      message {
      |        __typename
      |        ... on Comment {
      |          ...CommentFragment
      |        }
      |        ... on ChatMessage {
      |          ...ChatMessageFragment
      |        }
      |      }
      |    }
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
      """.trimMargin()
    )

    /**
     * Must match the name after mutation in QUERY_DOCUMENT, DeleteComment.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteComment"
    }
  }
}
