/*
 * Feeds the team screen's list through one adapter whose delegates each render one item type:
 * standings, team data, top players, cache notice and content banner. A fallback delegate handles
 * anything else. New content arrives through updateItems, which swaps the list and lets DiffUtil
 * post granular changes instead of a full refresh. The constructor callbacks go straight to the
 * delegates that raise them.
 */
package etalon.sports.ru.team

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.banner.ContentBannerAdapter
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback
import model.CurrentSeasonViewModel
import model.PlayerProfileViewModel

class TeamAdapter(
    onStandingPageSelectedListener: (CurrentSeasonViewModel) -> Unit,
    onClickSeeFullStandingListener: (CurrentSeasonViewModel) -> Unit,
    onPlayerPageSelectedListener: (PlayerProfileViewModel) -> Unit,
    onClickSeeAllPlayersListener: () -> Unit,
    onNotifyListener: (String) -> Unit,
    onTopPlayerClickListener: (String) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Copy the old contents first, because the list is replaced. Without the copy, the diff would
     * compare the new list with itself and dispatch no changes.
     */
    fun updateItems(items: List<Any>) {
        val oldItems = this.items.toList()
        this.items = items.toMutableList()
        // The new list is passed first and the snapshot second. Move detection is off, so a
        // reordered item is dispatched as a removal plus an insertion.
        DiffUtil.calculateDiff(DiffCallback(this.items, oldItems), false).dispatchUpdatesTo(this)
    }

    init {
        // Starts empty so the first updateItems call has a list to snapshot and diff against.
        items = mutableListOf()
        // Delegates are tried in the order they are added, and items no delegate claims go to
        // FallbackDelegate.
        this.delegatesManager.addDelegate(TeamStatisticAdapterDelegate(onStandingPageSelectedListener, onClickSeeFullStandingListener))
            .addDelegate(TeamAdapterDelegate())
            .addDelegate(TeamTopPlayersDelegate(onPlayerPageSelectedListener, onTopPlayerClickListener, onClickSeeAllPlayersListener))
            .addDelegate(CacheAdapterDelegate(onNotifyListener))
            .addDelegate(ContentBannerAdapter(
                screenName = "team",
                adUnit = Ads.bannerUnitId
            ))
            .setFallbackDelegate(FallbackDelegate())
    }
}
