/*
 * Binds a match row that shows team names, logos, the tournament and the day-month date, and adds
 * the score, per-side extra counts and a live-minute indicator. The click listeners are set once
 * in init and read item through getters, so they act on the last bound match. Because item is
 * lateinit, bind must run first. Each bind writes the minute text, row background and score colour
 * in both the live and non-live branches, and sets the betting and ad blocks to either shown or
 * gone, since RecyclerView reuses the holder across matches.
 */
package etalon.sports.ru.feed.teaser.compact.new_

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.betting.bindAd
import etalon.sports.ru.betting.bindOdds
import models.BettingModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.formatDayMonthLocalized
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.feed.R
import app.feed.binding.MatchItemBinding as ItemMatchCompactListScoredBinding
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem
import status.MatchStatus

class ScoredMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit,
    onClickBettingCustomAdListener: (String) -> Unit
): RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemMatchCompactListScoredBinding.bind(it.itemView) }
    private lateinit var item :MatchItem
    /**
     * Reads the bound item on each access, so it must not be touched before bind sets item. It
     * takes the last betting model, or null when the list is empty.
     */
    private val bettingModel: BettingModel? get() = item.bettingModels.lastOrNull()
    /**
     * Read from item on each access, so a header tap uses the ad of the match bound at the time of
     * the tap.
     */
    private val adsModel: CustomAdNativeModel? get() = item.customAd
    init {

        binding.root.setOnClickListener {
            clickListener(item)
        }
        binding.footerBlock.root.setOnClickListener {
            // A footer tap does nothing when the list is empty; otherwise it sends the last
            // model's bookmaker URL with the match status.
            bettingModel?.let {
                onClickBettingListener(it.bookmaker.url, item.status)
            }
        }
        binding.headerBlock.root.setOnClickListener {
            adsModel?.let {
                // A missing ad URL is sent as an empty string, and the ad's own listener is
                // notified after the URL callback.
                onClickBettingCustomAdListener(it.url ?: "")
                it.eventListener(AdEventType.CLICK)
            }
        }
    }

    fun bind(matchItem: MatchItem) {

        item = matchItem

        // A null side leaves its name text null and passes a null URL to loadImage.
        binding.venueText.text = matchItem.homeSide?.team?.name
        binding.logo
            .loadImage(matchItem.homeSide?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled) })

        binding.dateText.text = matchItem.awaySide?.team?.name
        binding.badge
            .loadImage(matchItem.awaySide?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled) })

        // A missing tournament becomes an empty string, so a reused row does not keep the old
        // name.
        binding.footnoteText.text = matchItem.tournament?.name ?: ""
        binding.scoreText.text = matchItem.date.formatDayMonthLocalized()

        // The score is filled only when both sides are present. Extra counts are written only when
        // they are above zero, and cleared otherwise, since a recycled view may still show an
        // earlier match's.
        applyIfBothNonNull(matchItem.homeSide, matchItem.awaySide) { homeSide, awaySide ->
            binding.extraText.text = binding.root.context.getString(etalon.sports.ru.match.R.string.match_score_format, homeSide.score, awaySide.score)

            if (homeSide.extraCount > 0) {
                binding.statusText.text = homeSide.extraCount.toString()
            } else binding.statusText.text = ""
            if (awaySide.extraCount > 0) {
                binding.titleText.text = awaySide.extraCount.toString()
            } else binding.titleText.text = ""
        }

        // The live style needs LIVE status and a non-empty minute text. If that text does not
        // parse as an integer, the minute text and background are left as they were, but the score
        // colour still switches to the live colour.
        if (matchItem.status == MatchStatus.LIVE
            && matchItem.liveMinute.isNotEmpty()) {
            val minute = matchItem.liveMinute.toIntOrNull()
            minute?.let {
                binding.countText.text = binding.root.context.getString(etalon.sports.ru.match.R.string.live_min, it)
                // ContextCompat.getDrawable can return null, and in that case the row's background
                // is cleared.
                binding.extrasRow.background = androidx.core.content.ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.shape_bg_progress
                )?.apply {
                    // level 0..10000 covers 0..90 minutes
                    val level = (it * 10000) / 90
                    // For minute 45 the level is 450000 / 90 = 5000, half the range. Integer
                    // division truncates, so minute 1 gives 111, and minutes past 90 give values
                    // above 10000.
                    this.level = level
                }
            }
            binding.extraText.setTextColor(
                androidx.core.content.ContextCompat.getColor(binding.root.context,
                    etalon.sports.ru.user.R.color.iconId
                ))
        } else {
            // The non-live branch resets the minute text, the plain background and the secondary
            // score colour, undoing what an earlier live bind set on this view.
            binding.countText.text = ""
            binding.extrasRow.background = androidx.core.content.ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.shape_bg_rounded
            )
            binding.extraText.setTextColor(
                androidx.core.content.ContextCompat.getColor(binding.root.context,
                    designsystem.R.color.textSecondary
                ))
        }


        // The footer is shown only when the flag is set and at least one betting model exists;
        // otherwise it is gone.
        if (matchItem.isBettingVisible && bettingModel != null) {
            binding.footerBlock.root.isVisible = true
            binding.footerBlock.bindOdds(bettingModel!!)
        } else binding.footerBlock.root.isGone = true
        if (matchItem.customAd != null) {
            binding.headerBlock.root.isVisible = true
            binding.headerBlock.bindAd(matchItem.customAd!!)
        } else binding.headerBlock.root.isGone = true
    }

    companion object
}
