/*
 * Models one team's side of a match summary from a GraphQL response: score, penalty score, an
 * optional team object and an optional stat object. Parsing starts at the companion parse, which
 * reads the scalars and hands nested readers to Team.parse and Stat.parse, while marshaller
 * reverses this by chaining the nested marshallers. Team keeps nothing beyond its type name and
 * reads its fragment data from the same reader through Fragments. Each class reads and writes by
 * index into its own companion field array, so those arrays and the read and write orders must
 * stay in step.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamMatchSummaryFragment(
        val __typename: String,
        val score: Int,
        val penaltyScore: Int,
        val team: Team?,
        val stat: Stat?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeInt(fields[1], score)
            it.writeInt(fields[2], penaltyScore)
            // A null team yields a null marshaller, so the nullable team field is written as null
            // rather than skipped.
            it.writeObject(fields[3], team?.marshaller())
            it.writeObject(fields[4], stat?.marshaller())
        }
    }

    companion object {
        /**
         * Parse and marshaller share these indexes, and only team and stat are declared optional
         * (the true argument), matching the nullable properties.
         */
        private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("score", "score", null, false, null),
                ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null),
                ResponseField.forObject("team", "team", null, true, null),
                ResponseField.forObject("stat", "stat", null, true, null)
        )

        private val queryDocument: String = "fragment StatTeamMatchSummaryFragment on statTeamMatch {\n" +
                "  __typename\n" +
                "  score\n" +
                "  penaltyScore\n" +
                "  team {\n" +
                "    __typename\n" +
                "    ...StatTeamChildFragment\n" +
                "  }\n" +
                "  stat {\n" +
                "    __typename\n" +
                "    shotsOnTarget\n" +
                "    shotsOffTarget\n" +
                "    ballPossession\n" +
                "  }\n" +
                "}"

        fun parse(reader: ResponseReader): StatTeamMatchSummaryFragment {
            // Each required scalar is asserted non-null, so a response missing the type name,
            // score or penalty score makes parse throw a NullPointerException.
            val typename = reader.readString(fields[0])!!
            val score = reader.readInt(fields[1])!!
            val penaltyScore = reader.readInt(fields[2])!!
            // The lambda parses the nested team object, and team stays nullable because its field
            // is declared optional.
            val team = reader.readObject(fields[3]) {
                Team.parse(it)
            }
            val stat = reader.readObject(fields[4]) {
                Stat.parse(it)
            }
            return StatTeamMatchSummaryFragment(typename, score, penaltyScore, team, stat)
        }
    }

    data class Team(
            val __typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], __typename)
                // The fragment marshaller writes into the same writer, so the fragment's fields
                // land inside this team object next to the type name.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun parse(reader: ResponseReader): Team {
                val typename = reader.readString(fields[0])!!
                // Fragments.parse gets this same reader rather than a nested one, because fragment
                // fields are spread into the team object itself.
                val fragments = Fragments.parse(reader)
                return Team(typename, fragments)
            }
        }

        data class Fragments(
                val statTeamChildFragment: StatTeamChildFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(statTeamChildFragment.marshaller())
                }
            }

            companion object {
                private val fields: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun parse(reader: ResponseReader): Fragments {
                    // The non-null assertion makes team parsing throw if the reader returns no
                    // fragment value.
                    val statTeamChildFragment = reader.readFragment(fields[0]) {
                        StatTeamChildFragment.invoke(it)
                    }!!
                    return Fragments(statTeamChildFragment)
                }
            }
        }
    }

    data class Stat(
            val __typename: String,
            val shotsOnTarget: Int?,
            val shotsOffTarget: Int?,
            val ballPossession: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], __typename)
                // Missing statistics are written as null, matching the optional descriptors below.
                it.writeInt(fields[1], shotsOnTarget)
                it.writeInt(fields[2], shotsOffTarget)
                it.writeInt(fields[3], ballPossession)
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("shotsOnTarget", "shotsOnTarget", null, true, null),
                    ResponseField.forInt("shotsOffTarget", "shotsOffTarget", null, true, null),
                    ResponseField.forInt("ballPossession", "ballPossession", null, true, null)
            )

            fun parse(reader: ResponseReader): Stat {
                val typename = reader.readString(fields[0])!!
                // Unlike the type name, these reads are not asserted, so absent statistics stay
                // null.
                val shotsOnTarget = reader.readInt(fields[1])
                val shotsOffTarget = reader.readInt(fields[2])
                val ballPossession = reader.readInt(fields[3])
                return Stat(typename, shotsOnTarget, shotsOffTarget, ballPossession)
            }
        }
    }
}
