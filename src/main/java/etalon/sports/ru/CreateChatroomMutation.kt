/*
 * Builds the GraphQL mutation that creates a public chatroom from a title, and turns the server's
 * JSON reply into typed objects. The title enters through the variables object, which writes it
 * under the key "title" that QUERY_DOCUMENT refers to as $title. composeRequestBody packs the
 * document and the variables into a request body. On the way back, parse passes the source to
 * SimpleOperationResponseParser, which starts from responseFieldMapper. Data, ChatroomMutations,
 * CreateChat, Chatroom and Fragments then each read their own fields array, and each has a
 * marshaller that writes the same fields back in the same order.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.ChatroomFragment
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate")
data class CreateChatroomMutation(
  val title: String
) : Mutation<CreateChatroomMutation.Data, CreateChatroomMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh okio Buffer, so this overload reuses the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist = false and withQueryDocument = true, so the body carries the full query
   * text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the fixed OPERATION_ID constant, whatever the title is.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Lets the caller choose both flags that the shorter overload fixes to false and true.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersist,
    withQueryDocument,
    scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * This mapper is where reading starts: the parser hands it the root reader, and Data reads the
   * rest of the tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  /**
   * Data serves as both the wire type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      // The key must stay "title" to match $title in QUERY_DOCUMENT, or the server gets no value
      // for its required variable.
      it.writeString("title", this@CreateChatroomMutation.title)
    }

    // Mirrors the marshaller as a map. For example, title = "Match chat" yields {"title": "Match
    // chat"}.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["title"] = title
      return result
    }
  }

  data class ChatroomMutations(
    val __typename: String,
    val createChat: CreateChat
  ) {
    companion object {
      /**
       * The argument map mirrors createChat's input in the document. The "Variable" kind with
       * variableName "title" means the title is taken from the variables at request time, while
       * type stays the literal PUBLIC.
       */
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("createChat", "createChat", mapOf("input" to mapOf("title" to mapOf("kind" to "Variable",
          "variableName" to "title"), "type" to "PUBLIC")), false, null))

      operator fun invoke(reader: ResponseReader): ChatroomMutations {
        // The !! calls make a reply that lacks __typename or createChat throw NullPointerException
        // instead of building a partial object.
        val __typename = reader.readString(fields[0])!!
        val createChat = reader.readObject(fields[1]) { reader ->
          CreateChat(reader)
        }!!
        return ChatroomMutations(
	  __typename = __typename,
	  createChat = createChat
        )
      }
    }

    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(fields[0], __typename)
        writer.writeObject(fields[1], createChat.marshaller)
      }
  }

  data class CreateChat(
    val __typename: String,
    val chatroom: Chatroom?
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("chatroom", "chatroom", null, true, null))

      operator fun invoke(reader: ResponseReader): CreateChat {
        val __typename = reader.readString(fields[0])!!
        // There is no !! here because chatroom is declared optional (true) in fields. A reply with
        // "chatroom": null gives CreateChat(typename, null).
        val chatroom = reader.readObject(fields[1]) { reader ->
          Chatroom(reader)
        }
        return CreateChat(
	  __typename = __typename,
	  chatroom = chatroom
        )
      }
    }

    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(fields[0], __typename)
        // A null chatroom is written as an explicit null, matching how it is read.
        writer.writeObject(fields[1], chatroom?.marshaller)
      }
  }

  data class Chatroom(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Chatroom {
        // Fragments reads from the same reader, not from a nested object, because the fragment's
        // fields sit beside __typename in the chatroom JSON object.
        val __typename = reader.readString(fields[0])!!
        val fragments = Fragments(reader)
        return Chatroom(
	  __typename = __typename,
	  fragments = fragments
        )
      }
    }

    val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(fields[0], __typename)
        // Writes into the same writer, so the fragment's fields come out flat in the chatroom
        // object, matching the reading side.
        fragments.marshaller.marshal(writer)
      }

    data class Fragments(
      val chatroomFragment: ChatroomFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes reading fail with NullPointerException if the fragment reader yields
          // null.
          val chatroomFragment = reader.readFragment(fields[0]) { reader ->
            ChatroomFragment.map(reader)
          }!!
          return Fragments(
	    chatroomFragment = chatroomFragment
          )
        }
      }

      val marshaller: ResponseFieldMarshaller
        get() = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(chatroomFragment.marshaller())
        }
    }
  }

  data class Data(
    val chatroomMutations: ChatroomMutations?
  ) : Operation.Data {
    /**
     * A null chatroomMutations is written as null, just as reading allows it to be null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(fields[0], chatroomMutations?.marshaller)
    }

    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forObject("chatroomMutations", "chatroomMutations", null, true, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The top-level object is nullable, so {"chatroomMutations": null} parses to Data(null)
        // without throwing. Below this level, a missing createChat still throws.
        val chatroomMutations = reader.readObject(fields[0]) { reader ->
          ChatroomMutations(reader)
        }
        return Data(
	  chatroomMutations = chatroomMutations
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "5dca7d2c2bc2f69e6be0ce2755edf383cfbad94116969068ab14dbeb84f93937"

    /**
     * The raw string has its "|" margins stripped by trimMargin, and ${'$'} produces a literal
     * dollar sign, so the text reads $title. The result is then minified to compact whitespace.
     * The fragments after the mutation are the ones it spreads, directly or through other
     * fragments.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation CreateChatroom(${'$'}title: String!) {
        |  chatroomMutations {
        |    __typename
        |    createChat(input: {title: ${'$'}title, type: PUBLIC}) {
        |      __typename
        |      chatroom {
        |        __typename
        |        ...ChatroomFragment
        |      }
        |    }
        |  }
        |}
        |fragment ChatroomFragment on Chatroom {
        |  __typename
        |  id
        |  title
        |  pin
        |  messages(limit: 1) {
        |    __typename
        |    list {
        |      __typename
        |      ...ChatMessageFragment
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
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must equal the mutation name CreateChatroom declared in QUERY_DOCUMENT.
      override fun name(): String = "CreateChatroom"
    }
  }
}
