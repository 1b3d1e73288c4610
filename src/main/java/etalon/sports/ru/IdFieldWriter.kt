/*
 * Input marshaller for a UserNotificationQuery. When Apollo serializes the operation variables, it
 * writes the query's id under the key "id" as the ID custom scalar. Writer failures surface as
 * IOException.
 */
package etalon.sports.ru

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import etalon.sports.ru.type.CustomScalarType
import java.io.IOException

@Suppress("NAME_SHADOWING", "unused")
class IdFieldWriter(
    private val query: UserNotificationQuery,
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("id", CustomScalarType.ID, query.id)
    }
}
