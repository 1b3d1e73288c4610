/*
 * Holds one set of home, draw and away odds from a GraphQL response and can write it back out. The
 * companion's map builds an instance from a ResponseReader. The marshaller writes the same four
 * values through the same shared FIELDS array. Both sides rely on indexes 0 to 3 of FIELDS
 * standing for __typename, h, x and a, in that order.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class BettingMatchOdsHXAFragment(
        val __typename: String,
        val homeWin: Double,
        val draw: Double,
        val awayWin: Double
) {
    val marshaller: ResponseFieldMarshaller
        get() {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The response keys are h, x and a, so homeWin, draw and awayWin are tied to them
                // only by their position in FIELDS, not by name.
                writer.writeDouble(FIELDS[1], homeWin)
                writer.writeDouble(FIELDS[2], draw)
                writer.writeDouble(FIELDS[3], awayWin)
            }
        }

    // String form uses the fragment's GraphQL name and field names.
    override fun toString(): String {
        return "BettingMatchOdsHXAFramgent(__typename=$__typename, h=$homeWin, x=$draw, a=$awayWin)"
    }

    companion object {
        private const val QUERY_DOCUMENT =
                """fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {
  __typename
  h
  x
  a
}"""

        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("h", "h", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("a", "a", null, false, null)
        )

        /**
         * All four fields are declared non-null, and the !! on each read throws a
         * NullPointerException if the response lacks any of them.
         */
        fun map(reader: ResponseReader): BettingMatchOdsHXAFragment {
            return BettingMatchOdsHXAFragment(
                    __typename = reader.readString(FIELDS[0])!!,
                    homeWin = reader.readDouble(FIELDS[1])!!,
                    draw = reader.readDouble(FIELDS[2])!!,
                    awayWin = reader.readDouble(FIELDS[3])!!
            )
        }
    }
}
