/*
 * Converts a GraphQL fragment on statTournament into Kotlin data classes and writes it back out.
 * Each class keeps a private FIELDS array, and its parse and marshaller use the same indexes, so a
 * given index in both refers to the same response field. Parsing goes top-down: the outer parse
 * reads name and an optional country, Country.parse reads a required picture, and Picture.parse
 * reads main. Marshalling walks the same tree through nested writeObject calls.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * country is the only nullable property, and its FIELDS entry is the only one flagged optional
 * (true).
 */
data class TournamentSeasonMatchFragment(val __typename: String, val name: String, val country: Country?) {
    fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], name)
        // When country is null, null is passed to writeObject instead of a nested marshaller.
        writer.writeObject(FIELDS[2], country?.marshaller())
    }

    override fun toString(): String =
            "TournamentSeasonMatchFramgnet(__typename=" + __typename + ", name=" + name + ", country=" + country + ")"

    data class Picture(val __typename: String, val main: String) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], main)
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("main", "main", null, false, null)
            )

            fun parse(reader: ResponseReader): Picture {
                val __typename = reader.readString(FIELDS[0])!!
                val main = reader.readString(FIELDS[1])!!
                return Picture(__typename, main)
            }
        }
    }

    data class Country(val __typename: String, val picture: Picture) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], picture.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("picture", "picture", mapOf(
                            Pair("productType", "TRIBUNA"),
                            Pair("format", "PNG")
                    ), false, null)
            )

            fun parse(reader: ResponseReader): Country {
                val __typename = reader.readString(FIELDS[0])!!
                // The !! throws NullPointerException if the response has no picture, because
                // Country requires one.
                val picture = reader.readObject<Picture>(FIELDS[1]) { reader -> Picture.parse(reader) }!!
                return Country(__typename, picture)
            }
        }
    }

    companion object {
        /**
         * The selection in this text must match the FIELDS arrays, since each parse reads exactly
         * those fields.
         */
        val QUERY_DOCUMENT = "fragment TournamentSeasonMatchFramgnet on statTournament {\n" +
                "  __typename\n" +
                "  name\n" +
                "  country {\n" +
                "    __typename\n" +
                "    picture(productType: TRIBUNA, format: PNG) {\n" +
                "      __typename\n" +
                "      main\n" +
                "    }\n" +
                "  }\n" +
                "}"

        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("country", "country", null, true, null)
        )

        fun parse(reader: ResponseReader): TournamentSeasonMatchFragment {
            // The !! makes a missing __typename or name throw NullPointerException.
            val __typename = reader.readString(FIELDS[0])!!
            val name = reader.readString(FIELDS[1])!!
            // There is no !! here, so a missing country becomes null instead of throwing.
            val country = reader.readObject<Country>(FIELDS[2]) { reader -> Country.parse(reader) }
            return TournamentSeasonMatchFragment(__typename, name, country)
        }
    }
}
