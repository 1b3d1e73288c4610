/*
 * Converts one standing-table row between an Apollo GraphQL response and a typed Kotlin value, and
 * writes it back out. Each companion's FIELDS array fixes the order of the response fields. Each
 * invoke reads by array index and each marshaller writes by the same index, so both must stay
 * aligned with the array. The team object is handled by the nested Team class, whose fragment data
 * comes from the same reader through Fragments. QUERY_DOCUMENT holds the GraphQL fragment text
 * that these fields mirror.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamStandingLine(
  val __typename: String,
  val rank: Int,
  val played: Int,
  val win: Int,
  val draw: Int,
  val loss: Int,
  val goalsFor: Int,
  val goalsAgainst: Int,
  val points: Int,
  val current_outcome: String,
  val team: StatTeamStandingLine.Team
) {
  /**
   * Writes fields in FIELDS order. The team goes out as a nested object through its own
   * marshaller, so its fields land inside the team entry rather than at this level.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(FIELDS[0], __typename)
    writer.writeInt(FIELDS[1], rank)
    writer.writeInt(FIELDS[2], played)
    writer.writeInt(FIELDS[3], win)
    writer.writeInt(FIELDS[4], draw)
    writer.writeInt(FIELDS[5], loss)
    writer.writeInt(FIELDS[6], goalsFor)
    writer.writeInt(FIELDS[7], goalsAgainst)
    writer.writeInt(FIELDS[8], points)
    writer.writeString(FIELDS[9], current_outcome)
    writer.writeObject(FIELDS[10], team.marshaller())
  }

  companion object {
    /**
     * Every field is declared non-optional (the fourth argument is false). Positions matter:
     * invoke and marshaller both use them, so FIELDS[10] is always team.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,
          null),
      ResponseField.forInt("rank", "rank", null, false, null),
      ResponseField.forInt("played", "played", null, false, null),
      ResponseField.forInt("win", "win", null, false, null),
      ResponseField.forInt("draw", "draw", null, false, null),
      ResponseField.forInt("loss", "loss", null, false, null),
      ResponseField.forInt("goalsFor", "goalsFor", null, false, null),
      ResponseField.forInt("goalsAgainst", "goalsAgainst", null, false,
          null),
      ResponseField.forInt("points", "points", null, false, null),
      ResponseField.forString("current_outcome", "current_outcome", null,
          false, null),
      ResponseField.forObject("team", "team", null, false, null)
    )

    /**
     * trimMargin removes everything up to and including the leading '|' on each line, leaving
     * plain GraphQL text.
     */
    val QUERY_DOCUMENT: String = """
        |fragment StatTeamStandingLine on statTeamStandingLine {
        |  __typename
        |  rank
        |  played
        |  win
        |  draw
        |  loss
        |  goalsFor
        |  goalsAgainst
        |  points
        |  current_outcome
        |  team {
        |    __typename
        |    ...StatTeamStandingFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Each read ends in !!, so a null for any field throws NullPointerException and no partial row
     * is built.
     */
    fun invoke(reader: ResponseReader): StatTeamStandingLine {
      val __typename = reader.readString(FIELDS[0])!!
      val rank = reader.readInt(FIELDS[1])!!
      val played = reader.readInt(FIELDS[2])!!
      val win = reader.readInt(FIELDS[3])!!
      val draw = reader.readInt(FIELDS[4])!!
      val loss = reader.readInt(FIELDS[5])!!
      val goalsFor = reader.readInt(FIELDS[6])!!
      val goalsAgainst = reader.readInt(FIELDS[7])!!
      val points = reader.readInt(FIELDS[8])!!
      val current_outcome = reader.readString(FIELDS[9])!!
      // The lambda gets a reader scoped to the team object, and Team.invoke parses from that
      // reader.
      val team = reader.readObject(FIELDS[10]) { reader ->
        Team.invoke(reader)
      }!!
      return StatTeamStandingLine(__typename, rank, played, win, draw, loss, goalsFor, goalsAgainst, points, current_outcome, team)
    }
  }

  data class Team(
    val __typename: String,
    val fragments: StatTeamStandingLine.Team.Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment marshaller write into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Fragment fields are written beside __typename, not as a nested object, which matches how
      // invoke reads them from one reader.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forString("__typename", "__typename", null, false,
            null)
      )

      fun invoke(reader: ResponseReader): StatTeamStandingLine.Team {
        val __typename = reader.readString(FIELDS[0])!!
        // The fragments are read from the same object as the team itself
        val fragments = Fragments.invoke(reader)
        return StatTeamStandingLine.Team(__typename, fragments)
      }
    }

    data class Fragments(
      val statTeamStandingFragment: StatTeamStandingFragment
    ) {
      /**
       * writeFragment hands the writer to StatTeamStandingFragment's marshaller, so that class
       * decides which fields are written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamStandingFragment.marshaller)
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on the __typename descriptor. A null result, for example when the
         * fragment does not apply, throws through !!.
         */
        fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            statTeamStandingFragment = reader.readFragment(FIELDS[0]) { reader ->
              StatTeamStandingFragment.invoke(reader)
            }!!
          )}
      }
    }
  }
}
