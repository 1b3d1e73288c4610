/*
 * Maps a team statistics record between an Apollo response and typed Kotlin objects, in both
 * directions. Each class reads its own fields in a companion invoke from a ResponseReader using
 * its private FIELDS array, and writes them back in marshaller() to a ResponseWriter in the same
 * index order. Reading goes from StatTeamFragment to HomeTournament and TeamSeason, then to Season
 * and Fragments, which hands off to StatSeasonFragment; writing walks the same tree. Required
 * fields are unwrapped with !!, so a missing one ends the read with a NullPointerException, while
 * optional objects and lists stay null.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.type.CustomScalarType

/**
 * Immutable value holding the fragment's fields; homeTournament and teamSeasons may be null, and
 * so may single entries of teamSeasons.
 */
class StatTeamFragment(
    val __typename: String,
    val id: String,
    val homeTournament: HomeTournament?,
    val teamSeasons: List<TeamSeason?>?
) {
    fun marshaller(): ResponseFieldMarshaller {
        // Returns a lambda, so nothing is written until the caller invokes marshal with a writer.
        return ResponseFieldMarshaller {
            writer: ResponseWriter ->
            writer.writeString(FIELDS[0], this@StatTeamFragment.__typename)
            // The cast holds because FIELDS[1] is built with forCustomType; id travels as the ID
            // custom scalar but is kept as a String.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@StatTeamFragment.id)
            writer.writeObject(FIELDS[2], this@StatTeamFragment.homeTournament?.marshaller())
            // When teamSeasons is null the item lambda writes nothing; a null entry inside the
            // list is passed on as a null object rather than skipped, so list positions are kept.
            writer.writeList(FIELDS[3], this@StatTeamFragment.teamSeasons) {
                list, listItemWriter ->
                list?.forEach({ value ->
                    listItemWriter.writeObject(value?.marshaller())
                })
            }
        }
    }

    /**
     * Structural equality over all four fields; teamSeasons is compared element by element through
     * List.equals, null entries included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatTeamFragment) return false
        if (this.__typename != other.__typename) return false
        if (this.id != other.id) return false
        if (this.homeTournament != other.homeTournament) return false
        if (this.teamSeasons != other.teamSeasons) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, with null counting as 0. Example: if the typename
        // hash is 1, the id hash is 2 and both nullable fields are null, the result is (31 * (31 *
        // 1 + 2) + 0) * 31 + 0 = 31713.
        return (((31 * (31 * this.__typename.hashCode() + this.id.hashCode()) + (this.homeTournament?.hashCode() ?: 0)) * 31 + (this.teamSeasons?.hashCode() ?: 0)))
    }

    override fun toString(): String {
        // Nested objects print through their own toString, so the whole tree appears in one
        // string.
        return "StatTeamFragment(__typename=" + this.__typename + ", id=" + this.id + ", homeTournament=" + this.homeTournament + ", teamSeasons=" + this.teamSeasons + ")"
    }

    /**
     * Identifies the home tournament only by typename and id; it carries no other data.
     */
    class HomeTournament(
        val __typename: String,
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer: ResponseWriter ->
                writer.writeString(FIELDS[0], this@HomeTournament.__typename)
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@HomeTournament.id)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HomeTournament) return false
            if (this.__typename != other.__typename) return false
            if (this.id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return (31 * this.__typename.hashCode() + this.id.hashCode())
        }

        override fun toString(): String {
            return "HomeTournament(__typename=" + this.__typename + ", id=" + this.id + ")"
        }

        companion object {
            private val FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
            )
            /**
             * Reads the two required fields in FIELDS order; if either is missing, !! throws a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): HomeTournament {
                return reader.run {
                    HomeTournament(
                        __typename = readString(FIELDS[0])!!,
                        id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                }
            }
        }
    }

    /**
     * Wraps one season: its own typename plus the fields brought in by the StatSeasonFragment
     * spread.
     */
    class Season(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer: ResponseWriter ->
                writer.writeString(FIELDS[0], this@Season.__typename)
                // Fragment fields go to the same writer right after __typename, so they land in
                // this season's object and not in a nested one.
                this@Season.fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Season) return false
            if (this.__typename != other.__typename) return false
            if (this.fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            return (31 * this.__typename.hashCode() + this.fragments.hashCode())
        }

        override fun toString(): String {
            return "Season(__typename=" + this.__typename + ", fragments=" + this.fragments + ")"
        }

        /**
         * Holds the season data parsed by StatSeasonFragment, which is required here.
         */
        class Fragments(
            val statSeasonFragment: StatSeasonFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    writer: ResponseWriter ->
                    writer.writeFragment(this@Fragments.statSeasonFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (this.statSeasonFragment != other.statSeasonFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return this.statSeasonFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statSeasonFragment=" + this.statSeasonFragment + ")"
            }

            companion object {
                private val FIELDS : Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * readFragment passes a reader to StatSeasonFragment.map, which builds the value;
                 * a null result fails on !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        Fragments(
                            statSeasonFragment = readFragment<StatSeasonFragment>(FIELDS[0]) { reader ->
                                StatSeasonFragment.map(reader)
                            }!!
                        )
                    }
                }
            }
        }

        companion object {
            private val FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Fragments(reader) reads from the same reader after __typename, so both parts come
             * from one response object.
             */
            operator fun invoke(reader: ResponseReader): Season {
                return reader.run {
                    Season(
                        __typename = readString(FIELDS[0])!!,
                        fragments = Fragments(reader)
                    )
                }
            }
        }
    }

    /**
     * One team season entry, with a required name and an optional list of seasons whose entries
     * may also be null.
     */
    class TeamSeason(
        val __typename: String,
        val name: String,
        val seasons: List<Season?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer: ResponseWriter ->
                writer.writeString(FIELDS[0], this@TeamSeason.__typename)
                writer.writeString(FIELDS[1], this@TeamSeason.name)
                // Writes seasons the same way the outer class writes teamSeasons, with null
                // entries kept as null objects.
                writer.writeList(FIELDS[2], this@TeamSeason.seasons) {
                    list, listItemWriter ->
                    list?.forEach({ value ->
                        listItemWriter.writeObject(value?.marshaller())
                    })
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TeamSeason) return false
            if (this.__typename != other.__typename) return false
            if (this.name != other.name) return false
            if (this.seasons != other.seasons) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based fold as the outer class, over three fields; a null seasons
            // list contributes 0.
            return ((31 * (31 * this.__typename.hashCode() + this.name.hashCode()) + (this.seasons?.hashCode() ?: 0)))
        }

        override fun toString(): String {
            return "TeamSeason(__typename=" + this.__typename + ", name=" + this.name + ", seasons=" + this.seasons + ")"
        }

        companion object {
            private val FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("seasons", "seasons", null, true, null)
            )
            /**
             * seasons is read as a list of objects, each built by Season's invoke; an absent list
             * stays null and does not fail.
             */
            operator fun invoke(reader: ResponseReader): TeamSeason {
                return reader.run {
                    TeamSeason(
                        __typename = readString(FIELDS[0])!!,
                        name = readString(FIELDS[1])!!,
                        seasons = readList<Season>(FIELDS[2]) { reader ->
                            reader.readObject<Season> {
                                reader -> Season(reader)
                            }
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Text of the GraphQL fragment. Its selection matches the FIELDS arrays of this class and
         * its nested classes, field for field.
         */
        private val QUERY_DOCUMENT: String = "fragment StatTeamFragment on statTeam {\n  __typename\n  id\n  homeTournament {\n    __typename\n    id\n  }\n  teamSeasons {\n    __typename\n    name\n    seasons {\n      __typename\n      ... StatSeasonFragment\n    }\n  }\n}"
        /**
         * The index order here is the order in which invoke reads and marshaller writes. The
         * boolean after the arguments marks a field as optional, so only homeTournament and
         * teamSeasons may be absent.
         */
        private val FIELDS : Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
            ResponseField.forObject("homeTournament", "homeTournament", null, true, null),
            ResponseField.forList("teamSeasons", "teamSeasons", null, true, null)
        )
        /**
         * Entry point for parsing: builds the whole tree from one reader, with each nested level
         * built by its own companion invoke.
         */
        operator fun invoke(reader: ResponseReader): StatTeamFragment {
            return reader.run {
                StatTeamFragment(
                    __typename = readString(FIELDS[0])!!,
                    id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    homeTournament = readObject<StatTeamFragment.HomeTournament>(FIELDS[2]) { reader ->
                        StatTeamFragment.HomeTournament(reader)
                    },
                    teamSeasons = readList<StatTeamFragment.TeamSeason>(FIELDS[3]) { reader ->
                        reader.readObject<StatTeamFragment.TeamSeason> {
                            // Each list item is read as an object and turned into a TeamSeason; a
                            // null item stays null in the list.
                            reader -> StatTeamFragment.TeamSeason(reader)
                        }
                    }
                )
            }
        }
    }
}
