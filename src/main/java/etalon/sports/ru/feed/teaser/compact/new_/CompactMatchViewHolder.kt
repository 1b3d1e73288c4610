/*
 * Binds one match into a compact feed row: home and away team names with logos, the tournament
 * name, and the match date shown both as weekday-time and as day-month. The click listeners are
 * set once in init and read the current item through getters, so each tap acts on whatever match
 * bind last stored. Because item is lateinit, bind must run before any tap reaches the holder.
 * Every bind sets the footer betting block and the header ad block to either shown or gone, so a
 * reused row does not keep an earlier match's odds or ad.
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
import etalon.sports.ru.extension.formatDayMonthLocalized
import etalon.sports.ru.extension.formatWeekdayTime
import etalon.sports.ru.extension.loadImage
import app.feed.binding.ArticleItemBinding as ItemMatchCompactListBinding
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem
import status.MatchStatus

class CompactMatchViewHolder(
    view: View,
    clickListener: (MatchItem) -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit,
    onClickBettingCustomAdListener: (String) -> Unit
): RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemMatchCompactListBinding.bind(it.itemView) }
    private lateinit var item :MatchItem
    /**
     * Reads the bound item on each access, so it must not be touched before bind sets item. It
     * gives the first betting model, or null when the list is empty.
     */
    private val bettingModel: BettingModel? get() = if (item.bettingModels.isNotEmpty()) { item.bettingModels.firstOrNull() } else { null }
    /**
     * Like bettingModel, this is read from item on each access, so the header tap always sees the
     * ad of the last bound match.
     */
    private val adsModel: CustomAdNativeModel? get() = item.customAd
    init {
        binding.root.setOnClickListener {
            clickListener(item)
        }
        binding.footerBlock.root.setOnClickListener {
            // A footer tap does nothing when there is no betting model; otherwise it passes the
            // bookmaker URL and the match status.
            bettingModel?.let {
                onClickBettingListener(it.bookmaker.url, item.status)
            }
        }
        binding.headerBlock.root.setOnClickListener {
            adsModel?.let {
                // A missing ad URL is passed as an empty string, and the ad's own listener hears
                // of the click only after the URL callback has run.
                onClickBettingCustomAdListener(it.url ?: "")
                it.eventListener(AdEventType.CLICK)
            }
        }
    }

    fun bind(matchItem: MatchItem) {
        item = matchItem

        // A null home side leaves the name text null and passes a null URL to loadImage; the away
        // side follows the same rule.
        binding.scoreText.text = matchItem.homeSide?.team?.name
        binding.logo
            .loadImage(matchItem.homeSide?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled) })

        binding.titleText.text = matchItem.awaySide?.team?.name
        binding.badge
            .loadImage(matchItem.awaySide?.let { MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled) })

        // A missing tournament becomes an empty string, so a reused row's old name is overwritten.
        binding.countText.text = matchItem.tournament?.name ?: ""
        binding.statusText.text = matchItem.date.formatWeekdayTime()
        binding.dateText.text = matchItem.date.formatDayMonthLocalized()

        // The footer needs both the item's flag and a model: with isBettingVisible true but an
        // empty list, it stays gone.
        if (matchItem.isBettingVisible && bettingModel != null) {
            binding.footerBlock.root.isVisible = true
            binding.footerBlock.bindOdds(bettingModel!!)
        } else {
            binding.footerBlock.root.isGone = true
        }
        if (matchItem.customAd != null) {
            binding.headerBlock.root.isVisible = true
            binding.headerBlock.bindAd(matchItem.customAd!!)
        } else binding.headerBlock.root.isGone = true
    }
}
