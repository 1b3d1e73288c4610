package app.match

import com.google.gson.annotations.SerializedName

/** One of a team's last five results: the points difference as text. */
data class FormResult(@SerializedName("name") val name: String? = null)
