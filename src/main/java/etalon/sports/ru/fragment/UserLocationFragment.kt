/*
 * Models a user location read from a GraphQL response, with an optional country whose details come
 * from CountryFragment. map goes from the location down to Country and then Fragments, and each
 * marshaller writes the same shape back in matching order. Each level keeps its own private FIELDS
 * array, indexed by the map and marshaller beside it.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserLocationFragment(
  val __typename: String,
  val country: Country?,
  val city: String?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // A missing country is written as a null object, with no marshaller called.
    writer.writeObject(FIELDS[1], country?.marshaller())
    writer.writeString(FIELDS[2], city)
  }

  data class Country(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields go into the same writer as the country's __typename, not into a
      // nested object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val countryFragment: CountryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(countryFragment.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
                null))

        fun map(reader: ResponseReader): Fragments {
          // readFragment is keyed by the __typename field and passes its reader to
          // CountryFragment.fromResponse, and the !! throws if no fragment is returned.
          val countryFragment: CountryFragment = reader.readFragment<CountryFragment>(FIELDS[0]) { reader ->
              CountryFragment.fromResponse(reader)
          }!!
          return Fragments(
              countryFragment
          )
        }
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun map(reader: ResponseReader): Country {
        val __typename = reader.readString(FIELDS[0])!!
        // Fragments.map uses the same reader that just read __typename, so CountryFragment's
        // fields come from the country object itself.
        val fragments = Fragments.map(reader)
        return Country(
            __typename,
            fragments
        )
      }
    }
  }

  companion object {
    private const val QUERY_DOCUMENT: String = "fragment UserLocationFragment on UserLocation {\n" +
        "  __typename\n" +
        "  country {\n" +
        "    __typename\n" +
        "    ... CountryFragment\n" +
        "  }\n" +
        "  city\n" +
        "}"

    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("country", "country", null, true,
            null),
        ResponseField.forString("city", "city", null, true, null)
    )

    fun map(reader: ResponseReader): UserLocationFragment {
      val __typename = reader.readString(FIELDS[0])!!
      // The country field is declared optional, so country can be null here while __typename
      // cannot.
      val country = reader.readObject<Country>(FIELDS[1]) { reader ->
          Country.map(reader)
      }
      // city is also optional and stays null when the response omits it.
      val city = reader.readString(FIELDS[2])
      return UserLocationFragment(
          __typename,
          country,
          city
      )
    }
  }
}
