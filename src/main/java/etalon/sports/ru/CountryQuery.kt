/*
 * Declares the GraphQL query that fetches the active country list through the Apollo runtime, and
 * maps its JSON response into Kotlin objects. The parse methods pass raw bytes to the library
 * parser, which starts from responseFieldMapper and builds CountryData. CountryData reads one
 * ActiveCountry per list item. Each ActiveCountry reads its __typename and then hands the same
 * reader to CountryFragments, which builds a CountryFragment. The marshaller methods walk the same
 * path in reverse to write the objects back out.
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
import etalon.sports.ru.fragment.CountryFragment
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class CountryQuery : Query<CountryQuery.CountryData, CountryQuery.CountryData, Operation.Variables> {
  /**
   * The parse and request-body forms Operation declares, built on the same parser and composer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CountryData> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CountryData> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<CountryData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<CountryData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends autoPersistQueries=false and withQueryDocument=true, so the body always carries the full
   * query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed identifier used when persisted queries are requested; it is not computed from
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  override fun operationId(): String =
      "f4d21ad3707b4c5747f0f2bcda281cd6e6d1fe0ec58272ff5631a249c91fe9d1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query takes no variables; the picture arguments are literals written into the document.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Entry point the parser uses to turn the root reader into CountryData.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<CountryData> =
      ResponseFieldMapper.invoke { responseReader -> CountryData(responseReader) }

  /**
   * Data and wrapped data share one type, so the value passes through unchanged and null stays
   * null.
   */
  override fun wrapData(data: CountryData?): CountryData? = data

  /**
   * Lets the caller choose both the persisted-query flag and the document flag.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString{
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
}

  companion object {
    /**
     * Built once per class load; trimMargin strips everything up to each leading "|", so every
     * line of the query must keep that margin.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query CountryQuery {
        |  stat_countryActiveList {
        |    __typename
        |    ... CountryFragment
        |  }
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
        """.trimMargin())

    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "CountryQuery"
    }
  }

  data class CountryData(
    val stat_countryActiveList: List<ActiveCountry>
  ) : Operation.Data {
    companion object {
      /**
       * The list field has no arguments or conditions and is declared not optional.
       */
      private val fields = arrayOf(ResponseField.forList("stat_countryActiveList", "stat_countryActiveList",
          null, false, null))

      // Every list item is read as an object, so the nullable element type is narrowed
      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): CountryData {
        // The !! throws if the list is absent or null in the response, so CountryData never holds
        // a null list.
        val stat_countryActiveList = reader.readList<ActiveCountry>(fields[0]) { listItemReader ->
          listItemReader.readObject<ActiveCountry> { objectReader -> ActiveCountry(objectReader) }
        }!! as List<ActiveCountry>
        return CountryData(stat_countryActiveList)
      }
    }
    /**
     * Writes the list back with each element's own marshaller; the safe calls skip a null list and
     * pass a null item through as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(fields[0], this@CountryData.stat_countryActiveList) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    override fun toString(): String = "Data(stat_countryActiveList=$stat_countryActiveList)"
  }

  data class ActiveCountry(
    val __typename: String,
    val fragments: CountryFragments
  ) {
    companion object {
      private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The fragment fields sit at the same object level as __typename, so the same reader goes on
       * to CountryFragments.
       */
      operator fun invoke(reader: ResponseReader): ActiveCountry {
        // A missing __typename throws here before any fragment is read.
        val __typename = reader.readString(fields[0])!!
        val fragments = CountryFragments(reader)
        return ActiveCountry(__typename, fragments)
      }
    }
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], this@ActiveCountry.__typename)
      // The fragment marshaller writes into this same writer, so the fragment fields come out flat
      // beside __typename.
      this@ActiveCountry.fragments.marshaller().marshal(writer)
    }

    override fun toString(): String =
        "Stat_countryActiveList(__typename=$__typename, fragments=$fragments)"

    data class CountryFragments(
      val countryFragment: CountryFragment
    ) {
      companion object {
        /**
         * The fragment field is keyed on __typename, the field used to select the fragment.
         */
        private val fields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): CountryFragments {
          // The !! turns a null fragment result into an exception, so countryFragment is never
          // null.
          val countryFragment = reader.readFragment<CountryFragment>(fields[0]) { fragmentReader ->
            CountryFragment.fromResponse(fragmentReader)
          }!!
          return CountryFragments(countryFragment)
        }
      }
      /**
       * Delegates all writing to CountryFragment's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@CountryFragments.countryFragment.marshaller())
      }

      override fun toString(): String = "Fragments(countryFragment=$countryFragment)"
    }
  }
}
