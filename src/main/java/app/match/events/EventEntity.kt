/*
 * Holds one timeline event as Gson reads it: an id, a type string, a Unix time and an optional
 * Event payload, with equality and hashing over all four fields.
 */
package app.match.events

import com.google.gson.annotations.SerializedName

class EventEntity(

	@SerializedName("id") val id: String,

	@SerializedName("type") val type: String,

	@SerializedName("unix_time") val timestamp: Long,

	@SerializedName("value") val value: Event? = null

) {
	/** The event's payload and time under the summary's names. */
	val payload: Event? get() = value
	/**
	 * Returns timestamp as read from "unix_time", with no unit conversion.
	 */
	val time: Long get() = timestamp
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EventEntity) return false
		if (id != other.id) return false
		if (type != other.type) return false
		if (timestamp != other.timestamp) return false
		if (value != other.value) return false
		return true
	}

	/**
	 * A null payload adds 0 to the hash, which matches equals, where two null payloads are equal.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventEntity(id=$id, type=$type, timestamp=$timestamp, value=$value)"
    }

}
