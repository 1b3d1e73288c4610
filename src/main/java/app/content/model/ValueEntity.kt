/*
 * Gson wrapper around one nullable NewsEntity, with no custom equals, so instances compare by
 * identity.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

class ValueEntity {

    @SerializedName("value")
    var value: NewsEntity? = null
        private set
}
