/*
 * Sends the UpdateUser GraphQL mutation with a user id and a profile input, and parses the answer
 * into Data, whose optional updateUserProfile carries the UserAuthFragment. The variables object
 * supplies both inputs, as raw values through valueMap and as typed writes through its marshaller.
 * The parse overloads all end in SimpleOperationResponseParser, which maps the JSON through
 * Data.map and UpdateUserProfile.map. The document, its sha256 id and the operation name are built
 * once in the companion object. Because the document takes its fragment definitions from
 * CurrentUserAuthorizedQuery, any change there also changes this mutation's text and id.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import etalon.sports.ru.fragment.UserAuthFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.UserProfileInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Saves the signed-in user's profile (UserAuthorizedRepository.updateUser) and reads it back as UserAuthFragment.
 */
data class UpdateUserMutation(val userId: String, val profile: UserProfileInput) : Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, Operation.Variables> {
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The default body has no automatic persisting and includes the full document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.map(it) }

  override fun variables(): Operation.Variables = variables

  /**
   * Built once per instance from userId and profile. Because it is declared in the class body, it
   * stays out of the data class's equals, hashCode and toString, which use only the two
   * constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the variableName entries in Data's FIELDS and the $userId and $profile
    // names in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mapOf("userId" to userId, "profile" to profile)

    // userId is written as the ID custom scalar, so its adapter comes from the ScalarTypeAdapters
    // given to composeRequestBody; profile writes its own fields through UserProfileInput's
    // marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("userId", CustomScalarType.ID, userId)
      writer.writeObject("profile", profile.marshaller())
    }
  }

  data class Data(val updateUserProfile: UpdateUserProfile?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], updateUserProfile?.marshaller())
    }

    companion object {
      /**
       * The field's arguments point at variables: id takes $userId and profile takes $profile.
       * Optional true matches the nullable updateUserProfile.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("updateUserProfile", "updateUserProfile", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "userId"), "profile" to mapOf("kind" to "Variable", "variableName" to "profile")), true, null)
      )

      /**
       * A JSON null for updateUserProfile gives Data(null) without calling UpdateUserProfile.map.
       */
      fun map(reader: ResponseReader): Data = Data(reader.readObject(FIELDS[0]) { UpdateUserProfile.map(it) })
    }
  }

  /**
   * The updateUserProfile object, carrying UserAuthFragment.
   */
  data class UpdateUserProfile(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Writes the fragment's fields into this object beside __typename, mirroring how map reads
      // them from the same reader.
      writer.writeFragment(fragments.userAuthFragment.marshaller())
    }

    data class Fragments(val userAuthFragment: UserAuthFragment)

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * Both !! turn a missing __typename or a missing fragment into a NullPointerException.
       */
      fun map(reader: ResponseReader) = UpdateUserProfile(
        reader.readString(FIELDS[0])!!,
        Fragments(reader.readFragment(FIELDS[1]) { UserAuthFragment.map(it) }!!)
      )
    }
  }

  /**
   * ${'$'} puts a literal dollar sign into the raw string, and trimMargin strips each line up to
   * its |. After minifying, a space and the part of CurrentUserAuthorizedQuery.OPERATION_DOCUMENT
   * after its first "} } " are appended; if that text holds no "} } ", substringAfter returns the
   * whole other document. OPERATION_ID must stay declared after QUERY_DOCUMENT, because companion
   * properties initialise top-down and it hashes this string.
   */
  companion object {
    /** The document, with the fragment definitions CurrentUserAuthorizedQuery sends. */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UpdateUser(${'$'}userId: ID!, ${'$'}profile: UserProfileInput!) {
      |  updateUserProfile(id: ${'$'}userId, profile: ${'$'}profile) {
      |    __typename
      |    ...UserAuthFragment
      |  }
      |}
      """.trimMargin()
    ) + " " + CurrentUserAuthorizedQuery.OPERATION_DOCUMENT.substringAfter("} } ")

    /** Like the generated operations, the id is the sha256 of the document. */
    private val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

    /**
     * Must stay UpdateUser, the name written in the mutation text.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateUser"
    }
  }
}
