/*
 * Describes the React GraphQL mutation, which records a reaction of a given type on an object
 * identified by class and id, with an optional integer value, and maps the reaction that comes
 * back. On the way out, the variables object marshals the four constructor values, and
 * OperationRequestBodyComposer joins them with the minified query document to form the request
 * body. On the way in, SimpleOperationResponseParser drives the mapper from responseFieldMapper,
 * and each nested type's fromResponse reads its FIELDS in array order, down to ReactFragment. The
 * marshaller methods walk the same nesting back out, so the read side and the write side have to
 * stay in step.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Input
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
 * The four constructor values are the mutation's variables. Because this is a data class, two
 * instances with equal variables are equal. value is an Input, so it can be left absent rather
 * than sent.
 */
data class ReactMutation(
        val objectType: RatingLikesObjectClass,
        val objectId: String,
        val reactionType: ReactionTypeInput,
        val value: Input<Int>
) : Mutation<ReactMutation.ReactMutationData, ReactMutation.ReactMutationData, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ReactMutationData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ReactMutationData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<ReactMutationData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<ReactMutationData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so this body always carries
   * the full QUERY_DOCUMENT text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Lets the caller choose both flags. For example, (true, false, adapters) asks the composer to
   * leave the document text out.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the variables into the request JSON. The enums go out as their rawValue strings, and
    // objectId goes through the adapter registered for CustomScalarType.ID.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("objectType", objectType.rawValue)
        writer.writeCustom("objectId", CustomScalarType.ID, objectId)
        writer.writeString("reactionType", reactionType.rawValue)
        val _value = value
        // When value is Input.absent(), the "value" key is left out entirely, so the server sees
        // the variable as not provided.
        if (_value.defined) {
          writer.writeInt("value", _value.value)
        }
      }
    }

    // Unlike the marshaller, this map holds the enum objects themselves rather than their rawValue
    // strings. It applies the same rule of leaving out an absent value.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("objectType", objectType)
        put("objectId", objectId)
        put("reactionType", reactionType)
        val _value = value
        if (_value.defined) {
          put("value", _value.value)
        }
      }
    }
  }

  override fun `variables`(): Operation.Variables = variables

  /**
   * Hands the parser a fresh mapper, which forwards straight to ReactMutationData.fromResponse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<ReactMutationData> = ReactMutationDataMapper()

  /**
   * Data and wrapped data are the same type here, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: ReactMutationData?): ReactMutationData? = data

  companion object ReactMutationCompanion {
    const val OPERATION_ID: String =
        "b0ed02a23c83a02a9dde9d24f3fa42d94e5d407e25f8f4471586d7e7f677f2ac"

    /**
     * Minified once, when the companion is initialised. ${'$'} yields a literal $ for the GraphQL
     * variables, because a bare $ would start Kotlin string interpolation. trimMargin strips
     * everything up to each '|'. Every fragment reached from ReactFragment is defined in this one
     * document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation React(${'$'}objectType: RatingLikesObjectClass!, ${'$'}objectId: ID!, ${'$'}reactionType: ReactionTypeInput!, ${'$'}value: Int) {
        |  reactionMutations {
        |    __typename
        |    react(input: {objectClass: ${'$'}objectType, objectID: ${'$'}objectId, reactionType: ${'$'}reactionType, value: ${'$'}value}) {
        |      __typename
        |      ...ReactFragment
        |    }
        |  }
        |}
        |fragment ReactFragment on Reaction {
        |  __typename
        |  objectClass
        |  objectID
        |  reactionType
        |  user {
        |    __typename
        |    ... UserFragment
        |  }
        |  object {
        |    __typename
        |    id
        |    class
        |    likeCount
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
        """.trimMargin()
    )

    /**
     * The name must match the operation name "React" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "React"
    }
  }

  data class ReactMutationData(
    val reactionMutations: ReactionMutations
  ) : Operation.Data {
    /**
     * Writes the root back out by delegating to ReactionMutations under the same FIELDS[0] entry
     * that fromResponse reads.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
          writer.writeObject(FIELDS[0], reactionMutations.marshaller())}
    }

    // The string form uses the GraphQL response type name.
    override fun toString(): String = "Data(reactionMutations=$reactionMutations)"

    companion object ReactMutationDataCompanion {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("reactionMutations", "reactionMutations", null, false,
            null)
      )

      /**
       * The !! throws a NullPointerException if the reader yields null for reactionMutations,
       * which FIELDS declares non-optional.
       */
      fun fromResponse(reader: ResponseReader): ReactMutationData {
        val reactionMutations = reader.readObject(FIELDS[0]) {
            reader -> ReactionMutations.fromResponse(reader) }!!
        return ReactMutationData(
            reactionMutations = reactionMutations
        )
      }
    }
  }

  data class ReactionMutations(
    val __typename: String,
    val react: ReactMutationReact
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeObject(FIELDS[1], react.marshaller())
      }
    }

    companion object ReactionMutationsCompanion {
      /**
       * The index order here is the order in which fromResponse and marshaller access the fields.
       * The argument map for react mirrors the input object in QUERY_DOCUMENT: each input key
       * refers by name to a variable. Note that objectClass points to objectType and objectID
       * points to objectId.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("react", "react", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
                "objectClass" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "objectType"
                ),
                "objectID" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "objectId"
                ),
                "reactionType" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "reactionType"
                ),
                "value" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "value"
                )
            )
        ), false, null)
      )

      /**
       * Reads __typename first and then the react object. Either one coming back null makes its !!
       * throw.
       */
      fun fromResponse(reader: ResponseReader): ReactionMutations {
        val __typename = reader.readString(FIELDS[0])!!
        val react = reader.readObject(FIELDS[1]) { reader -> ReactMutationReact.fromResponse(reader)
            }!!
        return ReactionMutations(
            __typename = __typename,
            react = react
        )
      }
    }
  }

  data class ReactMutationReact(
    val __typename: String,
    val fragments: ReactMutationReactFragments
  ) {
    /**
     * The fragment writes into this same writer, so its fields end up flat in this object rather
     * than nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
          writer.writeString(FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    // The string form uses the GraphQL response type name.
    override fun toString(): String = "React(__typename=${__typename}, fragments=$fragments)"

    companion object ReactMutationReactCompanion {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is handed to the fragments, so ReactFragment reads its fields from this
       * very JSON object after __typename.
       */
      fun fromResponse(reader: ResponseReader): ReactMutationReact {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = ReactMutationReactFragments.fromResponse(reader)
        return ReactMutationReact(
            __typename = __typename,
            fragments = fragments
        )
      }
    }

    data class ReactMutationReactFragments(
      val reactFragment: ReactFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            writer ->
            writer.writeFragment(reactFragment.marshaller())}
      }

      // The string form uses the GraphQL response type name.
      override fun toString(): String = "Fragments(reactFragment=$reactFragment)"

      companion object ReactMutationReactFragmentsCompanion {
        /**
         * A fragment entry with no type conditions, keyed on __typename.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null from readFragment makes the !! throw, so every parsed react carries a
         * ReactFragment.
         */
        fun fromResponse(reader: ResponseReader): ReactMutationReactFragments {
          val reactFragment = reader.readFragment(FIELDS[0]) { reader ->
              ReactFragment.fromResponse(reader) }!!
          return ReactMutationReactFragments(
              reactFragment = reactFragment
          )
        }
      }
    }
  }
}
