/*
 * Converts one GraphQL fragment for a team-match statistic between Apollo's response reader and
 * writer and Kotlin data classes. Parsing goes top-down: map reads __typename, then the optional
 * team and stat objects. Each of those reads its own __typename and hands the same reader to its
 * Fragments holder, which builds the nested fragment. Marshalling writes in the same order. Every
 * companion indexes its responseFields array by position, so reads and writes must use matching
 * indices.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamMatchStatParentFragment(
  val __typename: String,
  val team: Team?,
  val stat: Stat?
) {
  val marshaller: ResponseFieldMarshaller
    get() {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(responseFields[0], __typename)
        // A null team passes a null marshaller, which matches responseFields[1] being declared
        // nullable; the same holds for stat below.
        writer.writeObject(responseFields[1], team?.marshaller)
        writer.writeObject(responseFields[2], stat?.marshaller)
      }
    }

  companion object {
    private val responseFields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("team", "team", null, true, null),
      ResponseField.forObject("stat", "stat", null, true, null)
    )

    private val queryDocument: String = "fragment StatTeamMatchStatParentFragment on statTeamMatch {\n  __typename\n" +
            "  team {\n    __typename\n    ...StatTeamChildFragment\n  }\n  stat {\n    __typename\n" +
            "    ...StatTeamMatchStatFragment\n  }\n}"

    fun map(reader: ResponseReader): StatTeamMatchStatParentFragment {
      // The !! throws a NullPointerException when the response lacks __typename, because that
      // field is declared non-nullable.
      val __typename = reader.readString(responseFields[0])!!
      // The lambda runs only for a non-null object, so team and stat stay null when the response
      // carries null for them.
      val team = reader.readObject(responseFields[1]) { reader -> Team.map(reader) }
      val stat = reader.readObject(responseFields[2]) { reader -> Stat.map(reader) }

      return StatTeamMatchStatParentFragment(__typename, team, stat)
    }
  }

  data class Team(
    val __typename: String,
    val fragments: Fragments
  ) {
    val marshaller: ResponseFieldMarshaller
      get() {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(responseFields[0], __typename)
          // The fragment's fields go into this same writer, so they sit flat beside __typename
          // instead of in a nested object.
          fragments.marshaller.marshal(writer)
        }
      }

    companion object {
      /**
       * map reads only index 0 here, and the fragment's fields are read through Fragments.map.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Team {
        val __typename = reader.readString(responseFields[0])!!
        // Fragments.map reads from the same reader that already holds this object's fields, so no
        // nested object is opened.
        val fragments = Fragments.map(reader)

        return Team(__typename, fragments)
      }
    }

    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(statTeamChildFragment.marshaller())
          }
        }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so a Team is never
          // built without its StatTeamChildFragment.
          val statTeamChildFragment =
              reader.readFragment(responseFields[0]) { reader -> StatTeamChildFragment.invoke(reader) }!!

          return Fragments(statTeamChildFragment)
        }
      }
    }
  }

  /**
   * Stat mirrors Team field for field, with StatTeamMatchStatFragment as the spread fragment.
   */
  data class Stat(
    val __typename: String,
    val fragments: Fragments
  ) {
    val marshaller: ResponseFieldMarshaller
      get() {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(responseFields[0], __typename)
          fragments.marshaller.marshal(writer)
        }
      }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Stat {
        val __typename = reader.readString(responseFields[0])!!
        val fragments = Fragments.map(reader)

        return Stat(__typename, fragments)
      }
    }

    data class Fragments(
      val statTeamMatchStatFragment: StatTeamMatchStatFragment
    ) {
      val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeFragment(statTeamMatchStatFragment.marshaller())
          }
        }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // As in Team, a null result from readFragment fails here instead of producing a Stat
          // without its fragment.
          val statTeamMatchStatFragment =
              reader.readFragment(responseFields[0]) { reader -> StatTeamMatchStatFragment.invoke(reader) }!!

          return Fragments(statTeamMatchStatFragment)
        }
      }
    }
  }
}
