/*
 * Maps a season-statistics GraphQL fragment between Apollo response readers and writers. The
 * companion map reads the typename, the custom-scalar id and the optional matches list. It turns
 * each match through Match.map, which reads the match typename and then hands the same reader to
 * Fragments.map to build a StatMatchFragment. Each marshaller writes the same fields back in the
 * same order. Every step addresses fields by index, so each fields array must keep its order.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class StatSeasonParentFragment(
  val __typename: String,
  val id: String,
  val matches: List<Match?>?
) {
  /**
   * A null matches list and null list items go to writeList and writeObject as they are.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField,
        id)
    writer.writeList(fields[2], matches, { it, listItemWriter
        ->
      it?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    })
  }

  companion object {
    fun map(reader: ResponseReader): StatSeasonParentFragment {
      val __typename = reader.readString(fields[0])!!
      // The id is a custom scalar of type ID held as a String; if the reader returns null, the !!
      // throws NullPointerException.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      // The list and its items may be null; each present item is built by Match.map.
      val matches = reader.readList<Match>(fields[2]) { it.readObject<Match> { Match.map(it) } }
      return StatSeasonParentFragment(__typename,id,matches)
    }

    /**
     * At query time the matches field sends the operation variable teamId as its idTeam argument.
     */
    val fields: Array<ResponseField> = ResponseField.run {
      arrayOf(
        forString("__typename", "__typename", null, false, null),
        forCustomType("id", "id", null, false, CustomScalarType.ID, null),
        forList("matches", "matches",
            mapOf("idTeam" to mapOf("kind" to "Variable", "variableName" to "teamId")), true, null)
      )
    }

    /**
     * The text uses $teamId, so any operation that includes this fragment must declare that
     * variable.
     */
    val fragmentDefinition: String = "fragment StatSeasonParentFragment on statSeason {\n" +
    "  __typename\n" +
    "  id\n" +
    "  matches(idTeam: \$teamId) {\n" +
    "    __typename\n" +
    "    ...StatMatchFragment\n" +
    "  }\n" +
    "}"
  }

  data class Match(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The fragment's fields go into the same writer as the match typename, with no nesting.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      fun map(reader: ResponseReader): Match {
        val __typename = reader.readString(fields[0])!!
        // Fragments reads from the same reader, because the spread fragment's fields sit on the
        // match object itself.
        val fragments = Fragments.map(reader)
        return Match(__typename,fragments)
      }

      val fields: Array<ResponseField> = ResponseField.run {
        arrayOf(
          forString("__typename", "__typename", null, false, null),
          forString("__typename", "__typename", null, false, null)
        )
      }
    }

    data class Fragments(
      val statMatchFragment: StatMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeFragment(statMatchFragment.marshaller())
      }

      companion object {
        fun map(reader: ResponseReader): Fragments {
                // If the fragment is absent, the !! throws NullPointerException.
                val statMatchFragment = reader.readFragment<StatMatchFragment>(fields[0]) { StatMatchFragment.map(it) }!!
          return Fragments(statMatchFragment)
        }

        val fields: Array<ResponseField> = arrayOf(
              ResponseField.forFragment("__typename", "__typename", null)
            )

      }
    }
  }
}
