/*
 * Fills one league-table row from a StandingTeamModel: position, team name, points, goal record,
 * games played and the team logo. The logo source is chosen from a remote-config flag each time a
 * row binds.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.databinding.ItemMatchSummaryStandingTeamBinding
import models.StandingTeamModel

class StandingTeamHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryStandingTeamBinding::bind)

    fun bindStandingTeam(model: StandingTeamModel) {
        with(viewBinding) {
            footerText.text = model.position.toString()
            captionText.text = model.team.name
            valueText.text = model.points.toString()
            // Goals for and against are joined with " : ", so 12 and 5 give "12 : 5".
            titleText.text = "${model.goalsFor} : ${model.goalsAgainst}"
            subtitleText.text = model.played.toString()
            // The flag is read at bind time: when isCommentsEnabled is true the logo comes from
            // newLogo.url, otherwise from logo.url.
            imgLogo.loadImage(model.team.run { if (RemoteConfigManager.isCommentsEnabled) newLogo.url else logo.url })
        }
    }
}
