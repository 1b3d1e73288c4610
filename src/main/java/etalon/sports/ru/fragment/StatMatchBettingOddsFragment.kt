/*
 * Reads and writes a match's id together with its optional list of betting odds from a GraphQL
 * response. Reading starts at the outer map, which walks the list through readList and builds each
 * BettingOdd. Each BettingOdd then reads its nested Fragments, which hold the
 * BettingMatchOddsEntryFragment spread. Writing goes the other way, through the chained marshaller
 * properties at each level. Each level keeps its own private FIELDS array, and both reads and
 * writes pick fields from it by position.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class StatMatchBettingOddsFragment(
        val __typename: String,
        val id: String,
        val bettingOdds: List<BettingOdd>?
) {
    val marshaller: ResponseFieldMarshaller
        get() {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // The id field is declared with forCustomType as an ID scalar, so it is cast to
                // CustomTypeField here because writeCustom takes that type.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
                // A null bettingOdds is still passed to writeList, and the list?. guard means no
                // items are written in that case.
                writer.writeList(FIELDS[2], bettingOdds) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it.marshaller)
                    }
                }
            }
        }

    data class BettingOdd(
            val __typename: String,
            val fragments: Fragments
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return ResponseFieldMarshaller { writer ->
                    writer.writeString(FIELDS[0], __typename)
                    // The fragment data goes into the same writer as the odd's own __typename, not
                    // into a nested object, just as map reads both from one reader.
                    fragments.marshaller.marshal(writer)
                }
            }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): BettingOdd {
                return BettingOdd(
                        __typename = reader.readString(FIELDS[0])!!,
                        fragments = Fragments.map(reader)
                )
            }
        }

        /**
         * Fragment spreads selected on a betting odd.
         */
        data class Fragments(
                val bettingMatchOddsEntryFragment: BettingMatchOddsEntryFragment
        ) {
            val marshaller: ResponseFieldMarshaller
                get() {
                    return ResponseFieldMarshaller { writer ->
                        writer.writeFragment(bettingMatchOddsEntryFragment.marshaller())
                    }
                }

            companion object {
                private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun map(reader: ResponseReader): Fragments {
                    return Fragments(
                            bettingMatchOddsEntryFragment = reader.readFragment(FIELDS[0]) {
                                BettingMatchOddsEntryFragment.fromResponse(it)
                            }!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * GraphQL definition of this fragment.
         */
        private const val QUERY_DOCUMENT =
                """fragment StatMatchBettingOddsFragment on statMatch {
  __typename
  id
  bettingOdds {
    __typename
    ...BettingMatchOddsEntryFragment
  }
}"""

        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
        )

        fun map(reader: ResponseReader): StatMatchBettingOddsFragment {
            return StatMatchBettingOddsFragment(
                    __typename = reader.readString(FIELDS[0])!!,
                    id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    bettingOdds = reader.readList(FIELDS[2]) { listItemReader ->
                        listItemReader.readObject {
                            BettingOdd.map(it)
                        }
                    }?.map { it!! }
            )
        }
    }
}
