/*
 * Kinds of tournament, read by Gson from the strings "tournament" and "cup".
 */
package etalon.sports.ru.team

import com.google.gson.annotations.SerializedName

enum class TournamentType {

    @SerializedName("tournament")
    TOURNAMENT,

    @SerializedName("cup")
    CUP

}
