package app.match

import com.google.gson.annotations.SerializedName

/** One of a team's last five results: its goal difference (positive won, 0 drawn, negative lost). */
data class FormResult(@SerializedName("pointsDiff") val name: Int = 0) {
    /** The goal difference as the form views read it. */
    val value: Int get() = name
    val resultCode: Int get() = name
}
