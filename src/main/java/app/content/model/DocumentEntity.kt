/*
 * Gson-mapped wrapper that pairs a type tag with a NewsEntity payload, with hand-written equality
 * over both fields.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

class DocumentEntity {

    /**
     * Gson sets this lateinit field reflectively. If the payload lacks "type", equals, hashCode
     * and toString throw UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("value")
    var value: NewsEntity? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentEntity) return false
        return type == other.type && value == other.value
    }

    /**
     * Combines the hashes as type*31 + value, and a null value adds 0.
     */
    override fun hashCode(): Int = type.hashCode() * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "DocumentEntity(type=$type, value=$value)"
}
