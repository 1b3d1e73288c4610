/*
 * Maps one team's side of a match, meaning the team, its score and its penalty score, between
 * GraphQL response data and Kotlin values. fromResponse reads the top-level fields in FIELDS order
 * and hands the optional team object to Team.fromResponse. That method reads the team's __typename
 * and then lets Fragments read a StatTeamChildFragment from the same reader. Marshalling mirrors
 * this path: Team writes __typename and then the child fragment's fields into the same object.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class StatTeamMatchFragment(
    val __typename: String,
    val team: Team?,
    val score: Int,
    val penaltyScore: Int
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(StatTeamMatchFragment.FIELDS.get(0), this.__typename)
            // A null team is written as a null object; otherwise the nested Team marshaller runs.
            writer.writeObject(StatTeamMatchFragment.FIELDS.get(1), this.team?.marshaller())
            writer.writeInt(StatTeamMatchFragment.FIELDS.get(2), this.score)
            writer.writeInt(StatTeamMatchFragment.FIELDS.get(3), this.penaltyScore)
        }
    }

    data class Team(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(StatTeamMatchFragment.Team.FIELDS.get(0), this.__typename)
                // Uses the same writer, so the child fragment's fields land inside the team object
                // beside __typename rather than under a new key.
                this.fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the spread of StatTeamChildFragment inside team; reading and writing its fields is
         * left to StatTeamChildFragment.
         */
        data class Fragments(val statTeamChildFragment: StatTeamChildFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.statTeamChildFragment.marshaller())
                }
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromResponse(reader: ResponseReader): StatTeamMatchFragment.Team.Fragments {
                    // The result of readFragment is forced with !!, so a null result throws
                    // NullPointerException and no Team is built without its child fragment.
                    val statTeamChildFragment = reader.readFragment(StatTeamMatchFragment.Team.Fragments.FIELDS.get(0)) { reader: ResponseReader -> StatTeamChildFragment.invoke(reader) }!!
                    return StatTeamMatchFragment.Team.Fragments(statTeamChildFragment)
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): StatTeamMatchFragment.Team {
                // Only index 0 of FIELDS is read here; the type name and the fragment are both
                // read from the same reader, the name first.
                val __typename = reader.readString(StatTeamMatchFragment.Team.FIELDS.get(0))!!
                val fragments = StatTeamMatchFragment.Team.Fragments.fromResponse(reader)
                return StatTeamMatchFragment.Team(__typename, fragments)
            }
        }
    }

    companion object {
        private const val DOCUMENT: String = "fragment StatTeamMatchFragment on statTeamMatch {\n  __typename\n  team {\n    __typename\n    ...StatTeamChildFragment\n  }\n  score\n  penaltyScore\n}"
        /**
         * Indices are 0 __typename, 1 team (optional), 2 score and 3 penaltyScore, matching the
         * order used by marshaller and fromResponse.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("team", "team", null, true, null), ResponseField.forInt("score", "score", null, false, null), ResponseField.forInt("penaltyScore", "penaltyScore", null, false, null))

        public fun fromResponse(reader: ResponseReader): StatTeamMatchFragment {
            val __typename = reader.readString(StatTeamMatchFragment.FIELDS.get(0))!!
            // No !! here: a null team in the response gives team = null, while score and
            // penaltyScore below must still be present or !! throws.
            val team = reader.readObject(StatTeamMatchFragment.FIELDS.get(1)) { reader: ResponseReader -> StatTeamMatchFragment.Team.fromResponse(reader) }
            val score = reader.readInt(StatTeamMatchFragment.FIELDS.get(2))!!
            val penaltyScore = reader.readInt(StatTeamMatchFragment.FIELDS.get(3))!!
            return StatTeamMatchFragment(__typename, team, score, penaltyScore)
        }
    }
}
