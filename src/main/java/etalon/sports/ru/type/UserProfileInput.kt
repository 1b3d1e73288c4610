/*
 * Optional profile fields as a GraphQL input object; the marshaller writes a field only when its
 * Input is defined, so Input.absent() defaults are omitted.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UserProfileInput(
    val nickname: Input<String> = Input.absent(),
    val avatarUrl: Input<String> = Input.absent(),
    val bio: Input<String> = Input.absent(),
    val location: Input<LocationInput> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                if (nickname.defined) {
                    // Input.fromNullable(null) counts as defined, so it sends an explicit null
                    // instead of omitting the key.
                    writer.writeString("nickname", nickname.value)
                }
                if (avatarUrl.defined) {
                    writer.writeString("avatarUrl", avatarUrl.value)
                }
                if (bio.defined) {
                    writer.writeString("bio", bio.value)
                }
                if (location.defined) {
                    // A defined null location passes null to writeObject; otherwise the nested
                    // input marshals its own fields.
                    writer.writeObject("location", location.value?.marshaller())
                }
            }
        }
}
