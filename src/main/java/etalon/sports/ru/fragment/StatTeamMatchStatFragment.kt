/*
 * Converts a team's per-match statistics between an Apollo GraphQL response and a Kotlin data
 * class. The companion invoke reads the ten fields in RESPONSE_FIELDS order, and the marshaller
 * writes them back in the same order from the same array. A field's position must therefore match
 * across the reader, the writer and the constructor. Only __typename is required, and each
 * statistic stays null when the response sends null.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamMatchStatFragment(
  val __typename: String,
  val shotsOnTarget: Int?,
  val shotsOffTarget: Int?,
  val cornerKicks: Int?,
  val fouls: Int?,
  val yellowCards: Int?,
  val redCards: Int?,
  val offsides: Int?,
  val penaltiesMissed: Int?,
  val ballPossession: Int?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Nullable Ints go to writeInt unchanged, so a missing statistic is written as null, not as
    // zero.
    writer.writeInt(RESPONSE_FIELDS[1], shotsOnTarget)
    writer.writeInt(RESPONSE_FIELDS[2], shotsOffTarget)
    writer.writeInt(RESPONSE_FIELDS[3], cornerKicks)
    writer.writeInt(RESPONSE_FIELDS[4], fouls)
    writer.writeInt(RESPONSE_FIELDS[5], yellowCards)
    writer.writeInt(RESPONSE_FIELDS[6], redCards)
    writer.writeInt(RESPONSE_FIELDS[7], offsides)
    writer.writeInt(RESPONSE_FIELDS[8], penaltiesMissed)
    writer.writeInt(RESPONSE_FIELDS[9], ballPossession)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("shotsOnTarget", "shotsOnTarget", null, true, null),
      ResponseField.forInt("shotsOffTarget", "shotsOffTarget", null, true, null),
      ResponseField.forInt("cornerKicks", "cornerKicks", null, true, null),
      ResponseField.forInt("fouls", "fouls", null, true, null),
      ResponseField.forInt("yellowCards", "yellowCards", null, true, null),
      ResponseField.forInt("redCards", "redCards", null, true, null),
      ResponseField.forInt("offsides", "offsides", null, true, null),
      ResponseField.forInt("penaltiesMissed", "penaltiesMissed", null, true, null),
      ResponseField.forInt("ballPossession", "ballPossession", null, true, null)
      )

    /**
     * This is the query text for the fragment, and its field list matches RESPONSE_FIELDS.
     * trimMargin strips each line up to and including its leading |.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment StatTeamMatchStatFragment on statTeamMatchStat {
        |  __typename
        |  shotsOnTarget
        |  shotsOffTarget
        |  cornerKicks
        |  fouls
        |  yellowCards
        |  redCards
        |  offsides
        |  penaltiesMissed
        |  ballPossession
        |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): StatTeamMatchStatFragment {
      // Only __typename is declared non-null, so !! throws if it is absent. The statistics below
      // are read without !!.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val shotsOnTarget = reader.readInt(RESPONSE_FIELDS[1])
      val shotsOffTarget = reader.readInt(RESPONSE_FIELDS[2])
      val cornerKicks = reader.readInt(RESPONSE_FIELDS[3])
      val fouls = reader.readInt(RESPONSE_FIELDS[4])
      val yellowCards = reader.readInt(RESPONSE_FIELDS[5])
      val redCards = reader.readInt(RESPONSE_FIELDS[6])
      val offsides = reader.readInt(RESPONSE_FIELDS[7])
      val penaltiesMissed = reader.readInt(RESPONSE_FIELDS[8])
      val ballPossession = reader.readInt(RESPONSE_FIELDS[9])
      // These arguments are positional, so their order must follow the constructor parameters.
      // Swapping two Int? arguments would still compile.
      return StatTeamMatchStatFragment(__typename, shotsOnTarget, shotsOffTarget, cornerKicks, fouls,
          yellowCards, redCards, offsides, penaltiesMissed, ballPossession)
    }
  }
}
