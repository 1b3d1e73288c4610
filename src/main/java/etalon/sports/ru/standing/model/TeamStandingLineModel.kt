/*
 * Parcels one row of a standings table: eight integer stats, the currentOutcome string and the
 * nested TeamModel. Both sides follow the fixed order rank, played, win, draw, loss, goalsFor,
 * goalsAgainst, points, currentOutcome, team, so adding or reordering a field means changing
 * writeToParcel and createFromParcel together.
 */
package etalon.sports.ru.standing.model

import android.os.Parcel
import android.os.Parcelable

data class TeamStandingLineModel(
    val rank: Int,
    val played: Int,
    val win: Int,
    val draw: Int,
    val loss: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    val currentOutcome: String,
    val team: TeamModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rank)
        out.writeInt(played)
        out.writeInt(win)
        out.writeInt(draw)
        out.writeInt(loss)
        out.writeInt(goalsFor)
        out.writeInt(goalsAgainst)
        out.writeInt(points)
        out.writeString(currentOutcome)
        team.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TeamStandingLineModel> {
        override fun createFromParcel(parcel: Parcel): TeamStandingLineModel {
            // Arguments are positional, so each readInt fills the parameter at the same position
            // as its writeInt; swapping two lines silently swaps two stats.
            return TeamStandingLineModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                TeamModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TeamStandingLineModel?> {
            return arrayOfNulls(size)
        }
    }

}
