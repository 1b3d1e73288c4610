/*
 * Represents a GraphQL score-change fragment (period, match time, team, goal scorer and assist)
 * and converts it between an Apollo response and Kotlin objects. The companion map reads the six
 * top-level fields in order through a ResponseReader, and hands the nested goalScorer and assist
 * objects to their own map functions. Each of those reads its __typename and then its
 * StatPlayerFragment through Fragments.map. The marshaller functions walk the same shape in the
 * opposite direction, writing values against the same ResponseField arrays, so reading and writing
 * must stay index-aligned.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatScoreChangeFragment(
  val __typename: String,
  val period: Int?,
  val matchTime: Int?,
  val team: String?,
  val goalScorer: GoalScorer?,
  val assist: Assist?
) {
  /**
   * Writes each property against the fields entry at the index that map reads it from.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], this.__typename)
      writer.writeInt(fields[1], period)
      writer.writeInt(fields[2], matchTime)
      writer.writeString(fields[3], team)
      // A null goalScorer passes a null marshaller, so the field is written as a null object
      // instead of being left out.
      writer.writeObject(fields[4], goalScorer?.marshaller())
      writer.writeObject(fields[5], assist?.marshaller())
    }
  }

  data class GoalScorer(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], this.__typename)
        // The fragment's fields are written into the same writer right after __typename, so the
        // player data sits inside the goalScorer object rather than under a key of its own.
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): StatScoreChangeFragment.GoalScorer.Fragments {
          // The !! makes a missing StatPlayerFragment throw a NullPointerException, so every goal
          // scorer that is present must carry player data.
          val statPlayerFragment = reader.readFragment(fields[0]) { readValue ->
            StatPlayerFragment.unmarshal(readValue)
          }!!

          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): StatScoreChangeFragment.GoalScorer {
        // The field is declared non-optional, and !! turns an absent __typename into an exception
        // rather than a null.
        val __typename = reader.readString(fields[0])!!
        // The same reader is passed on, so the fragment's fields are read from the same response
        // object as __typename.
        val fragments = StatScoreChangeFragment.GoalScorer.Fragments.map(reader)

        return GoalScorer(__typename, fragments)
      }
    }
  }

  data class Assist(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(fields[0], this.__typename)
        // As in GoalScorer, the player fragment's fields are written flat into the assist object
        // after __typename.
        this.fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(statPlayerFragment.marshaller())
        }
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): StatScoreChangeFragment.Assist.Fragments {
          // The !! means an assist object that is present but has no StatPlayerFragment fails the
          // whole mapping.
          val statPlayerFragment = reader.readFragment(fields[0]) { readValue ->
            StatPlayerFragment.unmarshal(readValue)
          }!!

          return Fragments(statPlayerFragment)
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): StatScoreChangeFragment.Assist {
        val __typename = reader.readString(fields[0])!!
        val fragments = StatScoreChangeFragment.Assist.Fragments.map(reader)

        return Assist(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * Query text for this fragment; it spreads StatPlayerFragment, so that fragment must be
     * defined in any operation that uses this one.
     */
    private const val queryDocument: String =
"fragment StatScoreChangeFragment on statScoreChange {\n" +
        "  __typename\n" +
        "  period\n" +
        "  matchTime\n" +
        "  team\n" +
        "  goalScorer {\n" +
        "    __typename\n" +
        "    ... StatPlayerFragment\n" +
        "  }\n" +
        "  assist {\n" +
        "    __typename\n" +
        "    ... StatPlayerFragment\n" +
        "  }\n" +
        "}"

    /**
     * Both map and marshaller address these entries by position, for example fields[4] is
     * goalScorer and fields[5] is assist, so a reorder here must be mirrored in both.
     */
    private val fields: Array<ResponseField> = arrayOf(
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
      com.apollographql.apollo.api.ResponseField.forInt("period", "period", null, true, null),
      com.apollographql.apollo.api.ResponseField.forInt("matchTime", "matchTime", null, true, null),
      com.apollographql.apollo.api.ResponseField.forString("team", "team", null, true, null),
      com.apollographql.apollo.api.ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
      com.apollographql.apollo.api.ResponseField.forObject("assist", "assist", null, true, null)
    )

    fun map(reader: ResponseReader): StatScoreChangeFragment {
      val __typename = reader.readString(fields[0])!!
      // period, matchTime and team are declared optional, so a null in the response is passed
      // straight into the model.
      val period = reader.readInt(fields[1])
      val matchTime = reader.readInt(fields[2])
      val team = reader.readString(fields[3])
      // When the response holds null for goalScorer, readObject returns null without calling the
      // lambda, so the model gets null.
      val goalScorer = reader.readObject<StatScoreChangeFragment.GoalScorer>(fields[4]) { readValue ->
        GoalScorer.map(readValue)
      }

      val assist = reader.readObject<StatScoreChangeFragment.Assist>(fields[5]) { readValue ->
        Assist.map(readValue)
      }

      // The constructor arguments follow the same order as the fields array.
      return StatScoreChangeFragment(__typename, period, matchTime, team, goalScorer, assist)
    }
  }
}
