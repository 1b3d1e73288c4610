/*
 * Defines a GraphQL mutation that deletes one chat message, identified by object class, object id
 * and message id, and turns the server's reply into nested immutable value classes. On the way
 * out, variables() and VariablesMarshaller supply the three inputs, and composeRequestBody passes
 * them with QUERY_DOCUMENT and OPERATION_NAME to OperationRequestBodyComposer. On the way back,
 * parse hands the bytes to SimpleOperationResponseParser. That parser uses ResponseMapper to read
 * Data, then MessageMutations, Delete, Message, AsChatMessage and Fragments in turn, each through
 * its companion read and its FIELDS table. Every nested class also has a marshaller that writes
 * the same fields back in the same order, plus value-based equals and hashCode.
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
import etalon.sports.ru.fragment.ChatMessageFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.GrpcStatus
import etalon.sports.ru.type.MessageType
import etalon.sports.ru.type.ObjectClass
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The three constructor values are the operation's only inputs, and equals, hashCode, toString and
 * both variable writers all read them from here.
 */
class DeleteChatMessageMutation(val objectClass: ObjectClass, val objectId: String,
    val id: String) : Mutation<DeleteChatMessageMutation.Data, DeleteChatMessageMutation.Data,
    Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer, so byte input goes through the same BufferedSource parse
   * as stream input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so the custom ID scalars use whatever adapters are
   * registered there.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, matching the parameter
   * order of the three-argument overload below, so the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The qualified this@ points at the enclosing operation, so the marshaller reads the
    // constructor values when it runs rather than copies taken here.
    override fun marshaller(): InputFieldMarshaller = DeleteChatMessageMutation.VariablesMarshaller(this@DeleteChatMessageMutation)

    // A LinkedHashMap keeps the order objectClass, objectId, id. Here objectClass is stored as the
    // enum value itself, while VariablesMarshaller writes its rawValue string.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      put("objectClass", objectClass)
      put("objectId", objectId)
      put("id", id)
    }
  }

  /**
   * Lets callers pick both flags; the shorter overloads above route through the same composer with
   * fixed flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns a new stateless mapper on each call; all reading logic lives in the Data.read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      DeleteChatMessageMutation.ResponseMapper()

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed string that does not depend on the variables, so every instance returns the same id.
   */
  override fun operationId(): String =
      "2f636f9ebe6a35358ae990cd7c569959353297d0a356866a0e826d4c15810bbf"

  /**
   * Data serves as both the raw and the wrapped data type in the Mutation type arguments, so no
   * conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Two operations are equal only when all three inputs match, in line with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeleteChatMessageMutation) return false
    if (this.objectClass != other.objectClass) return false
    if (this.objectId != other.objectId) return false
    if (this.id != other.id) return false

    return true
  }

  /**
   * Mixes the three hashes with multiplier 31; for example, component hashes 1, 2 and 3 give
   * (1*31+2)*31+3 = 1026.
   */
  override fun hashCode(): Int {
    var result = objectClass.hashCode()
    result = result * 31 + objectId.hashCode()
    result = result * 31 + id.hashCode()
    return result
  }

  override fun toString(): String {
    return "DeleteChatMessageMutation(objectClass=$objectClass, objectId=$objectId, id=$id)"
  }

  /**
   * Carries the ChatMessage-specific part of a message. The outer Message holds it only when the
   * response object's type matches ChatMessage.
   */
  class AsChatMessage(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets Fragments write the ChatMessageFragment fields into the
     * same writer, so they stay flat rather than nested under a new key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AsChatMessage.FIELDS[0], this.typename)
      this.fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteChatMessageMutation.AsChatMessage) return false
      if (this.typename != other.typename) return false
      if (this.fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsChatMessage(__typename=$typename, fragments=$fragments)"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,
            null), ResponseField.forString("__typename","__typename",null,
            false, null))

      /**
       * __typename is required, and !! throws if it is missing. Fragments then reads from the same
       * reader because the fragment fields sit at this object's level.
       */
      fun read(reader: ResponseReader): AsChatMessage {
        val typename = reader.readString(AsChatMessage.FIELDS[0])!!
        val fragments = AsChatMessage.Fragments.read(reader)
        return AsChatMessage(typename, fragments)
      }
    }

    /**
     * Holds the shared ChatMessageFragment that the query spreads inside the ChatMessage branch.
     */
    class Fragments(
      val chatMessageFragment: ChatMessageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this.chatMessageFragment.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteChatMessageMutation.AsChatMessage.Fragments) return false
        if (this.chatMessageFragment != other.chatMessageFragment) return false

        return true
      }

      override fun hashCode(): Int {
        return chatMessageFragment.hashCode()
      }

      override fun toString(): String {
        return "Fragments(chatMessageFragment=$chatMessageFragment)"
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename","__typename",null))

        fun read(reader: ResponseReader): Fragments {
          // This fragment field has no type condition, and !! turns a null fragment result into an
          // exception.
          val chatMessageFragment = reader.readFragment(FIELDS[0], FragmentReader)!!
          return Fragments(chatMessageFragment)
        }

        /**
         * A singleton adapter that exposes ChatMessageFragment.map as a Function1, the form
         * readFragment expects.
         */
        private object FragmentReader: Function1<ResponseReader, ChatMessageFragment> {
          override fun invoke(reader: ResponseReader): ChatMessageFragment =
              ChatMessageFragment.map(reader)
        }
      }
    }
  }

  /**
   * The message object attached to a delete result. typename is always present, while
   * asChatMessage is null when the object is not a ChatMessage.
   */
  class Message(
    val typename: String,
    val asChatMessage: AsChatMessage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Message.FIELDS[0], this.typename)
      // Passes null to writeFragment when asChatMessage is absent, so only a ChatMessage writes
      // its fragment fields.
      writer.writeFragment(this.asChatMessage?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteChatMessageMutation.Message) return false
      if (this.typename != other.typename) return false
      if (this.asChatMessage != other.asChatMessage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + (asChatMessage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Message(__typename=$typename, asChatMessage=$asChatMessage)"
    }

    companion object {
      /**
       * The second entry carries a type condition on ChatMessage, which read uses to decide
       * whether to build an AsChatMessage or leave it null.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,
            null), ResponseField.forFragment("__typename","__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ChatMessage")))))

      /**
       * The fragment result is not asserted, unlike __typename, so a message of another type reads
       * without error.
       */
      fun read(reader: ResponseReader): Message {
        val typename = reader.readString(Message.FIELDS[0])!!
        val asChatMessage = reader.readFragment(FIELDS[1], AsChatMessageReader)
        return Message(typename, asChatMessage)
      }

      private object AsChatMessageReader: Function1<ResponseReader, AsChatMessage> {
        override fun invoke(reader: ResponseReader): AsChatMessage = AsChatMessage.read(reader)
      }
    }
  }

  /**
   * The outcome of one delete call. status is required, and error, messageType and message may
   * each be null.
   */
  class Delete(
    val typename: String,
    val status: GrpcStatus,
    val error: String?,
    val messageType: MessageType?,
    val message: Message?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Delete.FIELDS[0], this.typename)
      // Enums go out as their rawValue strings, the same form read turns back into enums.
      writer.writeString(Delete.FIELDS[1], this.status.rawValue)
      // error and messageType may be null here, matching the nullable flags in FIELDS.
      writer.writeString(Delete.FIELDS[2], this.error)
      writer.writeString(Delete.FIELDS[3], this.messageType?.rawValue)
      writer.writeObject(Delete.FIELDS[4], this.message?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteChatMessageMutation.Delete) return false
      if (this.typename != other.typename) return false
      if (this.status != other.status) return false
      if (this.error != other.error) return false
      if (this.messageType != other.messageType) return false
      if (this.message != other.message) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + status.hashCode()
      result = result * 31 + (error?.hashCode() ?: 0)
      result = result * 31 + (messageType?.hashCode() ?: 0)
      result = result * 31 + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Delete(__typename=$typename, status=$status, error=$error, messageType=$messageType, message=$message)"
    }

    companion object {
      /**
       * The order here fixes the indices that marshaller and read use: 0 typename, 1 status, 2
       * error, 3 messageType, 4 message. Only the last three are declared nullable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,
            null), ResponseField.forEnum("status","status",null,false,
            null), ResponseField.forString("error","error",null,true,
            null), ResponseField.forEnum("messageType","messageType",
            null,true, null), ResponseField.forObject(
          "message","message",null,true,
          null))

      fun read(reader: ResponseReader): Delete {
        val typename = reader.readString(Delete.FIELDS[0])!!
        // status is read as a raw string, and !! throws if it is absent, before
        // GrpcStatus.fromRawValue maps it.
        val status = reader.readString(Delete.FIELDS[1])!!
        val statusReader: GrpcStatus = GrpcStatus.fromRawValue(status)
        val error = reader.readString(Delete.FIELDS[2])
        val messageType = reader.readString(Delete.FIELDS[3])
        // A missing messageType stays null; otherwise MessageType.safeValueOf maps the string.
        val messageTypeReader: MessageType? = if (messageType == null) null else
            MessageType.Companion.safeValueOf(messageType)
        // message is optional, so its result is not asserted.
        val message = reader.readObject(Delete.FIELDS[4], MessageReader)
        return Delete(typename, statusReader, error, messageTypeReader, message)
      }

      /**
       * A singleton adapter so readObject can build a nested Message from the sub-reader it
       * supplies.
       */
      private object MessageReader: Function1<ResponseReader, Message> {
        override fun invoke(reader: ResponseReader): Message = Message.read(reader)
      }
    }
  }

  /**
   * A grouping object that the query selects before calling delete; it exists to reach the single
   * Delete result.
   */
  class MessageMutations(
    val typename: String,
    val delete: Delete
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(MessageMutations.FIELDS[0], this.typename)
      writer.writeObject(MessageMutations.FIELDS[1], this.delete.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteChatMessageMutation.MessageMutations) return false
      if (this.typename != other.typename) return false
      if (this.delete != other.delete) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + delete.hashCode()
      return result
    }

    override fun toString(): String {
      return "MessageMutations(__typename=$typename, delete=$delete)"
    }

    companion object {
      /**
       * The delete field's argument map mirrors the query's input object. Each of the three keys
       * is a Variable reference whose variableName must match a key in the variables valueMap.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,
            null), ResponseField.forObject("delete","delete",
            mapOf(Pair("input", mapOf(Pair("objectClass",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "objectClass"))),
            Pair("objectId", mapOf(Pair("kind", "Variable"),
                Pair("variableName", "objectId"))), Pair("id", mapOf(Pair("kind", "Variable"),
                Pair("variableName", "id")))))),false,null))

      fun read(reader: ResponseReader): MessageMutations {
        val typename = reader.readString(MessageMutations.FIELDS[0])!!
        // delete is declared non-nullable, and !! throws if the reply lacks it.
        val delete = reader.readObject(FIELDS[1], DeleteReader)!!
        return MessageMutations(typename, delete)
      }

      private object DeleteReader: Function1<ResponseReader, Delete> {
        override fun invoke(reader: ResponseReader): Delete = Delete.read(reader)
      }
    }
  }

  /**
   * The root of the parsed reply, holding the one messageMutations selection.
   */
  class Data(
    val messageMutations: MessageMutations
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.FIELDS[0], this.messageMutations.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeleteChatMessageMutation.Data) return false
      if (this.messageMutations != other.messageMutations) return false

      return true
    }

    override fun hashCode(): Int {
      return messageMutations.hashCode()
    }

    override fun toString(): String {
      return "Data(messageMutations=$messageMutations)"
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "messageMutations","messageMutations",null,false,
          null))

      fun read(reader: ResponseReader): Data {
        // The root selection is required, so a reply without messageMutations fails here with an
        // exception.
        val messageMutations = reader.readObject(Data.FIELDS[0], MessageMutationsReader)!!
        return Data(messageMutations)
      }

      private object MessageMutationsReader: Function1<ResponseReader, MessageMutations> {
        override fun invoke(reader: ResponseReader): MessageMutations =
            MessageMutations.read(reader)
      }
    }
  }

  // Writes the operation's variables into the request.
  class VariablesMarshaller(
    private val operation: DeleteChatMessageMutation
  ) : InputFieldMarshaller {
    /**
     * Writes objectClass as its rawValue string, and objectId and id as the custom ID scalar. The
     * ID values therefore go through whichever adapter the ScalarTypeAdapters in use registers for
     * CustomScalarType.ID.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("objectClass", this@VariablesMarshaller.operation.objectClass.rawValue)
      writer.writeCustom("objectId", CustomScalarType.ID,
          this@VariablesMarshaller.operation.objectId)
      writer.writeCustom("id", CustomScalarType.ID, this@VariablesMarshaller.operation.id)
    }
  }

  /**
   * The entry point the response parser calls to turn the top-level reader into Data.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  companion object {
    /**
     * Holds the mutation together with every fragment it spreads, minified once when the companion
     * is first loaded. The dollar signs are escaped so Kotlin does not treat them as string
     * templates. The selections here must line up with the FIELDS tables, or read will look up
     * fields the server did not return.
     */
    private val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation DeleteChatMessage(\$objectClass: ObjectClass!, \$objectId: ID!, \$id: ID!) {\n  messageMutations {\n    __typename\n    delete(input: {objectClass: \$objectClass, objectId: \$objectId, id: \$id}) {\n      __typename\n      status\n      error\n      messageType\n      message {\n        __typename\n        ... on ChatMessage {\n          ...ChatMessageFragment\n        }\n      }\n    }\n  }\n}\nfragment ChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  likesCount\n  userReaction\n  room {\n    __typename\n    title\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentMessage {\n    __typename\n    ...ParentChatMessageFragment\n  }\n  isEdited\n  isDeleted\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ParentChatMessageFragment on ChatMessage {\n  __typename\n  id\n  chatId\n  ctime\n  text\n  user {\n    __typename\n    ...UserFragment\n  }\n  isEdited\n  isDeleted\n}")

    /**
     * Supplies the fixed name DeleteChatMessage, the same name the query document declares for the
     * mutation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteChatMessage"
    }
  }
}
