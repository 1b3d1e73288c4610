/*
 * Maps one match-summary GraphQL object to immutable Kotlin values and back. The companion's read
 * builds a MatchFragments from an Apollo ResponseReader, and marshaller writes the same fields
 * through a ResponseWriter. Every nested type follows the same pattern: a companion invoke(reader)
 * that reads, and a marshaller() that writes, both keyed by ResponseField descriptors kept in the
 * outer companion. The FIELDS array is shared by position: read, marshaller and several nested
 * types index into it, so its order and the indexes used must stay in step. Fields declared
 * non-null are read with !!, so a response lacking one throws a NullPointerException while
 * parsing.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.type.CustomScalarType

/**
 * The match summary (fragment MatchSummaryMainMatch on statMatch, spread by MatchSummaryQuery):
 * header, venue, referees, head-to-head, last matches, timeline events, sides, round, the other
 * matches of the round and the odds. Timeline events share MatchEventFragment.Event.
 */
data class MatchFragments(
  val __typename: String,
  val id: String,
  val status: String,
  val currentMinute: String?,
  val venue: Venue?,
  val referees: List<Referee?>?,
  val season: Season,
  val totalStat: TotalStat?,
  val lastMatches: LastMatches?,
  val scheduledAtStamp: Int,
  val events: List<MatchEventFragment.Event?>?,
  val home: Side?,
  val away: Side?,
  val tournamentRound: TournamentRound?,
  val tourMatches: List<TourMatch?>?,
  val bettingOdds: List<BettingOdd>?
) {
  /**
   * Writes the fields in FIELDS order. Optional objects are passed as null when absent, and list
   * fields go through writeObjects, which marshals each non-null item.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    // FIELDS[1] is built by forCustomType, so this cast holds. writeCustom needs that subtype to
    // carry the scalar type CustomScalarType.ID.
    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(FIELDS[2], status)
    writer.writeString(FIELDS[3], currentMinute)
    writer.writeObject(FIELDS[4], venue?.marshaller())
    writer.writeObjects(FIELDS[5], referees) { it.marshaller() }
    // Season is non-null, so its marshaller is always written, unlike the optional objects around
    // it.
    writer.writeObject(FIELDS[6], season.marshaller())
    writer.writeObject(FIELDS[7], totalStat?.marshaller())
    writer.writeObject(FIELDS[8], lastMatches?.marshaller())
    writer.writeInt(FIELDS[9], scheduledAtStamp)
    writer.writeObjects(FIELDS[10], events) { it.marshaller() }
    writer.writeObject(FIELDS[11], home?.marshaller())
    writer.writeObject(FIELDS[12], away?.marshaller())
    writer.writeObject(FIELDS[13], tournamentRound?.marshaller())
    writer.writeObjects(FIELDS[14], tourMatches) { it.marshaller() }
    writer.writeObjects(FIELDS[15], bettingOdds) { it.marshaller() }
  }

  data class Venue(val __typename: String, val name: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeString(NAMED[1], name)
    }

    companion object {
      /**
       * __typename is required and read with !!, while name stays null when absent because
       * NAMED[1] is declared nullable.
       */
      operator fun invoke(reader: ResponseReader) = Venue(reader.readString(NAMED[0])!!, reader.readString(NAMED[1]))
    }
  }

  data class Referee(val __typename: String, val name: String?, val type: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeString(NAMED[1], name)
      writer.writeString(TYPE, type)
    }

    companion object {
      /**
       * Only Referee selects type, so its descriptor lives here rather than in the shared NAMED
       * array.
       */
      private val TYPE = ResponseField.forString("type", "type", null, true, null)

      operator fun invoke(reader: ResponseReader) =
        Referee(reader.readString(NAMED[0])!!, reader.readString(NAMED[1]), reader.readString(TYPE))
    }
  }

  /**
   * The match's season; the document selects the tournament's id and name only, so shortName
   * stays null.
   */
  data class Season(val __typename: String, val tournament: Tournament) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeObject(TOURNAMENT, tournament.marshaller())
    }

    data class Tournament(val __typename: String, val id: String, val name: String?, val shortName: String? = null) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(NAMED[0], __typename)
        // Reuses the top-level id descriptor, since the tournament's id is the same ID custom
        // scalar.
        writer.writeCustom(ID, id)
        writer.writeString(NAMED[1], name)
      }

      companion object {
        /**
         * Reads the id as a String through the ID custom scalar. A missing id or __typename
         * throws.
         */
        operator fun invoke(reader: ResponseReader) =
          Tournament(reader.readString(NAMED[0])!!, reader.readCustomType<String>(ID)!!, reader.readString(NAMED[1]))
      }
    }

    companion object {
      /**
       * Tournament is declared non-null, so a season without one fails here with a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader) =
        Season(reader.readString(NAMED[0])!!, reader.readObject(TOURNAMENT) { Tournament(it) }!!)
    }
  }

  /**
   * The head-to-head totals (totalStat: versus(last: 10000)).
   */
  data class TotalStat(val __typename: String, val stat: Stat?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeObject(STAT, stat?.marshaller())
    }

    data class Stat(val __typename: String, val matches: Int?, val win: Int?, val draw: Int?, val loss: Int?) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(NAMED[0], __typename)
        // zip pairs each COUNTS descriptor with the value at the same position, so both lists must
        // keep the order matches, win, draw, loss. For example, COUNTS[2] (draw) is written with
        // the draw value.
        COUNTS.zip(listOf(matches, win, draw, loss)).forEach { (field, value) -> writer.writeInt(field, value) }
      }

      companion object {
        /**
         * Four nullable Int descriptors whose response name equals their field name. invoke reads
         * them by index 0 to 3 in the constructor's order.
         */
        private val COUNTS = listOf("matches", "win", "draw", "loss")
          .map { ResponseField.forInt(it, it, null, true, null) }

        operator fun invoke(reader: ResponseReader) = Stat(
          reader.readString(NAMED[0])!!, reader.readInt(COUNTS[0]), reader.readInt(COUNTS[1]),
          reader.readInt(COUNTS[2]), reader.readInt(COUNTS[3])
        )
      }
    }

    companion object {
      private val STAT = ResponseField.forObject("stat", "stat", null, true, null)

      /**
       * Stat is optional: a missing object gives a TotalStat with stat null rather than an error.
       */
      operator fun invoke(reader: ResponseReader) = TotalStat(reader.readString(NAMED[0])!!, reader.readObject(STAT) { Stat(it) })
    }
  }

  /**
   * The last meetings of the two teams (lastMatches: versus).
   */
  data class LastMatches(val __typename: String, val matches: List<Match?>?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeObjects(MATCHES, matches) { it.marshaller() }
    }

    companion object {
      private val MATCHES = ResponseField.forList("matches", "matches", null, true, null)

      /**
       * Each list item is read as an object and may itself be null. A missing list gives null, not
       * an empty list.
       */
      operator fun invoke(reader: ResponseReader) = LastMatches(
        reader.readString(NAMED[0])!!,
        reader.readList(MATCHES) { item -> item.readObject { Match(it) } }
      )
    }
  }

  /**
   * One past meeting. It uses the same home, away and season descriptors as the top-level match,
   * but its season is a Season1, whose tournament carries only a name.
   */
  data class Match(val __typename: String, val home: Side?, val away: Side?, val season: Season1) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeObject(HOME, home?.marshaller())
      writer.writeObject(AWAY, away?.marshaller())
      writer.writeObject(SEASON, season.marshaller())
    }

    data class Season1(val __typename: String, val tournament: Tournament1) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(NAMED[0], __typename)
        writer.writeObject(TOURNAMENT, tournament.marshaller())
      }

      companion object {
        operator fun invoke(reader: ResponseReader) =
          Season1(reader.readString(NAMED[0])!!, reader.readObject(TOURNAMENT) { Tournament1(it) }!!)
      }
    }

    data class Tournament1(val __typename: String, val name: String) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(NAMED[0], __typename)
        writer.writeString(NAMED[1], name)
      }

      companion object {
        /**
         * Name is read with !! even though the shared NAMED[1] descriptor is nullable, so a
         * nameless tournament here throws.
         */
        operator fun invoke(reader: ResponseReader) = Tournament1(reader.readString(NAMED[0])!!, reader.readString(NAMED[1])!!)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader) = Match(
        reader.readString(NAMED[0])!!,
        reader.readObject(HOME) { Side(it) },
        reader.readObject(AWAY) { Side(it) },
        reader.readObject(SEASON) { Season1(it) }!!
      )
    }
  }

  /**
   * A side of a match, carrying StatTeamMatchSummaryFragment.
   */
  data class Side(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      // writeFragment writes the fragment's own fields into this same object instead of nesting
      // them under a key.
      writer.writeFragment(fragments.statTeamMatchSummaryFragment.marshaller())
    }

    data class Fragments(val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment)

    companion object {
      /**
       * SPREAD is a fragment descriptor on __typename, and readFragment passes the reader to
       * StatTeamMatchSummaryFragment.parse. A null result throws because of the !!.
       */
      operator fun invoke(reader: ResponseReader) = Side(
        reader.readString(NAMED[0])!!,
        Fragments(reader.readFragment(SPREAD) { StatTeamMatchSummaryFragment.parse(it) }!!)
      )
    }
  }

  data class TournamentRound(val __typename: String, val number: Int) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeInt(NUMBER, number)
    }

    companion object {
      private val NUMBER = ResponseField.forInt("number", "number", null, false, null)

      /**
       * Number is declared non-null, so a round without one throws here.
       */
      operator fun invoke(reader: ResponseReader) = TournamentRound(reader.readString(NAMED[0])!!, reader.readInt(NUMBER)!!)
    }
  }

  /**
   * Another match of the same round.
   */
  data class TourMatch(
    val __typename: String,
    val id: String,
    val status: String,
    val scheduledAtStamp: Int,
    val home: Side?,
    val away: Side?
  ) {
    /**
     * Reuses the top-level descriptors for __typename, status and scheduledAtStamp (indexes 0, 2
     * and 9), because another match of the round selects the same fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(ID, id)
      writer.writeString(FIELDS[2], status)
      writer.writeInt(FIELDS[9], scheduledAtStamp)
      writer.writeObject(HOME, home?.marshaller())
      writer.writeObject(AWAY, away?.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader) = TourMatch(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(ID)!!,
        reader.readString(FIELDS[2])!!,
        reader.readInt(FIELDS[9])!!,
        reader.readObject(HOME) { Side(it) },
        reader.readObject(AWAY) { Side(it) }
      )
    }
  }

  data class BettingOdd(val __typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(NAMED[0], __typename)
      writer.writeFragment(fragments.bettingOdd.marshaller())
    }

    data class Fragments(val bettingOdd: BettingMatchOddsEntryFragment)

    companion object {
      /**
       * Reads the betting entry through the same __typename spread as Side, handing the reader to
       * BettingMatchOddsEntryFragment.fromResponse.
       */
      operator fun invoke(reader: ResponseReader) = BettingOdd(
        reader.readString(NAMED[0])!!,
        Fragments(reader.readFragment(SPREAD) { BettingMatchOddsEntryFragment.fromResponse(it) }!!)
      )
    }
  }

  companion object {
    /**
     * Indexes read by number elsewhere are 0 __typename, 1 id, 2 status, 6 season, 9
     * scheduledAtStamp, 11 home and 12 away, so inserting an entry shifts them. Indexes 7 and 8
     * are two aliases of the same versus field, one with last: 10000 and one without. Index 10
     * passes the query variable events as radarType.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forString("currentMinute", "currentMinute", null, true, null),
      ResponseField.forObject("venue", "venue", null, true, null),
      ResponseField.forList("referees", "referees", null, true, null),
      ResponseField.forObject("season", "season", null, false, null),
      ResponseField.forObject("totalStat", "versus", mapOf("last" to 10000), true, null),
      ResponseField.forObject("lastMatches", "versus", null, true, null),
      ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      ResponseField.forList("events", "events",
        mapOf("radarType" to mapOf("kind" to "Variable", "variableName" to "events")), true, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forObject("tournamentRound", "tournamentRound", null, true, null),
      ResponseField.forList("tourMatches", "tourMatches", null, true, null),
      ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
    )

    /** __typename and name, shared by the small nested objects. */
    private val NAMED = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, true, null)
    )
    /**
     * Typed view of FIELDS[1], so readCustomType and writeCustom take it without a cast at each
     * use.
     */
    private val ID = FIELDS[1] as ResponseField.CustomTypeField
    /**
     * Shared by Season and Season1, and non-null in both.
     */
    private val TOURNAMENT = ResponseField.forObject("tournament", "tournament", null, false, null)
    /**
     * Named aliases of FIELDS entries, so nested types read them without an index.
     */
    private val SEASON = FIELDS[6]
    private val HOME = FIELDS[11]
    private val AWAY = FIELDS[12]
    /**
     * A fragment spread keyed on __typename. Side and BettingOdd read and write their fragments
     * through it.
     */
    private val SPREAD = ResponseField.forFragment("__typename", "__typename", null)

    /**
     * Wraps writeList for lists of objects. A null list is passed on as null, each null item is
     * written as a null object, and the others go through marshaller.
     */
    private fun <T> ResponseWriter.writeObjects(field: ResponseField, items: List<T?>?, marshaller: (T) -> ResponseFieldMarshaller) =
      writeList(field, items) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.let(marshaller)) } }

    /**
     * Entry point for parsing; it reads every FIELDS entry. Only bettingOdds forbids null items:
     * it!! turns List<BettingOdd?> into List<BettingOdd>, so one null odd throws.
     */
    fun read(reader: ResponseReader): MatchFragments = MatchFragments(
      __typename = reader.readString(FIELDS[0])!!,
      id = reader.readCustomType<String>(ID)!!,
      status = reader.readString(FIELDS[2])!!,
      currentMinute = reader.readString(FIELDS[3]),
      venue = reader.readObject(FIELDS[4]) { Venue(it) },
      referees = reader.readList(FIELDS[5]) { item -> item.readObject { Referee(it) } },
      season = reader.readObject(SEASON) { Season(it) }!!,
      totalStat = reader.readObject(FIELDS[7]) { TotalStat(it) },
      lastMatches = reader.readObject(FIELDS[8]) { LastMatches(it) },
      scheduledAtStamp = reader.readInt(FIELDS[9])!!,
      events = reader.readList(FIELDS[10]) { item -> item.readObject { MatchEventFragment.Event(it) } },
      home = reader.readObject(HOME) { Side(it) },
      away = reader.readObject(AWAY) { Side(it) },
      tournamentRound = reader.readObject(FIELDS[13]) { TournamentRound(it) },
      tourMatches = reader.readList(FIELDS[14]) { item -> item.readObject { TourMatch(it) } },
      bettingOdds = reader.readList(FIELDS[15]) { item -> item.readObject { BettingOdd(it) } }?.map { it!! }
    )
  }
}
