package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class BettingLayoutIds {
  /**
   * Player entering in a substitution, parsed entirely through StatPlayerFragment.
   */
  data class PlayerIn(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      // Fragment fields go into this same writer, so they are written at this object's level
      // beside __typename rather than under a key of their own.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PlayerIn = reader.run {
        // __typename is declared non-optional, so a response without it fails here with a
        // NullPointerException.
        val __typename = readString(responseFields[0])!!
        // Fragments reads from this same reader, so the StatPlayerFragment fields come from the
        // object that holds __typename, not from a nested child.
        val fragments = Fragments(reader)
        PlayerIn(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(statPlayerFragment.marshaller())
      }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment is always required here; if readFragment yields null, the !! below throws
          // during parsing.
          val statPlayerFragment = readFragment<StatPlayerFragment>(responseFields[0]) { reader ->
            StatPlayerFragment(reader)
          }!!
          Fragments(
            statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  /**
   * Same shape and parsing as PlayerIn, kept as a separate type for the outgoing player.
   */
  data class PlayerOut(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PlayerOut = reader.run {
        val __typename = readString(responseFields[0])!!
        val fragments = Fragments(reader)
        PlayerOut(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(statPlayerFragment.marshaller())
      }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val statPlayerFragment = readFragment<StatPlayerFragment>(responseFields[0]) { reader ->
            StatPlayerFragment(reader)
          }!!
          Fragments(
            statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  /**
   * Substitution event; every field except __typename may be null.
   */
  data class AsStatSubstitution(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val playerIn: PlayerIn?,
    val playerOut: PlayerOut?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeInt(responseFields[1], matchTime)
      writer.writeString(responseFields[2], team)
      // A null player writes an explicit null, which the optional flag on this field allows.
      writer.writeObject(responseFields[3], playerIn?.marshaller())
      writer.writeObject(responseFields[4], playerOut?.marshaller())
    }

    companion object {
      /**
       * Both marshaller and invoke address these fields by index, so any reordering must be
       * mirrored in both places.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("playerIn", "playerIn", null, true, null),
        ResponseField.forObject("playerOut", "playerOut", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsStatSubstitution = reader.run {
        val __typename = readString(responseFields[0])!!
        val matchTime = readInt(responseFields[1])
        val team = readString(responseFields[2])
        val playerIn = readObject<PlayerIn>(responseFields[3]) { reader ->
          PlayerIn(reader)
        }
        val playerOut = readObject<PlayerOut>(responseFields[4]) { reader ->
          PlayerOut(reader)
        }
        AsStatSubstitution(
          __typename = __typename,
          matchTime = matchTime,
          team = team,
          playerIn = playerIn,
          playerOut = playerOut
        )
      }
    }
  }

  /**
   * Break event carrying the score at the moment of the break.
   */
  data class AsStatBreakStart(
    val __typename: String,
    val time: String,
    val period: Int?,
    val periodType: String?,
    val homeScore: Int,
    val awayScore: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(responseFields[0], __typename)
      writer.writeString(responseFields[1], time)
      writer.writeInt(responseFields[2], period)
      writer.writeString(responseFields[3], periodType)
      writer.writeInt(responseFields[4], homeScore)
      writer.writeInt(responseFields[5], awayScore)
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("time", "time", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forString("periodType", "periodType", null, true, null),
        ResponseField.forInt("homeScore", "homeScore", null, false, null),
        ResponseField.forInt("awayScore", "awayScore", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsStatBreakStart = reader.run {
        val __typename = readString(responseFields[0])!!
        // time, homeScore and awayScore are declared non-optional and throw if absent, while
        // period and periodType may stay null.
        val time = readString(responseFields[1])!!
        val period = readInt(responseFields[2])
        val periodType = readString(responseFields[3])
        val homeScore = readInt(responseFields[4])!!
        val awayScore = readInt(responseFields[5])!!
        AsStatBreakStart(
          __typename = __typename,
          time = time,
          period = period,
          periodType = periodType,
          homeScore = homeScore,
          awayScore = awayScore
        )
      }
    }
  }
}
