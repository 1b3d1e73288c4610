/*
 * Holds a GraphQL fragment result made of a type name and a main string, built by parse from an
 * Apollo ResponseReader and written back by marshaller. Both index one companion field array, so
 * its order must match the reads and writes, and parse throws a NullPointerException when either
 * string is missing.
 */
package etalon.sports.ru.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class LogoFragment(
        val __typename: String,
        val main: String
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], main)
        }
    }

    companion object {
        private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
        )

        private val queryDocument: String = "fragment LogoFragment on statPic {\n" +
                "  __typename\n" +
                "  main\n" +
                "}"

        fun parse(reader: ResponseReader): LogoFragment {
            val typename = reader.readString(fields[0])!!
            val main = reader.readString(fields[1])!!
            return LogoFragment(typename, main)
        }
    }
}
