/*
 * Gives the views of several generated row bindings the names the world-football row code reads.
 * They are read-only extension properties that return a view the binding already holds and create
 * nothing. Each binding type covers one row kind (live, future, next, postponed, canceled, result,
 * unknown status), plus the tournament header's flag. The same name, such as imgHomeTeam,
 * therefore points to a different view depending on the receiver type. The last two properties
 * give the same kind of naming to the betting models.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.IconLabelBinding
import app.binding2.MatchCardBinding
import app.binding2.MatchDetailBinding
import app.binding2.MatchHeaderBinding
import app.binding2.MatchSummaryBinding
import app.binding2.MatchSummaryBinding2
import app.binding2.MatchSummaryBinding5
import app.binding2.PanelBinding
import betting.BettingLayoutBinding

// The names the world-football rows give the views of their bindings (the layouts place them:
// home logo and name, centre, away name and logo, the betting block, the bottom divider).

// live row
internal val MatchDetailBinding.imgHomeTeam: ImageView get() = firstImage
/**
 * Extensions resolve statically on the receiver type, so txtScore on a MatchHeaderBinding does not
 * compile, because no such property is declared for that binding.
 */
internal val MatchDetailBinding.imgAwayTeam: ImageView get() = secondImage
internal val MatchDetailBinding.txtHomeTeam: TextView get() = firstText
internal val MatchDetailBinding.txtAwayTeam: TextView get() = secondText
internal val MatchDetailBinding.txtScore: TextView get() = fourthText
internal val MatchDetailBinding.txtTime: TextView get() = fifthText
internal val MatchDetailBinding.txtHomePenalty: TextView get() = sixthText
internal val MatchDetailBinding.txtAwayPenalty: TextView get() = seventhText
internal val MatchDetailBinding.ltTime: LinearLayout get() = contentLayout
internal val MatchDetailBinding.ltBetting: BettingLayoutBinding get() = bettingLayout
internal val MatchDetailBinding.bottomDivider: View get() = background

// future row
internal val MatchHeaderBinding.imgHomeTeam: ImageView get() = firstImage
internal val MatchHeaderBinding.imgAwayTeam: ImageView get() = secondImage
/**
 * In this binding the home team's name is secondText, not firstText as in the live row, so row
 * code cannot assume the same view order across bindings.
 */
internal val MatchHeaderBinding.txtHomeTeam: TextView get() = secondText
internal val MatchHeaderBinding.txtAwayTeam: TextView get() = thirdText
internal val MatchHeaderBinding.txtDate: TextView get() = fifthText
internal val MatchHeaderBinding.ltBetting: BettingLayoutBinding get() = bettingLayout
internal val MatchHeaderBinding.bottomDivider: View get() = background

// next row
internal val MatchSummaryBinding.imgHomeTeam: ImageView get() = firstImage
internal val MatchSummaryBinding.imgAwayTeam: ImageView get() = secondImage
internal val MatchSummaryBinding.rightText: TextView get() = firstText
internal val MatchSummaryBinding.subtitleText: TextView get() = secondText
internal val MatchSummaryBinding.ltBetting: BettingLayoutBinding get() = bettingLayout
internal val MatchSummaryBinding.bottomDivider: View get() = background

// postponed row
internal val MatchCardBinding.imgHomeTeam: ImageView get() = homeLogo
internal val MatchCardBinding.imgAwayTeam: ImageView get() = awayLogo
/**
 * awayTeamInfo has the type BettingLayoutBinding, which is what lets it serve as ltBetting here.
 */
internal val MatchCardBinding.ltBetting: BettingLayoutBinding get() = awayTeamInfo
internal val MatchCardBinding.bottomDivider: View get() = divider

// canceled row
internal val PanelBinding.imgHomeTeam: ImageView get() = icon
internal val PanelBinding.imgAwayTeam: ImageView get() = badge
internal val PanelBinding.ltBetting: BettingLayoutBinding get() = footerBinding
/**
 * In this binding bottomDivider is the panel's header view, so anything row code does to the
 * divider, such as hiding it, acts on that view.
 */
internal val PanelBinding.bottomDivider: View get() = header

// result row
internal val MatchSummaryBinding2.imgHomeTeam: ImageView get() = homeLogo
internal val MatchSummaryBinding2.imgAwayTeam: ImageView get() = awayLogo
internal val MatchSummaryBinding2.txtHomePenalty: TextView get() = homeScore
/**
 * In this binding txtAwayPenalty is timeText, so text written as the away penalty lands in that
 * view.
 */
internal val MatchSummaryBinding2.txtAwayPenalty: TextView get() = timeText
internal val MatchSummaryBinding2.ltBetting: BettingLayoutBinding get() = awayTeamInfo
internal val MatchSummaryBinding2.bottomDivider: View get() = divider

// tournament header
internal val IconLabelBinding.imgFlag: ImageView get() = icon

// unknown-status row
internal val MatchSummaryBinding5.imgHomeTeam: ImageView get() = icon1
internal val MatchSummaryBinding5.imgAwayTeam: ImageView get() = icon2
/**
 * txtMonth points to the time view. This binding declares no ltBetting, so the betting block
 * cannot be reached through these names for this row.
 */
internal val MatchSummaryBinding5.txtMonth: TextView get() = time
internal val MatchSummaryBinding5.bottomDivider: View get() = divider

// The odds banner's bookmaker, as the row delegates name it when they report a shown banner.
internal val models.BettingModel.match: models.BettingMatchModel get() = bookmaker
internal val models.BettingMatchModel.matchId: String get() = id
