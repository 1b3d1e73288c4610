/*
 * Converts a GraphQL fragment on statMatch between Apollo's response reader and writer and Kotlin
 * data classes. Each class's companion invoke reads its fields through a private RESPONSE_FIELDS
 * array, and its marshaller writes them back through the same indexes, so each index must name the
 * same field in both directions. The top-level match has a required typename and ID, an optional
 * tournament round and an optional list of tour matches. Each tour match keeps its typename and
 * hands its remaining fields to OtherMatchTourMatchesFragment through a Fragments holder.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class OtherMatchStatMatchFragment(
  val __typename: String,
  val id: String,
  val tournamentRound: TournamentRound?,
  val tourMatches: List<TourMatch?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0],
        this.__typename)
    // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField, while
    // writeCustom takes the CustomTypeField built for the ID scalar.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        this.id)
    writer.writeObject(RESPONSE_FIELDS[2], this.tournamentRound?.marshaller())
    // A null list gives the lambda nothing to write. Each entry, null ones included, goes to
    // listItemWriter, so the written list keeps the same length.
    writer.writeList(RESPONSE_FIELDS[3], this.tourMatches) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  data class TournamentRound(
    val __typename: String,
    val number: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1],
          this.number)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("number", "number", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): TournamentRound {
        // The !! throws if a field declared non-nullable (false in forString/forInt) comes back
        // null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val number = reader.readInt(RESPONSE_FIELDS[1])!!
        return TournamentRound(
          __typename = __typename,
          number = number
        )
      }
    }
  }

  data class TourMatch(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          this.__typename)
          // The fragment's fields go into the same writer right after __typename, not into a
          // nested object, which matches how invoke reads them from one reader.
          fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val otherMatchTourMatchesFragment: OtherMatchTourMatchesFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(otherMatchTourMatchesFragment.marshaller())
      }

      companion object {
        /**
         * There is only one fragment entry, so index 0 is the sole slot that readFragment uses.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a tour match whose fragment data is absent fails to parse instead of
          // yielding an empty Fragments.
          val otherMatchTourMatchesFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
            reader -> OtherMatchTourMatchesFragment(reader)
          }!!
          return Fragments(
            otherMatchTourMatchesFragment = otherMatchTourMatchesFragment
          )
        }
      }
    }

    companion object {
      /**
       * invoke reads only index 0 here. Fragments reads with its own array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): TourMatch {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the typename, because the fragment's fields sit
        // in the tour match's own response object.
        val fragments = Fragments(reader)
        return TourMatch(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false,
        CustomScalarType.ID, null),
      ResponseField.forObject("tournamentRound", "tournamentRound", null, true, null),
      ResponseField.forList("tourMatches", "tourMatches", null, true, null)
      )

    private const val FRAGMENT_DEFINITION: String =
      "fragment OtherMatchStatMatchFragment on statMatch {\n" +
          "  __typename\n" +
          "  id\n" +
          "  tournamentRound {\n" +
          "    __typename\n" +
          "    number\n" +
          "  }\n" +
          "  tourMatches {\n" +
          "    __typename\n" +
          "    ...OtherMatchTourMatchesFragment\n" +
          "  }\n" +
          "}"

    /**
     * Fields are read in array order. tournamentRound and tourMatches have no !!, so they stay
     * null when the response leaves them out.
     */
    operator fun invoke(reader: ResponseReader): OtherMatchStatMatchFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val tournamentRound = reader.readObject<TournamentRound>(RESPONSE_FIELDS[2]) {
          reader ->
                TournamentRound(reader)
      }
      // Each list element is read as an object and parsed by TourMatch's invoke. An element that
      // reads as null stays null in the list.
      val tourMatches = reader.readList<TourMatch>(RESPONSE_FIELDS[3]) {
          reader -> reader.readObject<TourMatch> { reader ->
        TourMatch(reader)
        }
      }
      return OtherMatchStatMatchFragment(
        __typename = __typename,
        id = id,
        tournamentRound = tournamentRound,
        tourMatches = tourMatches
      )
    }
  }
}
