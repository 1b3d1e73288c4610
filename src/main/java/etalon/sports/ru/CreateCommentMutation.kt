/*
 * Sends one comment-creation request to a GraphQL server and turns the reply into typed objects.
 * The three constructor arguments become the operation variables. When a request body is composed,
 * the marshaller writes them as objectId (an ID scalar), objectClass (its raw string) and text. A
 * reply goes through SimpleOperationResponseParser into responseFieldMapper, which decodes Data,
 * then CreateComment with its __typename, then Fragments, which passes the rest to
 * CommentFragment. Each of these classes also has a marshaller that writes the decoded tree back
 * out in the same field order.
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
import etalon.sports.ru.fragment.CommentFragment
import etalon.sports.ru.type.CustomScalarType
import etalon.sports.ru.type.ObjectClass
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Only objectId, objectClass and text take part in equals, hashCode and copy. The variables object
 * is declared in the body, so it is left out of them.
 */
data class CreateCommentMutation(val objectId: String, val objectClass: ObjectClass, val
		text: String) : Mutation<CreateCommentMutation.Data, CreateCommentMutation.Data,
		Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into an okio Buffer and delegates to the BufferedSource overload, so both
   * inputs share one parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters use ScalarTypeAdapters.DEFAULT, so only default scalar handling
   * applies to them.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full query
   * text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

	/**
	 * Created once per instance. marshaller and valueMap read the enclosing mutation's properties
	 * each time they run.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller.invoke { writer ->
				writer.writeCustom("objectId", CustomScalarType.ID, objectId)
				// The enum is sent as its rawValue string, while valueMap below keeps the enum
				// object itself.
				writer.writeString("objectClass", objectClass.rawValue)
				writer.writeString("text", text)
			}
		}

		override fun valueMap(): Map<String, Any?> {
			// LinkedHashMap keeps insertion order, so callers see objectId, objectClass and text
			// in that order.
			val result: MutableMap<String, Any?> = LinkedHashMap()
			result["objectId"] = objectId
			result["objectClass"] = objectClass
			result["text"] = text
			return result
		}
	}

	/**
	 * Lets the caller pick both flags. The one-argument overload fixes them to false and true.
	 */
	override fun composeRequestBody(_autoPersistQueries: Boolean, _withQueryDocument: Boolean,
	                                scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, _autoPersistQueries, _withQueryDocument,
				scalarTypeAdapters)
	}

	/**
	 * The parser calls this mapper with a reader positioned on the response's data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper.invoke { responseReader ->
			Data.decode(responseReader)
		}
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun operationId(): String {
		// Constant id reported for this operation; it does not change with the variables.
		return "6c54bc078efa102078f82338bde0825527e441453cca770cf2f841200394725d"
	}

	/**
	 * Returns its input unchanged, so the mutation's result type and its Data type are the same.
	 */
	override fun wrapData(data: CreateCommentMutation.Data?): Data? {
		return data
	}

	data class Data(val createComment: CreateComment) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeObject(RESPONSE_FIELDS[0], createComment.marshaller())
			}
		}

		companion object {
			/**
			 * Declares the one non-optional createComment object field. Its "comment" argument is
			 * an input object whose entries, each of kind Variable, name the operation variable to
			 * substitute, matching createComment(comment: {...}) in the query document.
			 */
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("createComment", "createComment",
					mapOf(Pair("comment", mapOf(Pair("objectId", mapOf(Pair("kind", "Variable"),
							Pair("variableName", "objectId"))), Pair("objectClass", mapOf(Pair("kind",
							"Variable"), Pair("variableName", "objectClass"))), Pair("text", mapOf(Pair(
							"kind", "Variable"), Pair("variableName", "text")))))), false,
					null))
			fun decode(reader: ResponseReader): Data {
				return RESPONSE_FIELDS.let {
					// readObject yields null for a null field, and the !! then throws a
					// NullPointerException instead of building a Data without a comment.
					Data(reader.readObject<CreateComment>(it[0]) { reader1 ->
						CreateComment.decode(reader1)
					}!!)
				}
			}
		}
	}

	data class CreateComment(val __typename: String, val fragments: Fragments) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], this@CreateComment.__typename)
				// The fragment marshaller writes into the same writer, so __typename and the
				// CommentFragment fields end up in one object.
				this@CreateComment.fragments.marshaller().marshal(it)
			}
		}

		data class Fragments(val commentFragment: CommentFragment) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller {
					it.writeFragment(commentFragment.marshaller)
				}
			}

			companion object {
				/**
				 * A fragment entry keyed on __typename with no conditions, so the fragment is read
				 * for every returned type.
				 */
				private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
				fun decode(reader: ResponseReader): Fragments {
					return RESPONSE_FIELDS.let {
						// The same reader is passed to CommentFragment. The !! throws if
						// readFragment returns null.
						Fragments(reader.readFragment(it[0]
						) { reader1 ->
							CommentFragment.invoke(reader1)
						}!!)
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
					false, null), ResponseField.forString("__typename", "__typename", null,
					false, null))

			fun decode(reader: ResponseReader): CreateComment {
				// Reads entry 0 only. A missing or null __typename makes the !! on the next line
				// throw.
				val __typename: String? = reader.readString(RESPONSE_FIELDS[0])
				// Fragments.decode reuses this reader, so CommentFragment reads its fields from
				// the same response object as __typename.
				return CreateComment(__typename!!, CreateCommentMutation.CreateComment.Fragments.decode(reader))
			}
		}
	}

	companion object {
		/**
		 * "CreateComment" matches the operation name declared inside QUERY_DOCUMENT.
		 */
		private val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "CreateComment"
			}
		}

		/**
		 * The dollar signs are escaped so Kotlin does not interpolate the GraphQL variables. The
		 * document defines every fragment it spreads: CommentFragment pulls in UserFragment, which
		 * pulls in UserLocationFragment and then CountryFragment. ChildCommentListFragment pulls
		 * in ChildCommentFragment and CommentListPageInfo. Minification shrinks the whitespace
		 * before the string is stored.
		 */
		private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateComment(\$objectId: ID!, \$objectClass: " +
				"ObjectClass!, \$text: String!) {\n" +
				"  createComment(comment: {objectId: \$objectId, objectClass: \$objectClass, text: " +
				"\$text}) {\n" +
				"    __typename\n" +
				"    ...CommentFragment\n" +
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
				"}")
	}
}
