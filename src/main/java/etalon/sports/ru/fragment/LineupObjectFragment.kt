/*
 * Reads one lineup entry, as selected by FRAGMENT_DEFINITION, from an Apollo response into nested
 * data classes, and writes it back. Reading starts at the outer companion invoke, which reads four
 * required scalars and an optional player object. The player's reader takes its __typename and
 * then passes the same reader to Fragments for the player-level fragment. Each marshaller writes
 * at the same RESPONSE_FIELDS indices its reader used, so those positions must stay in step.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class LineupObjectFragment(
  val __typename: String,
  val jersey_number: String,
  val lineupStarting: Boolean,
  val lineupOrder: Int,
  val player: Player?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], jersey_number)
    writer.writeBoolean(RESPONSE_FIELDS[2], lineupStarting)
    writer.writeInt(RESPONSE_FIELDS[3], lineupOrder)
    // A null player is written as a null object; otherwise the nested marshaller runs, which
    // matches the nullable player field at index 4.
    writer.writeObject(RESPONSE_FIELDS[4], player?.marshaller())
  }

  data class Player(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into this same writer, so they land inside the player object
      // rather than in a child object.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val statPlayerFullFragment: StatPlayerFullFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statPlayerFullFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Reads the fragment from the player object the reader is already on, and !! throws if
          // it comes back null.
          val statPlayerFullFragment = reader.readFragment<StatPlayerFullFragment>(RESPONSE_FIELDS[0]) { reader -> StatPlayerFullFragment(reader) }!!
          return Fragments(statPlayerFullFragment)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Player(__typename, fragments)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("jersey_number", "jersey_number", null, false, null),
      ResponseField.forBoolean("lineupStarting", "lineupStarting", null, false, null),
      ResponseField.forInt("lineupOrder", "lineupOrder", null, false, null),
      ResponseField.forObject("player", "player", null, true, null)
      )

    val FRAGMENT_DEFINITION: String = """
        |fragment LineupObjectFragment on statLineupLine {
        |  __typename
        |  jersey_number
        |  lineupStarting
        |  lineupOrder
        |  player {
        |    __typename
        |    ...StatPlayerFullFragment
        |  }
        |}""".trimMargin()

    /**
     * The first four fields use !!, so a null in any of them throws a NullPointerException rather
     * than building a partial object. Only player may be absent.
     */
    operator fun invoke(reader: ResponseReader): LineupObjectFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val jersey_number = reader.readString(RESPONSE_FIELDS[1])!!
      val lineupStarting = reader.readBoolean(RESPONSE_FIELDS[2])!!
      val lineupOrder = reader.readInt(RESPONSE_FIELDS[3])!!
      val player = reader.readObject<Player>(RESPONSE_FIELDS[4]) { reader -> Player(reader) }
      return LineupObjectFragment(__typename, jersey_number, lineupStarting, lineupOrder, player)
    }
  }
}
