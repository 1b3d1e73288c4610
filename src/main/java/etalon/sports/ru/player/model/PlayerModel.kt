package etalon.sports.ru.player.model

import android.os.Parcel
import android.os.Parcelable
import app.player.PlayerPosition
import java.io.Serializable

/**
 * A player's profile as the screens show it, built by app.player.mapper.PlayerMapper. It travels in
 * fragment arguments as a Parcelable: the whole model (all sub-models are Serializable) is written
 * as one serialized value.
 */
data class PlayerModel(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: AvatarModel,
    val position: PlayerPosition,
    val dateOfBirth: String,
    val picture: AvatarModel,
    val nationalities: List<NationalityModel>,
    val leagueStat: List<PlayerSeasonStatModel>,
    val cupStat: PlayerTotalStatModel,
    val lastMatches: List<LastMatchesModel>,
    val careers: List<PlayerCareerModel>,
    val statByYearTeams: List<StatByYearTeamModel>
) : Parcelable, Serializable {

    // The names the profile screens read.
    val matches get() = lastMatches
    val photo get() = picture
    val countries get() = nationalities
    val nationality get() = nationalities
    val birthDate get() = dateOfBirth
    val totalStat get() = cupStat

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerModel> {
            override fun createFromParcel(source: Parcel): PlayerModel = source.readSerializable() as PlayerModel
            override fun newArray(size: Int): Array<PlayerModel?> = arrayOfNulls(size)
        }
    }
}
