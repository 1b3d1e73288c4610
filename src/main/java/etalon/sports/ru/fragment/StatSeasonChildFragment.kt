/*
 * Converts a GraphQL fragment on statSeason between Apollo response readers and writers, including
 * its nested tournament and that tournament's TournamentSeasonMatchFragment data. At each level,
 * the companion parse reads values through a private fields array and builds an immutable data
 * class, and marshaller writes the same values back through the same array entries. Data moves
 * from the season object into the tournament via readObject, then from the tournament's own reader
 * into TournamentSeasonMatchFragment.parse via readFragment. parse and marshaller share index
 * positions in each fields array, so reordering an array means updating both methods.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class StatSeasonChildFragment (

  val __typename: String,

  val id: String,

  val name: String,

  val tournament: StatSeasonChildTournament

) {

  /**
   * Fields are written in the same order parse reads them, and the tournament's own marshaller
   * writes its values as a child of the tournament entry.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The fields array is typed as ResponseField, so the id entry must be cast back to
      // CustomTypeField for CustomScalarType.ID to be applied.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
      writer.writeString(fields[2], name)
      writer.writeObject(fields[3], tournament.marshaller())
    }
  }

  companion object {

    /**
     * Every entry is declared non-optional, and fields[1] must stay the custom-type entry because
     * both parse and marshaller cast it to CustomTypeField.
     */
    private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null), 
          ResponseField.forString("name", "name", null, false, null), 
          ResponseField.forObject("tournament", "tournament", null, false, null)
        )

    private val queryDocument: String = "fragment StatSeasonChildFragment on statSeason {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  tournament {\n" +
        "    __typename\n" +
        "    ...TournamentSeasonMatchFramgnet\n" +
        "  }\n" +
        "}"

    /**
     * Each !! throws NullPointerException when the reader returns null, so a response missing any
     * of the four values fails instead of producing a partial object.
     */
    fun parse(reader: ResponseReader): StatSeasonChildFragment {
      val __typename = reader.readString(fields[0])!!
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      // The lambda receives a reader scoped to the tournament object, and the nested parse
      // consumes only that object.
      val tournament = reader.readObject(fields[3], { objectReader: ResponseReader ->
        StatSeasonChildTournament.parse(objectReader)
      })!!
      return StatSeasonChildFragment(__typename, id, name, tournament)
    }
  }

  data class StatSeasonChildTournament (

    val __typename: String,

    val fragments: StatSeasonChildTournamentFragments

  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], __typename)
        // The fragment's values go through the same writer, so they sit beside __typename in the
        // tournament object rather than under a separate key.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun toString(): String = "Tournament(__typename=" + __typename + ", fragments=" + fragments + ")"

    companion object {

      private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun parse(reader: ResponseReader): StatSeasonChildTournament {
        val __typename = reader.readString(fields[0])!!
        // The fragment data is read from the same object as the tournament itself
        val fragments = StatSeasonChildTournamentFragments.parse(reader)
        return StatSeasonChildTournament(__typename, fragments)
      }
    }

    data class StatSeasonChildTournamentFragments (

      val tournamentSeasonMatchFramgnet: TournamentSeasonMatchFragment

    ) {

      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(tournamentSeasonMatchFramgnet.marshaller())
        }
      }

      override fun toString(): String = "Fragments(tournamentSeasonMatchFramgnet=" + tournamentSeasonMatchFramgnet + ")"

      companion object {

        private val fields: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

        fun parse(reader: ResponseReader): StatSeasonChildTournamentFragments {
          // readFragment hands TournamentSeasonMatchFragment.parse a reader over the current
          // tournament object, and !! turns a null result into a NullPointerException.
          val tournamentSeasonMatchFramgnet = reader.readFragment(fields[0], { fragmentReader: ResponseReader ->
            TournamentSeasonMatchFragment.parse(fragmentReader)
          })!!
          return StatSeasonChildTournamentFragments(tournamentSeasonMatchFramgnet)
        }
      }

    }

  }

}
