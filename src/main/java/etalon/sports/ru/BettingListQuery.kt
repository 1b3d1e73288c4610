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

class BettingListQuery : Query<BettingListQuery.Data, BettingListQuery.Data, Operation.Variables> {

  override fun b(): String = OPERATION_ID

  override fun d(): String = QUERY_DOCUMENT

  /**
   * The response type and the wrapped type are the same, so the data passes through unchanged.
   */
  override fun e(data: BettingListQuery.Data?): BettingListQuery.Data? = data

  /**
   * The query declares no arguments, so a shared empty variables object is used.
   */
  override fun f(): Operation.Variables = Operation.b_5

  override fun name(): OperationName = OPERATION_NAME

  override fun a(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                 scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun c(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun a(responseReader: ResponseReader): Data = BettingListQuery.Data.read(responseReader)
  }

  data class Data(val bettingQueries: BettingQueries) : Operation.Data {
    override fun a(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.c(FIELDS[0], bettingQueries.marshaller())
      }
    }

    companion object {

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.h("bettingQueries", "bettingQueries", null, false, null)
      )

      fun read(responseReader: ResponseReader) = responseReader.run {
        Data(
            bettingQueries = j<BettingQueries>(FIELDS[0]) { reader ->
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
        writer.f(FIELDS[0], __typename)
        // bookmakersList is nullable in both FIELDS and the query, so null is written through as
        // is.
        writer.c(FIELDS[1], bookmakersList?.marshaller())
      }
    }

    companion object {

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.i("__typename", "__typename", null, false, null),
          ResponseField.h("bookmakersList", "bookmakersList", null, true, null)
      )

      fun read(responseReader: ResponseReader) = responseReader.run {
        BettingQueries(
            __typename = i(FIELDS[0])!!,
            bookmakersList = j<BookmakersList>(FIELDS[1]) { reader ->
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
        writer.f(FIELDS[0], __typename)
        writer.d(FIELDS[1], bookmakers) { value, listItemWriter ->
          value?.forEach { listItemWriter.a(it.marshaller()) }
        }
      }
    }

    companion object {

      /**
       * The second entry pairs the field name bookmakers with the server's response name list,
       * matching "bookmakers: list" in the query.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.i("__typename", "__typename", null, false, null),
          ResponseField.g("bookmakers", "list", null, false, null)
      )

      fun read(responseReader: ResponseReader) = responseReader.run {
        BookmakersList(
            __typename = i(FIELDS[0])!!,
            bookmakers = k<Bookmaker>(FIELDS[1]) { reader ->
              reader.a<Bookmaker> { reader ->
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
        writer.f(FIELDS[0], __typename)
        // The fragment writes into this same writer, so its fields appear beside __typename, not
        // nested.
        fragments.marshaller().a(writer)
      }
    }

    data class Fragments(val bookmakerFragment: BookmakerFragment) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.g(bookmakerFragment.marshaller())
        }
      }

      companion object {

        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.e("__typename", "__typename", null)
        )

        fun read(responseReader: ResponseReader): Fragments {
          return responseReader.run {
            Fragments(
                bookmakerFragment = d<BookmakerFragment>(FIELDS[0]) { reader ->
                  BookmakerFragment.invoke(reader)
                }!!
            )
          }
        }
      }
    }

    companion object {

      /**
       * Only FIELDS[0] is read here. The fragment reads its own fields through Fragments.read.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.i("__typename", "__typename", null, false, null),
          ResponseField.i("__typename", "__typename", null, false, null)
      )

      fun read(responseReader: ResponseReader) = responseReader.run {
        Bookmaker(
            __typename = i(FIELDS[0])!!,
            fragments = Fragments.read(this)
        )
      }
    }
  }

  companion object {
    /**
     * This id is sent in place of or beside the query text, so it has to change whenever
     * QUERY_DOCUMENT changes.
     */
    private const val OPERATION_ID: String = "35d034cb746b3959df86296becd3e317e6212d8a65146b9648cf546be0fded60"

    /**
     * The text here must stay in step with the FIELDS arrays below: response names such as "list"
     * under the alias "bookmakers" are what the readers look up.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.a("""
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

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BettingList"
    }
  }
}
