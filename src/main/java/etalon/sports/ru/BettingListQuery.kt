/*
 * Defines an Apollo GraphQL query, with no variables, that fetches the list of betting bookmakers
 * and converts the JSON response into nested immutable Kotlin data classes. When parsing, the
 * parser calls responseFieldMapper, which starts a chain of read functions: Data.read, then
 * BettingQueries.read, then BookmakersList.read, then Bookmaker.read, and finally Fragments.read,
 * which hands each bookmaker's fields to BookmakerFragment. Each class's marshaller walks the same
 * tree in reverse to write the data back out. Each companion's FIELDS array gives the response
 * keys and their nullability, and the read and marshaller functions index into that array by
 * position.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.fragment.BookmakerFragment
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class BettingListQuery : Query<BettingListQuery.Data, BettingListQuery.Data, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so this body carries the
   * full query text rather than relying on a persisted-query lookup.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used unchanged as the result type, so there is nothing to wrap.
   */
  override fun wrapData(data: BettingListQuery.Data?): BettingListQuery.Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                 scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Used by SimpleOperationResponseParser to turn the response's data object into Data, so this is
   * the root of the read chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = BettingListQuery.Data.read(responseReader)
  }

  data class Data(val bettingQueries: BettingQueries) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], bettingQueries.marshaller())
      }
    }

    companion object {

      /**
       * Marked non-nullable, so read asserts the object with !!: a missing or null bettingQueries
       * makes parsing throw NullPointerException.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bettingQueries", "bettingQueries", null, false, null)
      )

      fun read(responseReader: ResponseReader) = responseReader.run {
        Data(
            bettingQueries = readObject<BettingQueries>(FIELDS[0]) { reader ->
              BettingQueries.read(reader)
            }!!
        )
      }
    }
  }

  data class BettingQueries(
    val __typename: String,
    val bookmakersList: BookmakersList?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // bookmakersList is nullable, so a null value is written as a null object rather than
        // being skipped.
        writer.writeObject(FIELDS[1], bookmakersList?.marshaller())
      }
    }

    companion object {

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("bookmakersList", "bookmakersList", null, true, null)
      )

      /**
       * Only bookmakersList may be null; a missing __typename throws through the !! assertion.
       */
      fun read(responseReader: ResponseReader) = responseReader.run {
        BettingQueries(
            __typename = readString(FIELDS[0])!!,
            bookmakersList = readObject<BookmakersList>(FIELDS[1]) { reader ->
              BookmakersList.read(reader)
            }
        )
      }
    }
  }

  data class BookmakersList(
    val __typename: String,
    val bookmakers: List<Bookmaker>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Each Bookmaker is written as an object entry through its own marshaller, keeping the
        // order of the list.
        writer.writeList(FIELDS[1], bookmakers) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {

      /**
       * The response key is the alias "bookmakers" and the schema field is "list", matching the
       * "bookmakers: list" alias in the query document.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("bookmakers", "list", null, false, null)
      )

      /**
       * Both the list and every element are asserted non-null, so one null bookmaker in the
       * response fails the whole parse instead of being dropped.
       */
      fun read(responseReader: ResponseReader) = responseReader.run {
        BookmakersList(
            __typename = readString(FIELDS[0])!!,
            bookmakers = readList<Bookmaker>(FIELDS[1]) { reader ->
              reader.readObject<Bookmaker> { reader ->
                Bookmaker.read(reader)
              }
            }!!.map { it!! }
        )
      }
    }
  }

  data class Bookmaker(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Fragment fields are written into this same writer, not into a nested object, because a
        // fragment spread adds its fields to the enclosing bookmaker object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val bookmakerFragment: BookmakerFragment) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(bookmakerFragment.marshaller())
        }
      }

      companion object {

        /**
         * The fragment is read from the current object rather than from a child key; __typename is
         * the key used for that lookup.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun read(responseReader: ResponseReader): Fragments {
          return responseReader.run {
            Fragments(
                bookmakerFragment = readFragment<BookmakerFragment>(FIELDS[0]) { reader ->
                  BookmakerFragment.invoke(reader)
                }!!
            )
          }
        }
      }
    }

    companion object {

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Passing the same reader (this) lets the fragment read id, name and the rest from the
       * bookmaker object itself.
       */
      fun read(responseReader: ResponseReader) = responseReader.run {
        Bookmaker(
            __typename = readString(FIELDS[0])!!,
            fragments = Fragments.read(this)
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() for this query document.
     */
    private const val OPERATION_ID: String = "35d034cb746b3959df86296becd3e317e6212d8a65146b9648cf546be0fded60"

    /**
     * trimMargin removes the leading "|" markers, then minify collapses whitespace; the selections
     * here must stay in step with the FIELDS arrays above, or parsing will look up keys the server
     * never sends.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query BettingList {
        |  bettingQueries {
        |    __typename
        |    bookmakersList {
        |      __typename
        |      bookmakers: list {
        |        __typename
        |        ... BookmakerFragment
        |      }
        |    }
        |  }
        |}
        |fragment BookmakerFragment on BettingBookmaker {
        |  __typename
        |  id
        |  name
        |  matchWidget {
        |    __typename
        |    logo {
        |      __typename
        |      url
        |      width
        |      height
        |    }
        |    url(linkType: RATING)
        |    bonusButton
        |    bonusButtonText
        |    bonusNoOddsText
        |    primaryColor
        |    secondaryColor
        |  }
        |}
        """.trimMargin())

    /**
     * Returns "BettingList", the same name the query document declares.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BettingList"
    }
  }
}
