package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Each nested class below describes one event shape and keeps its own FIELDS array, marshaller and
 * read(). Reads and writes always go in FIELDS order.
 */
class MatchEventFragment {
  data class StatInjuryReturn(
    public val __typename: String,
    public val matchTime: Int?,
    public val team: String?,
    public val player: PlayerRefC?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatInjuryReturn) return false
      val that = other
      if (__typename != that.__typename) return false
      if (matchTime != that.matchTime) return false
      if (team != that.team) return false
      if (player != that.player) return false
      return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with a null field adding 0.
     * Overflow simply wraps. This uses the same four fields as equals(), so equal objects hash
     * equally.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + (matchTime?.hashCode() ?: 0)
      result = result * 31
      result = result + (team?.hashCode() ?: 0)
      result = result * 31
      result = result + (player?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsStatInjuryReturn(__typename=$__typename, matchTime=$matchTime, team=$team," +
        " player=$player)"

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun a(writer: ResponseWriter) {
        writer.f(FIELDS[0], __typename)
        writer.a(FIELDS[1], matchTime)
        writer.f(FIELDS[2], team)
        // A null player passes null rather than a marshaller, mirroring the nullable read.
        writer.c(FIELDS[3], player?.marshaller())
      }
    }

    public companion object {
      /**
       * Index order is part of the contract: marshaller() and read() both address entries as
       * FIELDS[0..3]. Reordering, inserting or removing an entry shifts every later index in both
       * methods. The false in the fourth argument marks __typename, the only value read() forces
       * with !!.
       */
      private val FIELDS: Array<ResponseField> = run {
         val g = ResponseField.g
         arrayOf(
              g.i("__typename", "__typename", null, false, null),
              g.f("matchTime", "matchTime", null, true, null),
              g.i("team", "team", null, true, null),
              g.h("player", "player", null, true, null)
          )
      }

      public fun read(reader: ResponseReader): StatInjuryReturn {
        // A null __typename makes !! throw NullPointerException, so the whole event fails to parse
        // instead of yielding a partial object.
        val typename = reader.i(FIELDS[0])!!
        val matchTime = reader.c(FIELDS[1])
        val team = reader.i(FIELDS[2])
        // A null player is kept as null. The callback only builds a PlayerRefC when the reader
        // invokes it.
        val player = reader.j(FIELDS[3]) { reader ->
          PlayerRefC.read(reader)
        }
        return StatInjuryReturn(
            __typename = typename,
            matchTime = matchTime,
            team = team,
            player = player
        )
      }
    }
  }

  data class StatMatchEnded(
    public val __typename: String,
    public val time: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatMatchEnded) return false
      val that = other
      if (__typename != that.__typename) return false
      if (time != that.time) return false
      return true
    }

    /**
     * Worked example: if __typename hashes to 2 and time to 5, the result is 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + time.hashCode()
      return result
    }

    override fun toString(): String = "AsStatMatchEnded(__typename=$__typename, time=$time)"

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun a(writer: ResponseWriter) {
        writer.f(FIELDS[0], __typename)
        writer.f(FIELDS[1], time)
      }
    }

    public companion object {
      /**
       * Both entries pass false as the fourth argument, matching the two !! in read(). A missing
       * time is a parse failure, not a null.
       */
      private val FIELDS: Array<ResponseField> = run {
         val g = ResponseField.g
         arrayOf(
              g.i("__typename", "__typename", null, false, null),
              g.i("time", "time", null, false, null)
          )
      }

      public fun read(reader: ResponseReader): StatMatchEnded {
        val typename = reader.i(FIELDS[0])!!
        val time = reader.i(FIELDS[1])!!
        return StatMatchEnded(
            __typename = typename,
            time = time
        )
      }
    }
  }

  data class Player7(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player7) return false
      val that = other
      if (__typename != that.__typename) return false
      if (fragments != that.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Player7(__typename=$__typename, fragments=$fragments)"

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun a(writer: ResponseWriter) {
        writer.f(FIELDS[0], __typename)
        // The fragment writes into the same writer right after __typename, not under a nested
        // field. read() pulls it from the same reader in the same way.
        fragments.marshaller().a(writer)
      }
    }

    public companion object {
      /**
       * Only FIELDS[0] is indexed by marshaller() and read().
       */
      private val FIELDS: Array<ResponseField> = run {
         val g = ResponseField.g
         arrayOf(
              g.i("__typename", "__typename", null, false, null),
              g.i("__typename", "__typename", null, false, null)
          )
      }

      public fun read(reader: ResponseReader): Player7 {
        val typename = reader.i(FIELDS[0])!!
        // Fragments.read takes the same reader as the __typename read just above, so the fragment
        // comes from this object's own fields.
        val fragments = Fragments.read(reader)
        return Player7(
            __typename = typename,
            fragments = fragments
        )
      }
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        val that = other
        if (statPlayerFragment != that.statPlayerFragment) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash depends only on statPlayerFragment, the one field equals() compares.
        val result = statPlayerFragment.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun a(writer: ResponseWriter) {
          writer.g(statPlayerFragment.marshaller())
        }
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.g.e("__typename", "__typename", null)
        )

        public fun read(reader: ResponseReader): Fragments {
          val fragment = reader.d(FIELDS[0]) { reader ->
            StatPlayerFragment.READER.read(reader)
          }
          // statPlayerFragment is non-null, so a null result from the callback throws
          // NullPointerException here.
          val statPlayerFragment = fragment!!
          return Fragments(
              statPlayerFragment = statPlayerFragment
          )
        }
      }
    }
  }

  /**
   * Same field layout and FIELDS array as StatInjuryReturn, except that player is read through
   * Player7.read instead of PlayerRefC.read. Changes to one layout do not carry over to the other.
   */
  data class StatOffside(
    public val __typename: String,
    public val matchTime: Int?,
    public val team: String?,
    public val player: Player7?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatOffside) return false
      val that = other
      if (__typename != that.__typename) return false
      if (matchTime != that.matchTime) return false
      if (team != that.team) return false
      if (player != that.player) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + (matchTime?.hashCode() ?: 0)
      result = result * 31
      result = result + (team?.hashCode() ?: 0)
      result = result * 31
      result = result + (player?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsStatOffside(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun a(writer: ResponseWriter) {
        writer.f(FIELDS[0], __typename)
        writer.a(FIELDS[1], matchTime)
        writer.f(FIELDS[2], team)
        writer.c(FIELDS[3], player?.marshaller())
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = run {
         val g = ResponseField.g
         arrayOf(
              g.i("__typename", "__typename", null, false, null),
              g.f("matchTime", "matchTime", null, true, null),
              g.i("team", "team", null, true, null),
              g.h("player", "player", null, true, null)
          )
      }

      public fun read(reader: ResponseReader): StatOffside {
        val typename = reader.i(FIELDS[0])!!
        val matchTime = reader.c(FIELDS[1])
        val team = reader.i(FIELDS[2])
        val player = reader.j(FIELDS[3]) { reader ->
          Player7.read(reader)
        }
        return StatOffside(
            __typename = typename,
            matchTime = matchTime,
            team = team,
            player = player
        )
      }
    }
  }

  data class StatPeriodStart(
    public val __typename: String,
    public val period: Int?,
    public val periodType: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatPeriodStart) return false
      val that = other
      if (__typename != that.__typename) return false
      if (period != that.period) return false
      if (periodType != that.periodType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31
      result = result + (period?.hashCode() ?: 0)
      result = result * 31
      result = result + (periodType?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AsStatPeriodStart(__typename=$__typename, period=$period, periodType=$periodType)"

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun a(writer: ResponseWriter) {
        writer.f(FIELDS[0], __typename)
        writer.a(FIELDS[1], period)
        writer.f(FIELDS[2], periodType)
      }
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = run {
         val g = ResponseField.g
         arrayOf(
              g.i("__typename", "__typename", null, false, null),
              g.f("period", "period", null, true, null),
              g.i("periodType", "periodType", null, true, null)
          )
      }

      /**
       * period and periodType may both be null. Only __typename is required.
       */
      public fun read(reader: ResponseReader): StatPeriodStart {
        val typename = reader.i(FIELDS[0])!!
        val period = reader.c(FIELDS[1])
        val periodType = reader.i(FIELDS[2])
        return StatPeriodStart(
            __typename = typename,
            period = period,
            periodType = periodType
        )
      }
    }
  }
}
