/*
 * Defines a GraphQL query that fetches the messages of one chat, with an optional time, limit and
 * sort order. When a request is built, Apollo reads the inputs through variables() and
 * VariablesMarshaller and sends them with the minified QUERY_DOCUMENT. When a response arrives,
 * the parse overloads hand it to SimpleOperationResponseParser. That parser uses
 * responseFieldMapper to read down the tree: Data, then ChatMessages, then ChatMessageListItem,
 * then Fragments, then ChatMessageFragment. Each level also has a marshaller that writes its
 * fields back in the same order, using the same RESPONSE_FIELDS entries by index, so a parsed Data
 * can be written out again.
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
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ChatMessageSort
import java.util.LinkedHashMap
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Only chatId is required. The other three inputs are wrapped in Input so that "not sent" stays
 * distinct from "sent as null". As a data class, two queries with equal inputs compare equal.
 */
data class ChatMessagesQuery(
  val chatId: String,
  val ctime: Input<String>,
  val limit: Input<Int>,
  val sort: Input<ChatMessageSort>
) : Query<ChatMessagesQuery.Data, ChatMessagesQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload, so every parse
   * form ends in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Here false turns off automatic persisted queries and true includes the full query text in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = "27b1d2ef8fc97a2d2b5d3734b4115b9c517953f231af296c9ca9f01c0eff7481"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the same variablesSpec object on every call. Its map is rebuilt from this query's
   * properties each time valueMap() runs.
   */
  override fun variables(): Operation.Variables = this.variablesSpec

  /**
   * The operation's data and wrapped types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variablesSpec: Operation.Variables = object : Operation.Variables() {
    // Only variables that were explicitly defined end up in the map.
    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so keys come out as chatId, ctime, limit, sort.
      val listMap: MutableMap<String, Any?> = LinkedHashMap()
      listMap["chatId"] = chatId
      // For example, Input.absent() for ctime adds no key, while Input.optional(null) adds "ctime"
      // with a null value.
      if(ctime.defined) {
        listMap["ctime"] = ctime.value
      }
      if(limit.defined) {
        listMap["limit"] = limit.value
      }
      if(sort.defined) {
        listMap["sort"] = sort.value
      }
      return listMap
    }

    override fun marshaller(): InputFieldMarshaller {
      // The marshaller is bound to the enclosing query instance, so it writes the same values
      // valueMap() reports.
      return VariablesMarshaller(this@ChatMessagesQuery)
    }

  }

  // Writes the query variables into the request; undefined optional inputs are skipped.
  class VariablesMarshaller(private val query: ChatMessagesQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // chatId is written as the ID custom scalar, so any adapter registered for
      // CustomScalarType.ID in the ScalarTypeAdapters converts it.
      writer.writeCustom("chatId", CustomScalarType.ID, query.chatId)
      if(query.ctime.defined) {
        writer.writeString("ctime", query.ctime.value)
      }
      if(query.limit.defined) {
        writer.writeInt("limit", query.limit.value)
      }
      if(query.sort.defined) {
        // The enum is sent as its rawValue string. A sort that is defined but null is written as
        // JSON null rather than skipped.
        val sortValue: ChatMessageSort? = query.sort.value
        writer.writeString("sort", if (sortValue != null) sortValue.rawValue else null)
      }
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Returns a new, stateless mapper on each call; all the parsing logic sits in Data.DataMapper.
    return ChatMessagesQuery.ResponseMapper()
  }

  /**
   * chatMessages is nullable, matching the field descriptor marked optional below.
   */
  data class Data(
    val chatMessages: ChatMessages?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          val responseFields: Array<ResponseField> = RESPONSE_FIELDS
          // A null chatMessages writes a null object for the field instead of omitting it.
          writer.writeObject(responseFields[0], chatMessages?.marshaller())
        }
      }
    }
    companion object DataMapper {
      /**
       * Each argument is declared as a Variable reference, so the field's arguments are resolved
       * from variables() rather than stored as literals.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "chatMessages", "chatMessages", mapOf(
            "chatId" to mapOf(
              "kind" to "Variable",
              "variableName" to "chatId"
            ),
            "ctime" to mapOf(
              "kind" to "Variable",
              "variableName" to "ctime"
            ),
            "limit" to mapOf(
              "kind" to "Variable",
              "variableName" to "limit"
            ),
            "sort" to mapOf(
              "kind" to "Variable",
              "variableName" to "sort"
            )
          ), true, null
        )
      )
      /**
       * readObject runs the lambda only when the field holds an object; a null field yields a null
       * chatMessages.
       */
      fun map(responseReader: ResponseReader): Data {
        val responseFieldArr: Array<ResponseField> = RESPONSE_FIELDS
        return Data(
          chatMessages = responseReader.readObject(responseFieldArr[0]) { reader -> ChatMessages.ChatMessagesMapper.map(reader) }
        )
      }

    }
  }

  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.DataMapper.map(responseReader)
    }
  }

  /**
   * Both the list and its items can be null, so an empty, missing or gap-filled list is kept as
   * received.
   */
  data class ChatMessages(
    val __typename: String,
    val list: List<ChatMessageListItem?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          val responseFields: Array<ResponseField> = RESPONSE_FIELDS
          writer.writeString(responseFields[0], __typename)
          // A null list is written as null. Null items are written as null entries, so positions
          // within the list are preserved.
          writer.writeList(responseFields[1], list) { value, listItemWriter ->
            if(value != null) {
              value.forEach { item: ChatMessageListItem? ->
                listItemWriter.writeObject(if (item != null) item.marshaller() else null)
              }
            }
          }
        }
      }
    }
    companion object ChatMessagesMapper {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("list", "list", null, true, null)
      )
      fun map(responseReader: ResponseReader): ChatMessages {
        val responseFieldArr: Array<ResponseField> = RESPONSE_FIELDS
        // __typename is declared non-nullable; if the reader returns null, the !! throws
        // NullPointerException and the parse fails.
        val typename: String = responseReader.readString(responseFieldArr[0])!!
        return ChatMessages(
          typename,
          responseReader.readList(responseFieldArr[1]) { listItemReader ->
            listItemReader.readObject { reader ->
              ChatMessageListItem.ChatMessageListItemMapper.map(reader)
            }
          }
        )
      }

    }
  }

  data class ChatMessageListItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          val responseFields: Array<ResponseField> = RESPONSE_FIELDS
          writer.writeString(responseFields[0], __typename)
          // The fragment's fields are written into the same writer as __typename, flat within one
          // object rather than nested under a key.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    /**
     * toString is overridden so the item prints with the label List instead of its class name.
     */
    override fun toString(): String = "List(__typename=${__typename}, fragments=${fragments})"

    companion object ChatMessageListItemMapper {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ), ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )
      fun map(responseReader: ResponseReader): ChatMessageListItem {
        val responseFieldArr: Array<ResponseField> = RESPONSE_FIELDS
        // Only the first descriptor is read here. The fragments are read from this same reader
        // because the fragment's fields sit in the item's own JSON object.
        val typename: String = responseReader.readString(responseFieldArr[0])!!
        return ChatMessageListItem(
          typename,
          Fragments.ChatMessageListItemFragmentsMapper.map(responseReader)
        )
      }
    }

    data class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(chatMessageFragment.marshaller())
          }
        }
      }
      companion object ChatMessageListItemFragmentsMapper {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename", null
          )
        )
        fun map(responseReader: ResponseReader): Fragments {
          val responseFieldArr: Array<ResponseField> = RESPONSE_FIELDS
          // If readFragment returns null, the !! throws, so every item must carry the
          // ChatMessageFragment fields.
          val chatMessageFragment: ChatMessageFragment =
            responseReader.readFragment(responseFieldArr[0]) { reader -> ChatMessageFragment.map(reader) }!!
          return Fragments(chatMessageFragment)
        }
      }
    }
  }

  companion object QueryCompanion {
    /**
     * Minified once, when the companion is initialised. Every fragment reached through a spread is
     * defined here, because GraphQL rejects a document that uses an undefined fragment:
     * ChatMessageFragment pulls in UserFragment and ParentChatMessageFragment, and UserFragment in
     * turn pulls in UserLocationFragment and CountryFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query ChatMessages(${'$'}chatId: ID!, ${'$'}ctime: String, ${'$'}limit: Int, ${'$'}sort: ChatMessageSort) {
          chatMessages(chatId: ${'$'}chatId, ctime: ${'$'}ctime, limit: ${'$'}limit, sort: ${'$'}sort) {
            __typename
            list {
              __typename
              ...ChatMessageFragment
            }
          }
        }
        fragment ChatMessageFragment on ChatMessage {
          __typename
          id
          chatId
          ctime
          text
          likesCount
          userReaction
          room {
            __typename
            title
          }
          user {
            __typename
            ...UserFragment
          }
          parentMessage {
            __typename
            ...ParentChatMessageFragment
          }
          isEdited
          isDeleted
        }
        fragment UserFragment on User {
          __typename
          id
          name
          avatar {
            __typename
            main
          }
          roles {
            __typename
            ID
          }
          daysRegistered
          banned {
            __typename
            type
            value {
              __typename
              ... on TemporaryUserBan {
                until
              }
              ... on PermanentUserBan {
                type
              }
            }
          }
          bio
          rating {
            __typename
            rating
            position
          }
          location {
            __typename
            ... UserLocationFragment
          }
        }
        fragment UserLocationFragment on UserLocation {
          __typename
          country {
            __typename
            ... CountryFragment
          }
          city
        }
        fragment CountryFragment on statCountry {
          __typename
          name
          code
          iso2
          actual
          picture(productType: TRIBUNA, format: PNG) {
            __typename
            main
            metaInfo {
              __typename
              width
              height
              size
            }
          }
        }
        fragment ParentChatMessageFragment on ChatMessage {
          __typename
          id
          chatId
          ctime
          text
          user {
            __typename
            ...UserFragment
          }
          isEdited
          isDeleted
        }
      """.trimIndent())

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ChatMessages"
      }
    }

  }
}
