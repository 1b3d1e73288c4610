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
            // Writes in the same FIELDS order that map reads.
            return ResponseFieldMarshaller { writer ->
                writer.f(FIELDS[0], __typename)
                writer.h(FIELDS[1], homeWin)
                writer.h(FIELDS[2], draw)
                writer.h(FIELDS[3], awayWin)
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

        /**
         * Response keys h, x and a are stored as homeWin, draw and awayWin, in this index order.
         */
        private val FIELDS = arrayOf(
                ResponseField.g.i("__typename", "__typename", null, false, null),
                ResponseField.g.c("h", "h", null, false, null),
                ResponseField.g.c("x", "x", null, false, null),
                ResponseField.g.c("a", "a", null, false, null)
        )

        /**
         * All four values are required: a missing __typename, h, x or a throws
         * NullPointerException from !!.
         */
        fun map(reader: ResponseReader): BettingMatchOdsHXAFragment {
            return BettingMatchOdsHXAFragment(
                    __typename = reader.i(FIELDS[0])!!,
                    homeWin = reader.h(FIELDS[1])!!,
                    draw = reader.h(FIELDS[2])!!,
                    awayWin = reader.h(FIELDS[3])!!
            )
        }
    }
}
