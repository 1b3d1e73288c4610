/*
 * Shows a teaser for an upcoming match, with an optional betting call-to-action. The constructor
 * wires click listeners once and converts fixed dp sizes to pixels for the button background. bind
 * then stores the current model and ad and fills names, logos, forms, the start time and the
 * countdown or date. Clicks read the stored item and ad at click time, so a recycled holder always
 * reports its latest bind. bind must run before any body click.
 */
package etalon.sports.ru.match.item.summary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.MatchDetailBinding2
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applySansSerifLight
import etalon.sports.ru.extension.durationHoursMinutes
import etalon.sports.ru.extension.formatSpacedTime
import etalon.sports.ru.extension.formatYearLocalized
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.other.teamLogoUrl
import java.util.Date

class MatchSummaryFutureTeaserViewHolder(
    view: View,
    onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
    customAdBettingClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Reads the lateinit item, so a click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private fun onTeaserClick(
        onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
        holder: MatchSummaryFutureTeaserViewHolder,
        v: View
    ) {
        onMatchBigTeaserListener.invoke(holder.item)
    }

    /**
     * Does nothing when no ad is bound. A null ad url is passed as an empty string, and the
     * listener runs before the CLICK event is reported.
     */
    private fun onAdBettingClick(
        holder: MatchSummaryFutureTeaserViewHolder,
        customAdBettingClickListener: (String) -> Unit,
        v: View
    ) {
        holder.bettingAd?.let {
            customAdBettingClickListener.invoke(it.url ?: "")
            it.eventListener.invoke(AdEventType.CLICK)
        }
    }

    /**
     * Set at every bind and read by the body click handler.
     */
    lateinit var item: MatchSummaryTeaserModel
    /**
     * Replaced from model.ad at every bind, and null whenever the current model has no ad.
     */
    private var bettingAd: CustomAdNativeModel? = null
    private val viewBinding by viewBinding { holder: MatchSummaryFutureTeaserViewHolder ->
        MatchDetailBinding2.bind(holder.itemView)
    }
    /**
     * Taken again at each bind. The countdown is measured from bind time.
     */
    private var now = Date()
    /**
     * Pixel radius: 4dp truncated to whole pixels, so density 2.75 gives 11.0.
     */
    private var cornerRadius = 0f
    /**
     * Pixel stroke: 2dp truncated, so density 2.75 gives 5.
     */
    private var strokeWidth: Int = 0

    init {
        viewBinding.apply {
            bodyLayout.setOnClickListener {
                onTeaserClick(onMatchBigTeaserListener, this@MatchSummaryFutureTeaserViewHolder, it)
            }
            homeName.setOnClickListener {
                onAdBettingClick(
                    this@MatchSummaryFutureTeaserViewHolder,
                    customAdBettingClickListener,
                    it
                )
            }
        }

        // Sizes are computed once per holder, because density does not change between binds.
        viewBinding.root.context.resources.displayMetrics.density.let {
            cornerRadius = (4 * it).toInt().toFloat()
            strokeWidth = (2 * it).toInt()
        }
    }

    fun bind(model: MatchSummaryTeaserModel) {
        item = model
        bettingAd = model.ad
        viewBinding.timeText.text = model.season.info.tournamentName
        // The tournament name is set every time but only visible for news teasers.
        viewBinding.timeText.isVisible = model.isNewsTeaser
        // Logos are crossed over: awayLogo gets the home team and homeLogo gets the away team,
        // matching the forms below.
        viewBinding.awayLogo.loadImage(model.home?.teamLogoUrl(RemoteConfigManager.isCommentsEnabled))
        viewBinding.homeLogo.loadImage(model.away?.teamLogoUrl(RemoteConfigManager.isCommentsEnabled))

        // Forms are reversed before mapping to their values. A missing team or form list yields an
        // empty list, which clears what a previous bind showed.
        viewBinding.awayForm.setItems(model.home?.teamInfo?.forms?.let { it.reversed() }?.map { it.value } ?: listOf())
        viewBinding.homeForm.setItems(model.away?.teamInfo?.forms?.let { it.reversed() }?.map { it.value } ?: listOf())

        val scoreSeparator = viewBinding.root.getStringRes(MatchStrings.teamsSeparator)
        // Builds "home separator away", where only the separator is light. A missing name becomes
        // empty text.
        viewBinding.scoreText.text = SpannableStringBuilder().apply {
            append(model.home?.teamInfo?.name ?: "")
            append(scoreSeparator)
            applySansSerifLight(scoreSeparator)
            append(model.away?.teamInfo?.name ?: "")
        }
        viewBinding.statusLabel.text = model.scheduledAtStamp.formatSpacedTime()
        now = Date()
        // scheduledAtStamp is compared in seconds, so the current millisecond time is divided by
        // 1000.
        val currentSecs = now.time / 1000

        val diffSecs = model.scheduledAtStamp - currentSecs
        // One day in seconds. A match already past its start has a negative difference and also
        // takes the countdown branch.
        val diffDays = 86400

        // Less than a day before the start: show a countdown instead of the date
        if (diffSecs < diffDays) {
            val (hours, minutes) = durationHoursMinutes(model.scheduledAtStamp, currentSecs)

            // A positive hour count wins over minutes. When both are zero or below, the startsSoon
            // text is shown.
            if (hours > 0) viewBinding.awayName.text = viewBinding.root.context.getString(MatchStrings.startsInHours, hours)
            else if (minutes > 0) viewBinding.awayName.text = viewBinding.root.context.getString(MatchStrings.startsInMinutes, minutes)
            else viewBinding.awayName.text = viewBinding.root.context.getString(MatchStrings.startsSoon)

        } else viewBinding.awayName.text = model.scheduledAtStamp.formatYearLocalized()


        // When there is no ad, the button is hidden but keeps the text and background from an
        // earlier bind.
        viewBinding.homeName.isVisible = model.ad != null

        // Each ad colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse. A new GradientDrawable is built on
        // every bind using the pixel sizes from init.
        model.ad?.let {
            viewBinding.homeName.text = it.ctaText
            viewBinding.homeName.setTextColor(Color.parseColor(it.textColor))
            val drawable = GradientDrawable()
            drawable.setColor(Color.parseColor(it.backgroundColor))
            drawable.setStroke(strokeWidth, Color.parseColor(it.borderlineColor))
            drawable.cornerRadius = cornerRadius
            viewBinding.homeName.background = drawable
        }
    }

    companion object
}
