/*
 * Binds the schema's custom GraphQL scalars to Kotlin classes: typeName is the schema name, and
 * className is the class that values are exposed as.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.ScalarType

enum class CustomScalarType : ScalarType {
    COLORHEX {
        override fun typeName(): String = "ColorHex"

        override fun className(): String = "kotlin.Any"
    },
    ID {
        override fun typeName(): String = "ID"

        // Only ID maps to kotlin.String; every other scalar here is typed kotlin.Any.
        override fun className(): String = "kotlin.String"
    },
    NONNEGATIVEINT {
        override fun typeName(): String = "NonNegativeInt"

        override fun className(): String = "kotlin.Any"
    },
    TIMESECOND {
        override fun typeName(): String = "TimeSecond"

        override fun className(): String = "kotlin.Any"
    },
    URL {
        override fun typeName(): String = "URL"

        override fun className(): String = "kotlin.Any"
    },
}
