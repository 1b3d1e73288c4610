/*
 * Apollo input object with one optional field, the country code.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Location of a user profile edit (UserProfileInput.location).
 */
data class LocationInput(
    val countryCode: Input<String> = Input.absent()
) : InputType {
    /**
     * An absent Input writes nothing; an Input that is defined with a null value writes an
     * explicit null.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (countryCode.defined) {
            writer.writeString("countryCode", countryCode.value)
        }
    }
}
