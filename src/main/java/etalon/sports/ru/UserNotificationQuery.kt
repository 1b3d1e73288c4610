/*
 * Defines a GraphQL query that fetches the recent notification events for one id, along with the
 * typed result tree that the response is parsed into. A caller builds the query with an id, and
 * variables() exposes that id to the request composer, which pairs it with QUERY_DOCUMENT,
 * OPERATION_NAME and OPERATION_ID. On the way back, the response parser calls responseFieldMapper,
 * which enters Data.map. Each nested class's companion map then reads its fields and recurses into
 * its children, and each marshaller writes the same fields back out. Within every class, map and
 * marshaller share the private FIELDS array and address it by position, so the array order, the
 * read order and the write order must all agree.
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
import etalon.sports.ru.fragment.BlogPostFragment
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.fragment.ReactFragment
import etalon.sports.ru.fragment.UserFragment
import etalon.sports.ru.type.ActivityType
import etalon.sports.ru.type.ClubTeam
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ReactionObjectType
import etalon.sports.ru.type.ReplyMessageType
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The constructor value id feeds both the marshalled variables and valueMap(). Because this is a
 * data class, two queries with equal ids are equal and hash alike. The data type and the
 * wrapped-data type parameters are both Data, which is why wrapData can hand its argument straight
 * back.
 */
data class UserNotificationQuery(
  val id: String
) : Query<UserNotificationQuery.Data, UserNotificationQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and hands it to the BufferedSource overload, so all
   * actual parsing happens in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as ID and TIMESECOND go only through
   * the default adapters, not through any adapters the caller registered. Callers with their own
   * adapters must use the two-argument form.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default-adapter shortcut for ByteString input. It goes to the ByteString overload, which
   * wraps the bytes in a Buffer before parsing.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes fixed flags to the composer: autoPersistQueries is false and withQueryDocument is true.
   * The body therefore carries the full query text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Chains to the overload above, so the result is the same as compose(this, false, true,
   * ScalarTypeAdapters.DEFAULT).
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    /**
     * Marshal input variables into an [InputFieldMarshaller]
     */
    override fun marshaller(): InputFieldMarshaller {
      // Writes id through the adapter registered for CustomScalarType.ID, while valueMap() exposes the
      // raw String.
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("id", CustomScalarType.ID, this@UserNotificationQuery.id)
      }
    }


    /**
     * Name/value mapping of input variables
     */
    override fun valueMap(): Map<String, Any> {
      // LinkedHashMap keeps insertion order. With one variable the map always has exactly one
      // entry; for example, UserNotificationQuery("42") gives {"id" to "42"}.
      val values = LinkedHashMap<String, Any>()
      values.put("id", id)
      return values
    }
  }

  /**
   * Serializes the request body
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
     // The only overload where the caller chooses both flags. The two shorter composeRequestBody
     // overloads call the composer directly instead of going through this method, so changes here
     // do not reach them.
     return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Maps a server [Operation.Data] response to the response type for the [UserNotificationQuery] query
   */
  override fun responseFieldMapper(): ResponseFieldMapper<UserNotificationQuery.Data> {
      // Entry point of parsing. The parser invokes this mapper with the reader for the top-level
      // data object, Data.map reads userNotificationQueries, and every nested map call then runs
      // depth-first from there.
      return ResponseFieldMapper.invoke {
        Data.map(it)
      }
  }

  /**
   * Returns the document that was minified once when the companion was initialised, not on every
   * call.
   */
  override fun queryDocument(): String {
     return QUERY_DOCUMENT
  }

  /**
   * Returns the same variables instance on every call, so the composer and valueMap() always see
   * this query's id.
   */
  override fun variables(): Operation.Variables {
     return variables
  }

  /**
   * name() and operationId() both return companion constants. The name string matches the "query
   * UserNotification" header inside QUERY_DOCUMENT.
   */
  override fun name(): OperationName {
     return OPERATION_NAME
  }

  override fun operationId(): String {
     return OPERATION_ID
  }

  /**
   * Identity mapping, because both generic result types are Data. A null input stays null.
   */
  override fun wrapData(data: UserNotificationQuery.Data?): Data? {
     return data
  }

  /**
   * Holds the recipient's __typename plus its UserFragment. One reader serves both: map reads
   * __typename first, then Fragments.map reads the fragment's fields from that same reader. The
   * marshaller writes them back in the same order.
   */
  data class Recipient(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val userFragment: UserFragment
    ) {

      /**
       * Writes the fragment's fields straight into the parent's writer. They therefore land beside
       * __typename instead of inside a nested object.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(userFragment.marshaller())
        }
      }
      companion  object Companion  {
        /**
         * The fragment field carries no type condition, so the reader applies the fragment
         * whatever __typename the recipient reports.
         */
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // The `!!` turns a null fragment result into a NullPointerException thrown out of map,
          // so a recipient that cannot be mapped stops parsing at this point.
          val userFragment: UserFragment  = reader.readFragment(FIELDS[0]) {
            UserFragment.invoke(it)
          }!!
          return Fragments(userFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      /**
       * map and marshaller index only FIELDS[0] here. The fragment fields are handled by
       * Fragments, which has its own FIELDS array.
       */
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): Recipient {
        // __typename is declared non-optional (the false flag), and the `!!` enforces that when
        // the value is read.
        val __typename: String  = reader.readString(FIELDS[0])!!
        // Passes the same reader rather than a child reader, because the fragment's fields sit at
        // the same JSON level as __typename.
        val fragments: Fragments  = Fragments.map(reader)
        return Recipient(__typename, fragments
        )
      }
    }
  }

  /**
   * Same typename-plus-fragment shape as Recipient, but it carries a CommentFragment. It is the
   * nested comment object of a CommentAction.
   */
  data class Comment(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val commentFragment: CommentFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(commentFragment.marshaller)
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // CommentFragment is built through its invoke operator on the reader. A null result
          // throws at the `!!`.
          val commentFragment: CommentFragment  = reader.readFragment(FIELDS[0]) {
            CommentFragment.invoke(it)
          }!!
          return Fragments(commentFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): Comment {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return Comment(__typename, fragments
        )
      }
    }
  }

  /**
   * The branch of Action that is filled only when the action's __typename is CommentAction. Unlike
   * the fragment wrappers, its comment lives in a nested JSON object, so map reads it with
   * readObject and a child reader, and marshaller writes it with writeObject.
   */
  data class AsCommentAction(
    val __typename: String,
    val comment: Comment
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], comment.marshaller())
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("comment", "comment", null, false, null))

      fun map(reader: ResponseReader): AsCommentAction {
        val __typename: String  = reader.readString(FIELDS[0])!!
        // comment is declared non-optional and is forced with `!!`, so a CommentAction whose
        // comment is null throws here.
        val comment: Comment  = reader.readObject(FIELDS[1]) { 
          Comment.map(it)
        }!!
        return AsCommentAction(__typename, comment
        )
      }
    }
  }

  /**
   * The Comment branch of a reply Message. AsComment1 below has the same shape but serves the
   * reaction target Object_; each parent gets its own class for its branch.
   */
  data class AsComment(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val commentFragment: CommentFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(commentFragment.marshaller)
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val commentFragment: CommentFragment  = reader.readFragment(FIELDS[0]) {
            CommentFragment.invoke(it)
          }!!
          return Fragments(commentFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): AsComment {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return AsComment(__typename, fragments
        )
      }
    }
  }

  /**
   * The Comment branch of Object_, which is a reaction's target. It is read and written exactly
   * like AsComment.
   */
  data class AsComment1(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val commentFragment: CommentFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(commentFragment.marshaller)
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val commentFragment: CommentFragment  = reader.readFragment(FIELDS[0]) {
            CommentFragment.invoke(it)
          }!!
          return Fragments(commentFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): AsComment1 {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return AsComment1(__typename, fragments
        )
      }
    }
  }

  /**
   * The ChatMessage branch of Message. Its fragment is built with ChatMessageFragment.map instead
   * of an invoke operator.
   */
  data class AsChatMessage(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(chatMessageFragment.marshaller())
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // Forced non-null like the other fragment reads. A chat message whose fragment cannot be
          // mapped throws a NullPointerException.
          val chatMessageFragment: ChatMessageFragment  = reader.readFragment(FIELDS[0]) {
            ChatMessageFragment.map(it)
          }!!
          return Fragments(chatMessageFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): AsChatMessage {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return AsChatMessage(__typename, fragments
        )
      }
    }
  }

  /**
   * The ChatMessage branch of Object_. Apart from its parent, it is identical to AsChatMessage.
   */
  data class AsChatMessage1(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(chatMessageFragment.marshaller())
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val chatMessageFragment: ChatMessageFragment  = reader.readFragment(FIELDS[0]) {
            ChatMessageFragment.map(it)
          }!!
          return Fragments(chatMessageFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): AsChatMessage1 {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return AsChatMessage1(__typename, fragments
        )
      }
    }
  }

  /**
   * The BlogPost branch, which only Object_ has; Message offers no BlogPost case.
   */
  data class AsBlogPost(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val blogPostFragment: BlogPostFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(blogPostFragment.marshaller())
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val blogPostFragment: BlogPostFragment  = reader.readFragment(FIELDS[0]) {
            BlogPostFragment.invoke(it)
          }!!
          return Fragments(blogPostFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): AsBlogPost {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return AsBlogPost(__typename, fragments
        )
      }
    }
  }

  /**
   * The object a reaction points at. Its concrete type is one of Comment, ChatMessage or BlogPost,
   * and __typename decides which single as* field is filled. Any other __typename leaves all three
   * null while still recording the name.
   */
  data class Object_(
    val __typename: String,
    val asComment1: AsComment1?,
    val asChatMessage1: AsChatMessage1?,
    val asBlogPost: AsBlogPost?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Absent branches pass null here. A present branch writes its __typename and fragment
        // fields into this same writer, so the output object stays one flat set of fields.
        writer.writeFragment(asComment1?.marshaller())
        writer.writeFragment(asChatMessage1?.marshaller())
        writer.writeFragment(asBlogPost?.marshaller())
      }
    }
    companion  object Companion  {
      /**
       * Entries 1 to 3 are fragment fields, each with one type condition. The reader compares that
       * condition with the object's __typename and returns null from readFragment when they
       * differ.
       */
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BlogPost")))))

      fun map(reader: ResponseReader): Object_ {
        val __typename: String  = reader.readString(FIELDS[0])!!
        // Example: for __typename "BlogPost", FIELDS[1] and FIELDS[2] yield null and FIELDS[3]
        // yields an AsBlogPost. The result is Object_("BlogPost", null, null, AsBlogPost(...)).
        val asComment1: AsComment1?  = reader.readFragment(FIELDS[1]) { 
          AsComment1.map(it)
        }
        val asChatMessage1: AsChatMessage1?  = reader.readFragment(FIELDS[2]) { 
          AsChatMessage1.map(it)
        }
        val asBlogPost: AsBlogPost?  = reader.readFragment(FIELDS[3]) { 
          AsBlogPost.map(it)
        }
        return Object_(__typename, asComment1, asChatMessage1, asBlogPost
        )
      }
    }
  }

  /**
   * Reaction wrapper whose fragment is built through ReactFragment.fromResponse. Otherwise it is
   * read and written like the other single-fragment wrappers.
   */
  data class Reaction(
    val __typename: String,
    val fragments: Fragments
  ) {

    data class Fragments(
      val reactFragment: ReactFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(reactFragment.marshaller())
        }
      }
      companion  object Companion  {
        private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          val reactFragment: ReactFragment  = reader.readFragment(FIELDS[0]) {
            ReactFragment.fromResponse(it)
          }!!
          return Fragments(reactFragment
          )
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): Reaction {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val fragments: Fragments  = Fragments.map(reader)
        return Reaction(__typename, fragments
        )
      }
    }
  }

  /**
   * The branch of Action for __typename ReactionAction. It combines a required reaction, an
   * optional target object and a required objectType enum.
   */
  data class AsReactionAction(
    val __typename: String,
    val reaction: Reaction,
    val object_: Object_?,
    val objectType: ReactionObjectType
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], reaction.marshaller())
        writer.writeObject(FIELDS[2], object_?.marshaller())
        writer.writeString(FIELDS[3], objectType.rawValue)
      }
    }
    companion  object Companion  {
      /**
       * object is marked optional (true) and is read without `!!`, so a reaction whose object is
       * null still parses. reaction and objectType are required.
       */
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("reaction", "reaction", null, false, null),
          ResponseField.forObject("object", "object", null, true, null),
          ResponseField.forEnum("objectType", "objectType", null, false, null))

      fun map(reader: ResponseReader): AsReactionAction {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val reaction: Reaction  = reader.readObject(FIELDS[1]) { 
          Reaction.map(it)
        }!!
        val object_: Object_?  = reader.readObject(FIELDS[2]) { 
          Object_.map(it)
        }
        // The raw enum string is forced non-null before ReactionObjectType.safeValueOf converts
        // it. The marshaller writes objectType.rawValue back as a plain string.
        val objectType: ReactionObjectType  = ReactionObjectType.safeValueOf(reader.readString(FIELDS[3])!!)
        return AsReactionAction(__typename, reaction, object_, objectType
        )
      }
    }
  }

  /**
   * The branch of Action for __typename ReplyAction. It holds an optional message and a required
   * messageType.
   */
  data class AsReplyAction(
    val __typename: String,
    val message: Message?,
    val messageType: ReplyMessageType
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], message?.marshaller())
        writer.writeString(FIELDS[2], messageType.rawValue)
      }
    }
    companion  object Companion  {
      /**
       * message may be null and is read without `!!`, while messageType is required.
       */
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("message", "message", null, true, null),
          ResponseField.forEnum("messageType", "messageType", null, false, null))

      fun map(reader: ResponseReader): AsReplyAction {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val message: Message?  = reader.readObject(FIELDS[1]) { 
          Message.map(it)
        }
        // A null messageType string throws at the `!!` before ReplyMessageType.safeValueOf is
        // reached.
        val messageType: ReplyMessageType  = ReplyMessageType.safeValueOf(reader.readString(FIELDS[2])!!)
        return AsReplyAction(__typename, message, messageType
        )
      }
    }
  }

  /**
   * The message a reply refers to, which is either a Comment or a ChatMessage. For any other
   * __typename, both branches stay null.
   */
  data class Message(
    val __typename: String,
    val asComment: AsComment?,
    val asChatMessage: AsChatMessage?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeFragment(asComment?.marshaller())
        writer.writeFragment(asChatMessage?.marshaller())
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Comment")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))))

      fun map(reader: ResponseReader): Message {
        val __typename: String  = reader.readString(FIELDS[0])!!
        // Example: for __typename "ChatMessage", this read returns null and the next one returns
        // an AsChatMessage.
        val asComment: AsComment?  = reader.readFragment(FIELDS[1]) { 
          AsComment.map(it)
        }
        val asChatMessage: AsChatMessage?  = reader.readFragment(FIELDS[2]) { 
          AsChatMessage.map(it)
        }
        return Message(__typename, asComment, asChatMessage
        )
      }
    }
  }

  /**
   * One notification event. Whether each field is required or optional follows the optional flags
   * in FIELDS, and map enforces the required ones with `!!`.
   */
  data class ListOfRecentEvent(
    val __typename: String,
    val id: String,
    val type: ActivityType,
    val recipient: Recipient,
    val createdAt: Any,
    val watchedAt: Any?,
    val action: Action?,
    val application: ClubTeam?,
    val lang: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The casts hold because forCustomType builds a CustomTypeField. If a different kind of
        // entry moved into position 1, 4 or 5, these casts would throw ClassCastException.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(FIELDS[2], type.rawValue)
        writer.writeObject(FIELDS[3], recipient.marshaller())
        writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, createdAt)
        // watchedAt may be null, and null is passed to the writer as is.
        writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, watchedAt)
        writer.writeObject(FIELDS[6], action?.marshaller())
        // application?.rawValue writes null when no application was read, mirroring the nullable
        // read in map.
        writer.writeString(FIELDS[7], application?.rawValue)
        writer.writeString(FIELDS[8], lang)
      }
    }
    companion  object Companion  {
      /**
       * map and marshaller both address these fields by position. Inserting an entry shifts every
       * later index used in both methods, and each must be updated together.
       */
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
          ResponseField.forEnum("type", "type", null, false, null),
          ResponseField.forObject("recipient", "recipient", null, false, null),
          ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomScalarType.TIMESECOND, null),
          ResponseField.forCustomType("watchedAt", "watchedAt", null, true, CustomScalarType.TIMESECOND, null),
          ResponseField.forObject("action", "action", null, true, null),
          ResponseField.forEnum("application", "application", null, true, null),
          ResponseField.forString("lang", "lang", null, true, null))

      fun map(reader: ResponseReader): ListOfRecentEvent {
        val __typename: String  = reader.readString(FIELDS[0])!!
        // id is required and read as String through the CustomScalarType.ID adapter. A null value throws
        // NullPointerException.
        val id: String  = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        // type goes through ActivityType.fromRawValue, while the other enums in this file use
        // safeValueOf. How unknown raw values are handled depends on each enum's method.
        val type: ActivityType  = ActivityType.fromRawValue(reader.readString(FIELDS[2])!!)
        // recipient is required. A null recipient object throws at the `!!`.
        val recipient: Recipient  = reader.readObject(FIELDS[3]) { 
          Recipient.map(it)
        }!!
        // createdAt and watchedAt are read as Any through the CustomScalarType.TIMESECOND adapter. The
        // runtime class is whatever that adapter yields, so callers must cast accordingly.
        // createdAt is required; watchedAt may be null.
        val createdAt: Any  = reader.readCustomType<Any>(FIELDS[4] as ResponseField.CustomTypeField)!!
        val watchedAt: Any?  = reader.readCustomType<Any>(FIELDS[5] as ResponseField.CustomTypeField)
        // action is optional. An event without one yields action = null and no branch objects at
        // all.
        val action: Action?  = reader.readObject(FIELDS[6]) { 
          Action.map(it)
        }
        // let keeps a null application null instead of handing null to ClubTeam.fromRawValue.
        val application: ClubTeam? = reader.readString(FIELDS[7])?.let { ClubTeam.fromRawValue(it) }
        val lang: String?  = reader.readString(FIELDS[8])
        return ListOfRecentEvent(__typename, id, type, recipient, createdAt, watchedAt, action, application, lang
        )
      }
    }
  }

  /**
   * Three branches selected by __typename: CommentAction, ReplyAction or ReactionAction. Each
   * condition names a single, different type, so at most one branch is non-null. For example,
   * "ReplyAction" fills only asReplyAction.
   */
  data class Action(
    val __typename: String,
    val asCommentAction: AsCommentAction?,
    val asReplyAction: AsReplyAction?,
    val asReactionAction: AsReactionAction?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Each present branch writes its own __typename and fields into this writer. Null branches
        // are passed as null.
        writer.writeFragment(asCommentAction?.marshaller())
        writer.writeFragment(asReplyAction?.marshaller())
        writer.writeFragment(asReactionAction?.marshaller())
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CommentAction")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ReplyAction")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ReactionAction")))))

      fun map(reader: ResponseReader): Action {
        val __typename: String  = reader.readString(FIELDS[0])!!
        val asCommentAction: AsCommentAction?  = reader.readFragment(FIELDS[1]) { 
          AsCommentAction.map(it)
        }
        val asReplyAction: AsReplyAction?  = reader.readFragment(FIELDS[2]) { 
          AsReplyAction.map(it)
        }
        val asReactionAction: AsReactionAction?  = reader.readFragment(FIELDS[3]) { 
          AsReactionAction.map(it)
        }
        return Action(__typename, asCommentAction, asReplyAction, asReactionAction
        )
      }
    }
  }

  /**
   * The root selection object. It carries the list of recent events, whose argument comes from the
   * operation's id variable.
   */
  data class UserNotificationQueries(
    val __typename: String,
    val listOfRecentEvents: List<ListOfRecentEvent>
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // items?.forEach writes nothing when the list is null. Otherwise each event is written as
        // a nested object, in list order.
        writer.writeList(FIELDS[1], listOfRecentEvents) { items, listItemWriter ->
          items?.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
      }
    }
    companion  object Companion  {
      /**
       * The arguments map declares that listOfRecentEvents takes its id argument from the
       * operation variable named id. This matches "listOfRecentEvents(id: $id)" in the query
       * document.
       */
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("listOfRecentEvents", "listOfRecentEvents", mapOf("id" to mapOf(
        "kind" to "Variable",
        "variableName" to "id"
        )), false, null))

      fun map(reader: ResponseReader): UserNotificationQueries {
        val __typename: String  = reader.readString(FIELDS[0])!!
        // Both the list and every element are forced non-null. An empty list stays empty, a null
        // list throws, and [event, null] throws on the second element.
        val listOfRecentEvents: List<ListOfRecentEvent>  = reader.readList(FIELDS[1]) { listItemReader ->
          listItemReader.readObject {
            ListOfRecentEvent.map(it)
          }
        }!!.map { it!! }
        return UserNotificationQueries(__typename, listOfRecentEvents
        )
      }
    }
  }

  /**
   * The result root that the response mapper returns. Its single field is required, so a null
   * userNotificationQueries throws at the `!!` in map.
   */
  data class Data(
    val userNotificationQueries: UserNotificationQueries
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(FIELDS[0], userNotificationQueries.marshaller())
      }
    }
    companion  object Companion  {
      private val FIELDS: Array<ResponseField>  = arrayOf(ResponseField.forObject("userNotificationQueries", "userNotificationQueries", null, false, null))

      fun map(reader: ResponseReader): Data {
        val userNotificationQueries: UserNotificationQueries  = reader.readObject(FIELDS[0]) { 
          UserNotificationQueries.map(it)
        }!!
        return Data(userNotificationQueries
        )
      }
    }
  }

  companion  object Companion  {
    /**
     * The \$ escapes Kotlin's string template, so the server receives $id. Every selection here
     * needs a matching ResponseField and map/marshaller step in the classes above, or the parsed
     * tree will not contain it. Every fragment spread here or inside another fragment, such as
     * UserLocationFragment within UserFragment, must be defined in this text.
     */
    private val QUERY_DOCUMENT: String  = QueryDocumentMinifier.minify(
      "query UserNotification(\$id: ID!) {\n" +
      "  userNotificationQueries {\n" +
      "    __typename\n" +
      "    listOfRecentEvents(id: \$id) {\n" +
      "      __typename\n" +
      "      id\n" +
      "      type\n" +
      "      recipient {\n" +
      "        __typename\n" +
      "        ... on User {\n" +
      "          ... UserFragment\n" +
      "        }\n" +
      "      }\n" +
      "      createdAt\n" +
      "      watchedAt\n" +
      "      action {\n" +
      "        __typename\n" +
      "        ... on CommentAction {\n" +
      "          comment {\n" +
      "            __typename\n" +
      "            ... CommentFragment\n" +
      "          }\n" +
      "        }\n" +
      "        ... on ReplyAction {\n" +
      "          message {\n" +
      "            __typename\n" +
      "            ... on Comment {\n" +
      "              ... CommentFragment\n" +
      "            }\n" +
      "            ... on ChatMessage {\n" +
      "              ... ChatMessageFragment\n" +
      "            }\n" +
      "          }\n" +
      "          messageType\n" +
      "        }\n" +
      "        ... on ReactionAction {\n" +
      "          reaction {\n" +
      "            __typename\n" +
      "            ... ReactFragment\n" +
      "          }\n" +
      "          object {\n" +
      "            __typename\n" +
      "            ... on Comment {\n" +
      "              ... CommentFragment\n" +
      "            }\n" +
      "            ... on ChatMessage {\n" +
      "              ... ChatMessageFragment\n" +
      "            }\n" +
      "            ... on BlogPost {\n" +
      "              ... BlogPostFragment\n" +
      "            }\n" +
      "          }\n" +
      "          objectType\n" +
      "        }\n" +
      "      }\n" +
      "      application\n" +
      "      lang\n" +
      "    }\n" +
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
      "}\n" +
      "fragment ChatMessageFragment on ChatMessage {\n" +
      "  __typename\n" +
      "  id\n" +
      "  chatId\n" +
      "  ctime\n" +
      "  text\n" +
      "  likesCount\n" +
      "  userReaction\n" +
      "  room {\n" +
      "    __typename\n" +
      "    title\n" +
      "  }\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ...UserFragment\n" +
      "  }\n" +
      "  parentMessage {\n" +
      "    __typename\n" +
      "    ...ParentChatMessageFragment\n" +
      "  }\n" +
      "  isEdited\n" +
      "  isDeleted\n" +
      "}\n" +
      "fragment ParentChatMessageFragment on ChatMessage {\n" +
      "  __typename\n" +
      "  id\n" +
      "  chatId\n" +
      "  ctime\n" +
      "  text\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ...UserFragment\n" +
      "  }\n" +
      "  isEdited\n" +
      "  isDeleted\n" +
      "}\n" +
      "fragment ReactFragment on Reaction {\n" +
      "  __typename\n" +
      "  objectClass\n" +
      "  objectID\n" +
      "  reactionType\n" +
      "  user {\n" +
      "    __typename\n" +
      "    ... UserFragment\n" +
      "  }\n" +
      "  object {\n" +
      "    __typename\n" +
      "    id\n" +
      "    class\n" +
      "    likeCount\n" +
      "  }\n" +
      "}\n" +
      "fragment BlogPostFragment on BlogPost {\n" +
      "  __typename\n" +
      "  id\n" +
      "  title\n" +
      "  publicationTime\n" +
      "  structuredBody {\n" +
      "    __typename\n" +
      "    type\n" +
      "    raw\n" +
      "    value {\n" +
      "      __typename\n" +
      "    }\n" +
      "  }\n" +
      "  structuredDescription {\n" +
      "    __typename\n" +
      "    type\n" +
      "    raw\n" +
      "    value {\n" +
      "      __typename\n" +
      "    }\n" +
      "  }\n" +
      "  author {\n" +
      "    __typename\n" +
      "    ... UserFragment\n" +
      "  }\n" +
      "  photo {\n" +
      "    __typename\n" +
      "    main\n" +
      "    resize\n" +
      "    webp\n" +
      "    metaInfo {\n" +
      "      __typename\n" +
      "      width\n" +
      "      height\n" +
      "      size\n" +
      "    }\n" +
      "  }\n" +
      "  application\n" +
      "  language\n" +
      "  status\n" +
      "  tags {\n" +
      "    __typename\n" +
      "    title\n" +
      "    id\n" +
      "    object {\n" +
      "      __typename\n" +
      "      type\n" +
      "    }\n" +
      "  }\n" +
      "  commentsCount\n" +
      "  likesCount\n" +
      "  userReaction\n" +
      "  generatedDescription\n" +
      "  isLong\n" +
      "  bodyLength\n" +
      "  url\n" +
      "}")

    /**
     * Returned unchanged by operationId().
     */
    private const val OPERATION_ID: String  =
        "bbaf68aca6fe54b0eef218acbd5ff7cccd3b220cfcc0048d8ac0163bb3f23a38"
    /**
     * An anonymous OperationName whose name() is the operation name declared at the top of
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName  = object : OperationName {
      override fun name(): String {
        return "UserNotification"
      }
    }
  }
}
