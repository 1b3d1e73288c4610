/*
 * Converts a GraphQL response for one side of a match into nested immutable data classes and
 * writes them back out. Each class has a `fromResponse` that reads fields through a
 * `ResponseReader` in the order of its private `RESPONSE_FIELDS` array, and a `marshaller` that
 * writes the same fields with the same descriptors. `Team` holds the scalar fields and two nested
 * objects, `Logo` and `Kit`. Both nested objects hand their content to `LogoFragment` through
 * their own `Fragments` wrapper. Only `team` may be null; every other field is forced non-null
 * while reading.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import etalon.sports.ru.type.CustomScalarType

data class SideFragment(
    val __typename: String,
    val team: Team?
) {
    /**
     * Writes fields in the same order as the descriptors. When `team` is null, `writeObject`
     * receives a null marshaller instead of a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], team?.marshaller())
    }

    data class Team(
        val __typename: String,
        val id: String,
        val name: String,
        val logo: Logo,
        val kit: Kit
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because `writeCustom` only accepts a `CustomTypeField`. It
            // succeeds as long as index 1 remains the `forCustomType` entry for `id`.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeObject(RESPONSE_FIELDS[3], logo.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], kit.marshaller())
        }

        companion object {
            /**
             * The indexes used by `fromResponse` and `marshaller` depend on this order. For
             * example, `RESPONSE_FIELDS[3]` must stay `logo`, so reordering the entries breaks
             * both methods.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("logo", "logo", null, false, null),
                ResponseField.forObject("kit", "kit", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): Team {
                // Each field here is declared with optional false, so `!!` throws a
                // `NullPointerException` if the response lacks it, and no partial `Team` is built.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                // `readObject` calls the lambda with a reader scoped to the nested `logo` object,
                // and `Logo.fromResponse` parses it from there.
                val logo = reader.readObject<Logo>(RESPONSE_FIELDS[3]) { reader ->
                    Logo.fromResponse(reader)
                }!!
                val kit = reader.readObject<Kit>(RESPONSE_FIELDS[4]) { reader ->
                    Kit.fromResponse(reader)
                }!!
                return Team(
                    __typename = __typename,
                    id = id,
                    name = name,
                    logo = logo,
                    kit = kit
                )
            }
        }
    }

    data class Logo(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into the same writer rather than a nested object, so the
            // `LogoFragment` fields appear beside `__typename` at the logo level.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val logoFragment: LogoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(logoFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    // `LogoFragment.parse` gets a reader for the fragment's fields through the
                    // `__typename` fragment descriptor. The result is forced non-null, so a
                    // missing fragment aborts parsing.
                    val logoFragment = reader.readFragment<LogoFragment>(RESPONSE_FIELDS[0]) { reader ->
                        LogoFragment.parse(reader)
                    }!!
                    return Fragments(
                        logoFragment = logoFragment
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): Logo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // `Fragments` reads from the same reader after `__typename` because the fragment
                // fields sit inline in the logo object, not under a separate key.
                val fragments = Fragments.fromResponse(reader)
                return Logo(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    /**
     * Mirrors `Logo` field for field, and its fragment content is also parsed and written as a
     * `LogoFragment`.
     */
    data class Kit(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // As in `Logo`, the fragment's fields are written inline into the kit object's writer.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val logoFragment: LogoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(logoFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun fromResponse(reader: ResponseReader): Fragments {
                    // A `Kit` cannot be built without its `LogoFragment`, because `!!` throws if
                    // the read returns null.
                    val logoFragment = reader.readFragment<LogoFragment>(RESPONSE_FIELDS[0]) { reader ->
                        LogoFragment.parse(reader)
                    }!!
                    return Fragments(
                        logoFragment = logoFragment
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun fromResponse(reader: ResponseReader): Kit {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // `Fragments.fromResponse` parses the fragment from the same kit-level reader that
                // just read `__typename`.
                val fragments = Fragments.fromResponse(reader)
                return Kit(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    companion object {
        /**
         * `team` is declared optional (true), which matches the nullable `team` property and the
         * missing `!!` in `fromResponse`.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("team", "team", null, true, null)
        )

        /**
         * This GraphQL selection text must stay in line with the classes above. Adding a field
         * here without adding a descriptor and a property leaves that field unread.
         */
        private const val FRAGMENT_DEFINITION: String = "fragment SideFragment on statTeamMatch {\n" +
                "  __typename\n" +
                "  team {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "    logo {\n" +
                "      __typename\n" +
                "      ... LogoFragment\n" +
                "    }\n" +
                "    kit {\n" +
                "      __typename\n" +
                "      ... LogoFragment\n" +
                "    }\n" +
                "  }\n" +
                "}"

        fun fromResponse(reader: ResponseReader): SideFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // There is no `!!` here, so a null or absent `team` gives a `SideFragment` with `team
            // = null` instead of failing.
            val team = reader.readObject<Team>(RESPONSE_FIELDS[1]) { reader ->
                Team.fromResponse(reader)
            }
            return SideFragment(
                __typename = __typename,
                team = team
            )
        }
    }
}
