/*
 * Holds one position line of a lineup from a GraphQL response (type name, line name and an
 * optional list of items) and converts it to and from Apollo response readers and writers. The
 * companion `map` reads fields in `RESPONSE_FIELDS` order and builds each list element with
 * `Item.map`. `Item.map` reads the element's type name, then hands the same reader to
 * `Fragments.map` to pull out the embedded `LineupObjectFragment`. The `marshaller` methods walk
 * the same tree back out, with each level writing its own fields and passing nested objects to the
 * next level's marshaller.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class LineupPositionLineFragment(
    val __typename: String,
    val lineName: String,
    val items: List<Item>?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], lineName)
        // A null `items` reaches `writeList` as null, and a null element is written as a null
        // object.
        it.writeList(RESPONSE_FIELDS[2], items) { list: List<Item>?, listItemWriter: ResponseWriter.ListItemWriter ->
            list?.forEach { value: Item? ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
    }

    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields go into the same writer as the type name rather than into a
            // nested object, which matches how `Fragments.map` reads from the item's own reader.
            fragments.marshaller().marshal(it)
        }

        data class Fragments(
            val lineupObjectFragment: LineupObjectFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(lineupObjectFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments {
                    // The `!!` throws a NullPointerException if the reader yields no fragment.
                    val lineupObjectFragment = reader.readFragment(RESPONSE_FIELDS[0]) { LineupObjectFragment.invoke(it) }!!
                    return Fragments(lineupObjectFragment)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader): Item {
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.map(reader)
                return Item(
                    typename,
                    fragments
                )
            }
        }
    }

    companion object {
        /**
         * This is the selection the response shape matches: each item carries `__typename` plus
         * whatever `LineupObjectFragment` selects.
         */
        private const val FRAGMENT_DEFINITION = "fragment LineupPositionLineFragment on statPositionLine {\n" +
            "  __typename\n" +
            "  lineName\n" +
            "  items {\n" +
            "    __typename\n" +
            "    ...LineupObjectFragment\n" +
            "  }\n" +
            "}"

        /**
         * The indices used by `map` and `marshaller` depend on this order; `items` is the only
         * field declared optional.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("lineName", "lineName", null, false, null),
            ResponseField.forList("items", "items", null, true, null))

        fun map(reader: ResponseReader): LineupPositionLineFragment {
            // Both strings are required, so `!!` fails fast when either is missing.
            val typename = reader.readString(RESPONSE_FIELDS[0])!!
            val lineName = reader.readString(RESPONSE_FIELDS[1])!!
            val items = reader.readList(
                RESPONSE_FIELDS[2]
            ) { listItemReader ->
                listItemReader.readObject { reader ->
                    Item.map(reader)
                }
            }?.map { it!! }
            return LineupPositionLineFragment(
                typename,
                lineName,
                items
            )
        }
    }
}
