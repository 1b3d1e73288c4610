/*
 * Maps a GraphQL country fragment, with its picture and the picture's optional metaInfo, between
 * response data and Kotlin values. Each class pairs a private FIELDS array with fromResponse,
 * which reads fields through a ResponseReader in array order, and marshaller, which writes the
 * same fields in the same order through a writer. CountryFragment.fromResponse delegates to
 * Picture.fromResponse, which delegates to MetaInfo.fromResponse, and the marshallers nest the
 * same way. Required fields are unwrapped with !!, so a missing required value throws
 * NullPointerException while reading.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CountryFragment(
    val __typename: String,
    val name: String,
    val code: String,
    val iso2: String,
    val actual: Boolean,
    val picture: Picture
) {
    /**
     * Returns a deferred marshaller, so nothing is written until a writer is passed in. Index i of
     * FIELDS pairs with the i-th value written here, so adding a field means changing FIELDS, this
     * block and fromResponse together.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(CountryFragment.FIELDS.get(0), this.__typename)
            writer.writeString(CountryFragment.FIELDS.get(1), this.name)
            writer.writeString(CountryFragment.FIELDS.get(2), this.code)
            writer.writeString(CountryFragment.FIELDS.get(3), this.iso2)
            writer.writeBoolean(CountryFragment.FIELDS.get(4), this.actual)
            // picture is non-null, so its marshaller is always built and written as a nested
            // object under the picture entry.
            writer.writeObject(CountryFragment.FIELDS.get(5), this.picture.marshaller())
        }
    }

    /**
     * Holds the metaInfo selection of a picture; every value is required and non-null, and it
     * reads and writes them in FIELDS order.
     */
    data class MetaInfo(
        val __typename: String,
        val width: Int,
        val height: Int,
        val size: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CountryFragment.MetaInfo.FIELDS.get(0), this.__typename)
                writer.writeInt(CountryFragment.MetaInfo.FIELDS.get(1), this.width)
                writer.writeInt(CountryFragment.MetaInfo.FIELDS.get(2), this.height)
                writer.writeInt(CountryFragment.MetaInfo.FIELDS.get(3), this.size)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("width", "width", null, false, null),
                ResponseField.forInt("height", "height", null, false, null),
                ResponseField.forInt("size", "size", null, false, null)
            )

            /**
             * Reads in FIELDS order; a null from the reader for any of these required fields fails
             * at !! with NullPointerException instead of producing a partial object.
             */
            fun fromResponse(reader: ResponseReader): CountryFragment.MetaInfo {
                val __typename = reader.readString(CountryFragment.MetaInfo.FIELDS.get(0))!!
                val width = reader.readInt(CountryFragment.MetaInfo.FIELDS.get(1))!!
                val height = reader.readInt(CountryFragment.MetaInfo.FIELDS.get(2))!!
                val size = reader.readInt(CountryFragment.MetaInfo.FIELDS.get(3))!!
                return CountryFragment.MetaInfo(__typename, width, height, size)
            }
        }
    }

    data class Picture(
        val __typename: String,
        val main: String,
        val metaInfo: MetaInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(CountryFragment.Picture.FIELDS.get(0), this.__typename)
                writer.writeString(CountryFragment.Picture.FIELDS.get(1), this.main)
                // A null metaInfo is passed straight to writeObject, so the field is written as
                // null rather than being left out.
                writer.writeObject(CountryFragment.Picture.FIELDS.get(2), this.metaInfo?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null),
                ResponseField.forObject("metaInfo", "metaInfo", null, true, null)
            )

            fun fromResponse(reader: ResponseReader): CountryFragment.Picture {
                val __typename = reader.readString(CountryFragment.Picture.FIELDS.get(0))!!
                val main = reader.readString(CountryFragment.Picture.FIELDS.get(1))!!
                // No !! here: readObject's nullable result is kept as is, so a response with null
                // metaInfo yields Picture(__typename, main, null).
                val metaInfo = reader.readObject(CountryFragment.Picture.FIELDS.get(2)) { reader: ResponseReader -> CountryFragment.MetaInfo.fromResponse(reader) }
                return CountryFragment.Picture(__typename, main, metaInfo)
            }
        }
    }

    companion object {
        /**
         * Query text of the fragment; its picture arguments match the argument map on the picture
         * entry of FIELDS below.
         */
        private const val DOCUMENT: String = "fragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}"
        /**
         * Order is __typename, name, code, iso2, actual, picture (indices 0 to 5); the picture
         * entry carries productType=TRIBUNA and format=PNG as its arguments.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forString("iso2", "iso2", null, false, null), ResponseField.forBoolean("actual", "actual", null, false, null), ResponseField.forObject("picture", "picture", mapOf("productType" to "TRIBUNA", "format" to "PNG"), false, null))

        public fun fromResponse(reader: ResponseReader): CountryFragment {
            val __typename = reader.readString(CountryFragment.FIELDS.get(0))!!
            val name = reader.readString(CountryFragment.FIELDS.get(1))!!
            val code = reader.readString(CountryFragment.FIELDS.get(2))!!
            val iso2 = reader.readString(CountryFragment.FIELDS.get(3))!!
            val actual = reader.readBoolean(CountryFragment.FIELDS.get(4))!!
            // picture is required, so a null object from the reader throws NullPointerException
            // here.
            val picture = reader.readObject(CountryFragment.FIELDS.get(5)) { reader: ResponseReader -> CountryFragment.Picture.fromResponse(reader) }!!
            return CountryFragment(__typename, name, code, iso2, actual, picture)
        }
    }
}
