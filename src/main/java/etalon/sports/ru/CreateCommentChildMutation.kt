/*
 * Builds a GraphQL mutation that creates a comment from an object id, object class, text and
 * optional parent id, and turns the server's reply into typed Kotlin objects. The Apollo runtime
 * reads variables() to write the inputs, and queryDocument() or operationId() to compose the
 * request body. It then parses the JSON reply through responseFieldMapper(). The reply is read
 * top-down from Data to CreateComment to Fragments to ChildCommentFragment, with every level
 * sharing one ResponseReader. The query text and operation name are built once in the companion
 * object, while the variables object is built once per instance.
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
import etalon.sports.ru.fragment.ChildCommentFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import java.util.LinkedHashMap
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * As a data class, equality and hashCode come only from the four constructor values, so two
 * mutations with the same inputs compare equal.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class CreateCommentChildMutation(
  val objectId: String,
  val objectClass: ObjectClass,
  val text: String,
  val parentId: Input<String>
) : Mutation<CreateCommentChildMutation.Data, CreateCommentChildMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that every parse goes through the BufferedSource overload
   * and its single parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT, so custom scalars use only
   * the built-in mappings.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags map to autoPersistQueries = false and withQueryDocument = true, so this default body
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed identifier for this operation; it stays the same whatever the variable values are.
   */
  override fun operationId(): String = "aaca2bbd441b174bbbb435cf2268a9b17e4d8f3529e7c0a83bd3e51a922991fe"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Operation data and the wrapped result share the Data type, so this passes the value through
   * unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Delegates to Data.invoke, which throws NullPointerException through !! when createComment is
    // missing from the reply.
    return ResponseFieldMapper { reader ->
      Data.invoke(reader)
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Sent through the ID custom scalar, so the active ScalarTypeAdapters decide its JSON
          // form.
          writer.writeCustom("objectId", CustomScalarType.ID, this@CreateCommentChildMutation.objectId)
          // The enum is sent as its rawValue string, not its Kotlin name.
          writer.writeString("objectClass", this@CreateCommentChildMutation.objectClass.rawValue)
          writer.writeString("text", this@CreateCommentChildMutation.text)
          // parentId is only sent when it was explicitly given
          if (parentId.defined) {
            // A defined Input can still hold null, for example Input.fromNullable(null), and then
            // an explicit null is written, while Input.absent() omits the key.
            writer.writeCustom("parentId", CustomScalarType.ID,
                this@CreateCommentChildMutation.parentId.value)
          }
        }
      }
    }

    // LinkedHashMap keeps the order objectId, objectClass, text, parentId. Unlike the marshaller,
    // objectClass is stored here as the enum itself, and parentId has no key when undefined.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["objectId"] = this@CreateCommentChildMutation.objectId
      this["objectClass"] = this@CreateCommentChildMutation.objectClass
      this["text"] = this@CreateCommentChildMutation.text
      if (this@CreateCommentChildMutation.parentId.defined) {
        this["parentId"] = this@CreateCommentChildMutation.parentId.value
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  data class Data(
    val createComment: CreateComment
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
      responseWriter.writeObject(RESPONSE_FIELDS[0], createComment.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference resolved by name against the variables, so these
       * names must match valueMap keys and the query document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createComment", "createComment",
            mapOf("comment" to mapOf("objectId" to mapOf("kind" to "Variable",
            "variableName" to "objectId"), "objectClass" to mapOf("kind" to "Variable",
            "variableName" to "objectClass"), "text" to mapOf("kind" to "Variable",
            "variableName" to "text"), "parentId" to mapOf("kind" to "Variable",
            "variableName" to "parentId"))), false, null)
        )

      /**
       * The field is declared non-optional, and !! turns a null object into NullPointerException
       * instead of a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          createComment = reader.readObject<CreateComment>(RESPONSE_FIELDS[0])
          { reader ->
            CreateComment.invoke(reader)
          }!!
        )
      }
    }
  }

  data class CreateComment(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its fields into the same writer,
     * producing one flat object rather than a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename at index 0, then hands the same reader to Fragments, so the fragment's
       * fields come from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): CreateComment {
        return CreateComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val childCommentFragment: ChildCommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(childCommentFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, which the reader uses to decide whether the
         * fragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          // !! makes a missing fragment fail with NullPointerException, because the
          // childCommentFragment property is non-null.
          val childCommentFragment = reader.readFragment<ChildCommentFragment>(RESPONSE_FIELDS[0])
              { reader ->
                ChildCommentFragment.invoke(reader)
              }!!

          return Fragments(
            childCommentFragment = childCommentFragment
          )
        }
      }
    }
  }

  companion object {
    /**
     * Must match the mutation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateCommentChild"
    }

    /**
     * Minified once when the class loads. trimMargin strips the | gutter, and ${'$'} yields a
     * literal $ so Kotlin does not treat the variables as templates. Every fragment the reply
     * needs is defined here: ChildCommentFragment uses UserFragment, which uses
     * UserLocationFragment, which uses CountryFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateCommentChild(${'$'}objectId: ID!, ${'$'}objectClass: ObjectClass!, ${'$'}text: String!, ${'$'}parentId: ID) {
        |  createComment(comment: {objectId: ${'$'}objectId, objectClass: ${'$'}objectClass, text: ${'$'}text, parentId: ${'$'}parentId}) {
        |    __typename
        |    ...ChildCommentFragment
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
        """.trimMargin()
      )
  }
}
