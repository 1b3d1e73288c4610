package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Nested response types for a match event: a score change carries an optional scorer and assist,
 * each wrapping a StatPlayerFragment.
 */
class MatchEventFragment(private val match: Match) {
  data class AsStatScoreChange(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?
  ) {
    companion object {
      /**
       * map and marshal address this array by position, so reordering it changes which value goes
       * to which key. The fourth argument marks period, matchTime, team, goalScorer and assist as
       * optional; only __typename is required.
       */
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
        ResponseField.forObject("assist", "assist", null, true, null)
      )

      fun map(reader: ResponseReader): AsStatScoreChange {
        // __typename is required, so a missing value throws here instead of building a partial
        // object.
        val __typename = reader.readString(fields[0])!!
        val period = reader.readInt(fields[1])
        val matchTime = reader.readInt(fields[2])
        val team = reader.readString(fields[3])
        // readObject gives null when goalScorer is absent or null; the lambda runs only for a
        // present object.
        val goalScorer = reader.readObject<GoalScorer>(fields[4]) { reader ->
          GoalScorer.map(reader)
        }
        val assist = reader.readObject<Assist>(fields[5]) { reader ->
          Assist.map(reader)
        }
        return AsStatScoreChange(__typename, period, matchTime, team, goalScorer, assist)
      }
    }

    /**
     * Writes the fields in the same order map reads them, so map can read back what this writes.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          writer.writeInt(fields[1], period)
          writer.writeInt(fields[2], matchTime)
          writer.writeString(fields[3], team)
          // A null goalScorer passes a null marshaller, so the key is written with a null value.
          writer.writeObject(fields[4], goalScorer?.marshaller())
          writer.writeObject(fields[5], assist?.marshaller())
        }
      }
    }
  }

  data class GoalScorer(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): GoalScorer {
        val __typename = reader.readString(fields[0])!!
        // Fragments reads from this same reader, so the player fragment's fields come from the
        // goalScorer object itself, not from a nested object.
        val fragments = Fragments.map(reader)
        return GoalScorer(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          // The fragment's fields go into the same writer beside __typename, mirroring the flat
          // read in map.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // A null fragment result throws here, so every object reaching this point must yield a
          // StatPlayerFragment.
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(fields[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }
    }
  }

  data class Assist(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Assist {
        val __typename = reader.readString(fields[0])!!
        // As in GoalScorer, the assist object and its player fragment share one object in the
        // response.
        val fragments = Fragments.map(reader)
        return Assist(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(fields[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }
    }
  }

  data class Player1(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Player1 {
        val __typename = reader.readString(fields[0])!!
        // As in GoalScorer, the player object and its fragment share one object in the response.
        val fragments = Fragments.map(reader)
        return Player1(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(fields[0], __typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      companion object {
        val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(fields[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }

      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }
    }
  }
}
