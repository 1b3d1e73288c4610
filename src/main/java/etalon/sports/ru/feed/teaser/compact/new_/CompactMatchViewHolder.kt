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
import etalon.sports.ru.betting.model.BettingModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatDayMonthLocalized
import etalon.sports.ru.extension.formatWeekdayTime
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.feed.databinding.ItemMatchCompactListBinding
import etalon.sports.ru.match.other.MatchHelper
import matchfeed.MatchItem
import matchstate.MatchStatus

class CompactMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit,
    onClickBettingCustomAdListener: (String) -> Unit
): RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemMatchCompactListBinding.bind(it.itemView) }
    /**
     * A click before the first bind throws, because item is still uninitialised.
     */
    private lateinit var item :MatchItem
    /**
     * Lazy, so it reads item on first access and must not be touched before bind sets item. It
     * holds the first betting model, or null when the list is empty.
     */
    private val bettingModel: BettingModel? by lazy { if (item.bettingModels.isNotEmpty()) { item.bettingModels.firstOrNull() } else { null } }
    private val adsModel: CustomAdNativeModel? by lazy { item.customAd }
    init {
        binding.root.setOnClickListener {
            clickListener(item)
        }
        binding.ltBetting.root.setOnClickListener {
            bettingModel?.let {
                onClickBettingListener(it.odds.id, item.status)
            }
        }
        binding.ltAds.root.setOnClickListener {
            adsModel?.let {
                // A missing ad URL is passed on as an empty string. The click event is reported
                // after the callback runs.
                onClickBettingCustomAdListener(it.url ?: "")
                it.eventListener(AdEventType.CLICK)
            }
        }
    }

    fun bind(matchItem: MatchItem) {
        item = matchItem

        binding.scoreText.text = matchItem.homeSide?.team?.name
        binding.imgHomeTeam
            .loadImage(matchItem.homeSide?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled()) })

        binding.titleText.text = matchItem.awaySide?.team?.name
        binding.imgAwayTeam
            .loadImage(matchItem.awaySide?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled()) })

        binding.countText.text = matchItem.tournament?.name ?: ""
        binding.statusText.text = matchItem.date.formatWeekdayTime()
        binding.dateText.text = matchItem.date.formatDayMonthLocalized()

        // The !! is needed because a delegated property cannot be smart-cast after the null check.
        if (matchItem.isBettingVisible && bettingModel != null) {
            binding.ltBetting.root.isVisible = true
            binding.ltBetting.bindOdds(bettingModel!!)
        } else {
            // Both branches set visibility so a recycled view never keeps the betting block of an
            // earlier match. isGone also frees its layout space.
            binding.ltBetting.root.isGone = true
        }
        if (matchItem.customAd != null) {
            binding.ltAds.root.isVisible = true
            binding.ltAds.bindAd(matchItem.customAd!!)
        } else binding.ltAds.root.isGone = true
    }
}
