/*
 * Team reference holding only id and name, used for loan sides.
 */
package app.entity

import com.google.gson.annotations.SerializedName

data class TeamLoanEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
)
