/*
 * Converts a GraphQL fragment on statSeason between Apollo response readers and writers and Kotlin
 * data classes. The outer class and each nested class keep a private RESPONSE_FIELDS array in
 * their companion object. Each map reads those fields in array order, and each marshaller writes
 * them in the same order. Nested objects are handed to the nested class's own map or marshaller.
 * QUERY_DOCUMENT holds the fragment text, whose selections match these arrays field for field.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import etalon.sports.ru.type.CustomScalarType

data class StatSeasonFragment(
        public val __typename: String,
        public val id: String,
        public val name: String,
        public val tournament: Tournament,
        public val teamStanding: TeamStanding
) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@StatSeasonFragment.__typename)
        // The cast only holds because index 1 was built with forCustomType, so id goes through the
        // ID custom scalar rather than being written as a plain string.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@StatSeasonFragment.id)
        writer.writeString(RESPONSE_FIELDS[2], this@StatSeasonFragment.name)
        // Nested objects are written by their own marshaller against their own RESPONSE_FIELDS, so
        // indexes here never refer to Tournament's fields.
        writer.writeObject(RESPONSE_FIELDS[3], this@StatSeasonFragment.tournament.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], this@StatSeasonFragment.teamStanding.marshaller())
    }

    public data class Tournament(
            public val __typename: String,
            public val id: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Tournament.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Tournament.id)
        }

        public companion object {
            /**
             * Index 0 is __typename and index 1 is id. Both map and marshaller index this array
             * directly, so reordering entries would swap which value each field reads or writes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null)
            )

            public fun map(reader: ResponseReader): Tournament = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The non-null assertion throws a NullPointerException if the response has no id
                // for the tournament.
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                Tournament(__typename, id)
            }
        }
    }

    public data class Total(
            public val __typename: String,
            public val groupName: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Total.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Total.groupName)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("groupName", "groupName", null, false, null)
            )

            public fun map(reader: ResponseReader): Total = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val groupName = readString(RESPONSE_FIELDS[1])!!
                Total(__typename, groupName)
            }
        }
    }

    public data class TeamStanding(
            public val __typename: String,
            public val total: List<Total?>
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@TeamStanding.__typename)
            writer.writeList(RESPONSE_FIELDS[1], this@TeamStanding.total, TeamStanding.TOTAL_LIST_WRITER)
        }

        public companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("total", "total", null, false, null)
            )

            public fun map(reader: ResponseReader): TeamStanding = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each list item is read as an object and built by Total.map. Only the list as a
                // whole is asserted non-null, so null items pass through into total.
                val total = readList<Total>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Total> { reader ->
                        Total.map(reader)
                    }
                }!!
                TeamStanding(__typename, total)
            }

            /**
             * A null element gives value?.marshaller() as null, so writeObject receives null for
             * that slot. This keeps the written list the same length as total.
             */
            private val TOTAL_LIST_WRITER: Function2<List<Total?>?, ListItemWriter, Unit> = {
                    list, listItemWriter ->
                list?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }
    }

    public companion object {
        /**
         * Indexes 0 to 4 are shared by map and marshaller below. Entries 1, 3 and 4 are read
         * through custom-type and object readers, so each position must keep its kind.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("tournament", "tournament", null, false, null),
                ResponseField.forObject("teamStanding", "teamStanding",
                        mapOf("idTeams" to listOf(mapOf("kind" to "Variable", "variableName" to "teamId"))),
                        false, null)
        )

        /**
         * Fields are read in declaration order. Every value is asserted non-null, so one missing
         * field aborts the whole mapping with a NullPointerException.
         */
        public fun map(reader: ResponseReader): StatSeasonFragment = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val name = readString(RESPONSE_FIELDS[2])!!
            val tournament = readObject<Tournament>(RESPONSE_FIELDS[3]) { reader ->
                StatSeasonFragment.Tournament.map(reader)
            }!!
            val teamStanding = readObject<TeamStanding>(RESPONSE_FIELDS[4]) { reader ->
                StatSeasonFragment.TeamStanding.map(reader)
            }!!
            StatSeasonFragment(__typename, id, name, tournament, teamStanding)
        }

        /**
         * trimMargin removes everything up to each leading bar. ${'$'} emits a literal dollar
         * sign, so $teamId reaches the server as a GraphQL variable instead of being treated as a
         * Kotlin string template.
         */
        public val QUERY_DOCUMENT: String = """
        |fragment StatSeasonFragment on statSeason {
        |  __typename
        |  id
        |  name
        |  tournament {
        |    __typename
        |    id
        |  }
        |  teamStanding(idTeams: [${'$'}teamId]) {
        |    __typename
        |    total {
        |      __typename
        |      groupName
        |    }
        |  }
        |}
        """.trimMargin()
    }
}
