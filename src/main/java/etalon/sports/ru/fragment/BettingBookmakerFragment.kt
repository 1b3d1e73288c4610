/*
 * Converts one GraphQL fragment result between Apollo's response reader and writer and three
 * nested immutable data classes. Each class keeps a private fields array, and both its map
 * function and its marshaller use the same index for each field. Reading runs top-down: the outer
 * map reads __typename, id and matchWidget, MatchWidget.map reads its own values, and Logo.map
 * reads the logo. Writing follows the same path through the marshaller getters. Every field is
 * non-nullable, and each read ends in !!, so a null value stops mapping with an exception.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import etalon.sports.ru.type.CustomScalarType

data class BettingBookmakerFragment(
    val __typename: String,
    val id: String,
    val matchWidget: MatchWidget
) {
    /**
     * Each access builds a new marshaller. It writes the fields in array order, and for
     * matchWidget it passes the nested object's marshaller rather than the object itself.
     */
    val marshaller: ResponseFieldMarshaller
        get() { return object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(fields[0], __typename)
                // The cast holds only because fields[1] is built with forCustomType; if that entry
                // became forString, this line and the read in map would throw ClassCastException.
                writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                writer.writeObject(fields[2], matchWidget.marshaller)
            }
        }}

    /**
     * url, width and height are typed Any, so they hold whatever readCustomType returns for the
     * URL and NONNEGATIVEINT scalars; the marshaller writes them back unchanged.
     */
    data class Logo(
        val __typename: String,
        val url: Any,
        val width: Any,
        val height: Any
    ) {
        val marshaller: ResponseFieldMarshaller
            get() { return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, url)
                    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, width)
                    writer.writeCustom(fields[3] as ResponseField.CustomTypeField, height)
                }
            }}

        companion object {
            /**
             * These positions are the indices used in both marshal and map below, so reordering
             * this array means changing both places together.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("url", "url", null, false, CustomScalarType.URL, null),
                ResponseField.forCustomType("width", "width", null, false, CustomScalarType.NONNEGATIVEINT, null),
                ResponseField.forCustomType("height", "height", null, false, CustomScalarType.NONNEGATIVEINT, null)
            )

            /**
             * If any read returns null, for example a response whose logo lacks height, the !!
             * throws NullPointerException and no Logo is built.
             */
            fun map(reader: ResponseReader): Logo {
                return Logo(
                    __typename = reader.readString(fields[0])!!,
                    url = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)!!,
                    width = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!,
                    height = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    data class MatchWidget(
        val __typename: String,
        val logo: Logo,
        val url: Any,
        val bonusButton: String,
        val bonusButtonText: String,
        val bonusNoOddsText: String,
        val primaryColor: Any,
        val secondaryColor: Any
    ) {
        val marshaller: ResponseFieldMarshaller
            get() { return object: ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // The nested object is written through Logo's own marshaller, which writes the
                    // four logo fields in its own order.
                    writer.writeObject(fields[1], logo.marshaller)
                    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, url)
                    writer.writeString(fields[3], bonusButton)
                    writer.writeString(fields[4], bonusButtonText)
                    writer.writeString(fields[5], bonusNoOddsText)
                    writer.writeCustom(fields[6] as ResponseField.CustomTypeField, primaryColor)
                    writer.writeCustom(fields[7] as ResponseField.CustomTypeField, secondaryColor)
                }
            }}

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("logo", "logo", null, false, null),
                ResponseField.forCustomType("url", "url", mapOf(
                        "linkType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "linkType"
                        )
                    ), false, CustomScalarType.URL, null),
                ResponseField.forString("bonusButton", "bonusButton", null, false, null),
                ResponseField.forString("bonusButtonText", "bonusButtonText", null, false, null),
                ResponseField.forString("bonusNoOddsText", "bonusNoOddsText", null, false, null),
                ResponseField.forCustomType("primaryColor", "primaryColor", null, false, CustomScalarType.COLORHEX, null),
                ResponseField.forCustomType("secondaryColor", "secondaryColor", null, false, CustomScalarType.COLORHEX, null)
            )

            fun map(reader: ResponseReader): MatchWidget {
                // Logo is read inside readObject: the lambda hands the nested reader to Logo.map,
                // and the outer !! rejects a null logo.
                return MatchWidget(
                    __typename = reader.readString(fields[0])!!,
                    logo = reader.readObject<Logo>(fields[1]) { logoReader ->
                        Logo.map(logoReader)
                    }!!,
                    url = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!,
                    bonusButton = reader.readString(fields[3])!!,
                    bonusButtonText = reader.readString(fields[4])!!,
                    bonusNoOddsText = reader.readString(fields[5])!!,
                    primaryColor = reader.readCustomType<Any>(fields[6] as ResponseField.CustomTypeField)!!,
                    secondaryColor = reader.readCustomType<Any>(fields[7] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    companion object {
        /**
         * id is declared as the ID custom scalar, yet map reads it with readCustomType<String>.
         * The value must therefore come back as a String, or the typed read will not match.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
            ResponseField.forObject("matchWidget", "matchWidget", null, false, null)
        )

        /**
         * The selection text mirrors the three fields arrays field for field. Because it uses
         * $linkType, any operation that includes this fragment must declare that variable; the
         * backslash keeps Kotlin from treating $linkType as a string template.
         */
        val queryDocument: String = "fragment BettingBookmakerFragment on BettingBookmaker {\n" +
                "  __typename\n" +
                "  id\n" +
                "  matchWidget {\n" +
                "    __typename\n" +
                "    logo {\n" +
                "      __typename\n" +
                "      url\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    url(linkType: \$linkType)\n" +
                "    bonusButton\n" +
                "    bonusButtonText\n" +
                "    bonusNoOddsText\n" +
                "    primaryColor\n" +
                "    secondaryColor\n" +
                "  }\n" +
                "}"

        fun map(reader: ResponseReader): BettingBookmakerFragment {
            // Construction depends on the nested reads: matchWidget is read through
            // MatchWidget.map, which in turn reads the logo. A null anywhere in that chain throws
            // before the outer object exists.
            return BettingBookmakerFragment(
                __typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                matchWidget = reader.readObject<MatchWidget>(fields[2]) { matchWidgetReader ->
                    MatchWidget.map(matchWidgetReader)
                }!!
            )
        }
    }
}
