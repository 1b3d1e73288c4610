/*
 * Wraps one GraphQL mutation that removes a reaction from an object, sending four variables and
 * reading back the resulting reaction. The constructor arguments are stored by the init block at
 * the end and exposed two ways: as a plain map through valueMap, and as typed writes through
 * VariablesMarshaller, which the request-body composer uses. A response goes through parse into
 * SimpleOperationResponseParser, which gets DataMapper from responseFieldMapper and descends
 * Data.map, ReactionMutations.map, Remove.map and Fragments.map, each reading fields in its own
 * RESPONSE_FIELDS order. The nested marshallers write the same tree back in the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.fragment.ReactFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.RatingLikesObjectClass
import etalon.sports.ru.type.ReactionTypeInput
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Equality, hashing and toString are built from the four constructor inputs. value is an Input so
 * that leaving it out can be told apart from passing a number, and that difference decides whether
 * a value variable is sent at all.
 */
class RemoveReactMutation(
  objectType: RatingLikesObjectClass,
  objectId: String,
  reactionType: ReactionTypeInput,
  value: Input<Int>
) : Mutation<RemoveReactMutation.Data, RemoveReactMutation.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the ByteString form reuses the
   * BufferedSource path and its parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so the ID custom scalar is handled by the default
   * adapters rather than any custom registration.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so this short form always sends
   * the full query text; callers needing other flags use the three-argument overload.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the one-argument form with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Declared without an initializer and assigned in the init block; the variables object below is
   * created before that assignment, which works because it reads these fields only when valueMap
   * or marshal is called later.
   */
  private val objectType: RatingLikesObjectClass

  private val objectId: String

  private val reactionType: ReactionTypeInput

  /**
   * When this Input is not defined, both valueMap and VariablesMarshaller omit the value key
   * entirely instead of sending null.
   */
  private val value: Input<Int>


  /**
   * Marked transient so Java serialization skips this field; it holds an anonymous object tied to
   * this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Hands over the outer mutation so the marshaller reads its fields at marshal time.
      return VariablesMarshaller(this@RemoveReactMutation)
    }

    // Builds a fresh map on each call. For example, with value absent the map has the three keys
    // objectType, objectId and reactionType; with a defined value of 5 it gains a fourth key,
    // value, mapped to 5.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map.put("objectType", objectType)
      map.put("objectId", objectId)
      map.put("reactionType", reactionType)
      // A defined Input may still carry null, and in that case the key is added with a null value,
      // which differs from leaving it out.
      if (value.defined) {
        map.put("value", value.value)
      }
      return map
    }
  }

  /**
   * Produces the JSON variables the composer places in the request body, in the same order as the
   * declared query variables.
   */
  private inner class VariablesMarshaller(private val mutation: RemoveReactMutation) :
      InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Enum inputs go on the wire as their rawValue strings, not their Kotlin names.
      writer.writeString("objectType", mutation.objectType.rawValue)
      // objectId is written as the ID custom scalar, so whatever adapter the scalarTypeAdapters
      // hold for CustomScalarType.ID decides its encoded form.
      writer.writeCustom("objectId", CustomScalarType.ID, mutation.objectId)
      writer.writeString("reactionType", mutation.reactionType.rawValue)
      // Mirrors the rule in valueMap, so the map view and the written body agree on whether value
      // is present.
      if (mutation.value.defined) {
        writer.writeInt("value", mutation.value.value)
      }
    }
  }

  /**
   * Returns the fixed companion constant; it is the same for every instance whatever the
   * variables.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Returns the document minified once when the companion is initialized, not on each call.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Lets callers pick whether to send a persisted-query id and whether to include the document
   * text; the scalar adapters are passed on for custom scalar encoding.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Returns a new stateless mapper each time; all parsing logic lives in the companion map
   * functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return DataMapper()
  }

  /**
   * Data is used both as the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Checks the same four fields that hashCode combines, keeping the two consistent; value is
   * compared through Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemoveReactMutation) {
      return false
    }
    if (objectType != other.objectType) {
      return false
    }
    if (objectId != other.objectId) {
      return false
    }
    if (reactionType != other.reactionType) {
      return false
    }
    if (value != other.value) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier fold over the fields in the order equals checks them.
    var result = objectType.hashCode()
    result = 31 * result + objectId.hashCode()
    result = 31 * result + reactionType.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    return "RemoveReactMutation(objectType=" + objectType + ", objectId=" + objectId + ", reactionType=" + reactionType + ", value=" + value + ")"
  }

  /**
   * Response data type and associated fields
   */
  class Data(val reactionMutations: ReactionMutations) : Operation.Data {
    /**
     * Writes the single root field; the nested object's marshaller then writes everything below
     * it.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], reactionMutations.marshaller)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (reactionMutations != other.reactionMutations) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return reactionMutations.hashCode()
    }

    override fun toString(): String {
      return "Data(reactionMutations=" + reactionMutations + ")"
    }

    companion object {
      /**
       * One non-optional object field with no arguments, matching the top-level selection in the
       * query.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "reactionMutations",
              "reactionMutations", null, false, null
          )
      )

      /**
       * The field is declared non-optional, and !! turns a null read into a NullPointerException
       * rather than building Data with a missing child.
       */
      fun map(reader: ResponseReader): Data {
        val reactionMutations = reader.readObject<ReactionMutations>(
            RESPONSE_FIELDS[0]) { reader ->
              ReactionMutations.map(reader)
            }!!
        return Data(
            reactionMutations = reactionMutations
        )
      }
    }
  }

  /**
   * Holds the reactionMutations object; its only payload is the remove result plus the type name.
   */
  class ReactionMutations(val __typename: String, val remove: Remove) {
    /**
     * A getter, so each access builds a new marshaller object; it keeps no state between calls.
     */
    val marshaller: ResponseFieldMarshaller
      get() = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], remove.marshaller)
        }
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ReactionMutations) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (remove != other.remove) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + remove.hashCode()
      return result
    }

    override fun toString(): String {
      return "ReactionMutations(__typename=" + __typename + ", remove=" + remove + ")"
    }

    companion object {
      /**
       * The remove field's arguments refer to operation variables by name, and the keys follow the
       * server's input names. For example, objectClass takes the variable objectType and objectID
       * takes objectId, matching the input object in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename", "__typename", null,
              false, null
          ),
          ResponseField.forObject(
              "remove", "remove",
              mapOf(
                  "input" to
                      mapOf(
                          "objectClass" to
                              mapOf(
                                  "kind" to "Variable",
                                  "variableName" to "objectType"
                              ),
                          "objectID" to
                              mapOf(
                                  "kind" to "Variable",
                                  "variableName" to "objectId"
                              ),
                          "reactionType" to
                              mapOf(
                                  "kind" to "Variable",
                                  "variableName" to "reactionType"
                              ),
                          "value" to
                              mapOf(
                                  "kind" to "Variable",
                                  "variableName" to "value"
                              )
                      )
              ), false, null
          )
      )

      /**
       * Reads in declaration order, type name first, then the nested remove object through
       * Remove.map.
       */
      fun map(reader: ResponseReader): ReactionMutations {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val remove = reader.readObject<Remove>(RESPONSE_FIELDS[1]) { reader ->
          Remove.map(reader)
        }!!
        return ReactionMutations(
            __typename = __typename,
            remove = remove
        )
      }
    }
  }

  /**
   * Holds the remove result; its reaction fields come from the spread ReactFragment, which sits on
   * the same object level rather than in a nested field.
   */
  class Remove(val __typename: String, val fragments: Fragments) {
    val marshaller: ResponseFieldMarshaller
      get() = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Lets the fragment write into the same writer, so its fields land beside __typename,
          // mirroring the spread in the query.
          fragments.marshaller.marshal(writer)
        }
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Remove) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Remove(__typename=" + __typename + ", fragments=" + fragments + ")"
    }

    /**
     * Wraps the one fragment selected on remove; its mapper reads from the same reader as Remove.
     */
    class Fragments(val reactFragment: ReactFragment) {
      val marshaller: ResponseFieldMarshaller
        get() = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(reactFragment.marshaller())
          }
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val that = other
        if (reactFragment != that.reactFragment) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return reactFragment.hashCode()
      }

      override fun toString(): String {
        return "Fragments(reactFragment=" + reactFragment + ")"
      }

      companion object {
        /**
         * A fragment entry keyed on __typename, which is how the reader decides whether to apply
         * the fragment.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
                "__typename",
                "__typename", null
            )
        )

        /**
         * ReactFragment.fromResponse reads the reaction fields from the current object; !! fails
         * loudly if the fragment could not be read.
         */
        fun map(reader: ResponseReader): Fragments {
          val reactFragment = reader.readFragment<ReactFragment>(
              RESPONSE_FIELDS[0]) { reader ->
                ReactFragment.fromResponse(reader)
              }!!
          return Fragments(
              reactFragment = reactFragment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename", null, false, null
          ),
          ResponseField.forString(
              "__typename",
              "__typename", null, false, null
          )
      )

      fun map(reader: ResponseReader): Remove {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Given the same reader rather than a nested one, because the fragment's fields are
        // selected directly on the remove object.
        val fragments = Fragments.map(reader)
        return Remove(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  /**
   * The mapper the parser uses for the root; it only delegates to Data.map.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.map(responseReader)
    }
  }

  companion object {
    private const val OPERATION_ID: String =
        "5e1d74fbd0dfb76a6c014b6083ee1654f4b9911578eaa3f98f24675c30a9ff59"

    /**
     * The document carries every fragment definition reachable from ReactFragment, since a GraphQL
     * document must define each fragment it spreads, including UserFragment, UserLocationFragment
     * and CountryFragment.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation RemoveReact(\$objectType: RatingLikesObjectClass!, \$objectId: ID!, \$reactionType: ReactionTypeInput!, \$value: Int) {\n" +
            "  reactionMutations {\n" +
            "    __typename\n" +
            "    remove(input: {objectClass: \$objectType, objectID: \$objectId, reactionType: \$reactionType, value: \$value}) {\n" +
            "      __typename\n" +
            "      ...ReactFragment\n" +
            "    }\n" +
            "  }\n" +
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
            "}"
    )

    /**
     * Returns the same name that follows the mutation keyword in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "RemoveReact"
      }
    }
  }

  /**
   * Runs after the property initializers above, giving the four stored fields their constructor
   * values.
   */
  init {
    this.objectType = objectType
    this.objectId = objectId
    this.reactionType = reactionType
    this.value = value
  }
}
