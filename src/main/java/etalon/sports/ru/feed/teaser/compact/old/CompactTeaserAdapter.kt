/*
 * Shows CompactTeaserModel entries of a mixed feed list, each as a CompactTeaserViewHolder, and
 * hands the four callbacks on to the holder. When a bound holder appears on screen, it reports a
 * betting odds impression for the holder's current match if that match has betting.
 */
package etalon.sports.ru.feed.teaser.compact.old

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.ads.BettingAdKind.BETTING_ODDS
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.FeedTypes
import matches.MatchItem
import app.status.ScrollDirection as PageDirection

class CompactTeaserAdapter(
    private val onMatchSmallTeaserListener: (MatchItem) -> Unit,
    private val onMatchPageSelectedListener: (id: String, status: PageDirection) -> Unit,
    private val onClickBettingListener: (matchId: String, status: status.MatchStatus) -> Unit,
    private val onShowBettingListener: (status.MatchStatus, BettingAdKind) -> Unit,
) : AdapterDelegate<List<Any>>() {

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
		CompactTeaserViewHolder(
			parent.inflate(FeedTypes.COMPACT_TEASER_LAYOUT),
			onMatchSmallTeaserListener,
			onMatchPageSelectedListener,
			onClickBettingListener,
			onShowBettingListener,
		)

	/**
	 * This reads currentMatch, which is lateinit and is only set in bind, so the holder must
	 * already be bound when it is attached. Only hasBetting is checked here.
	 */
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		super.onViewAttachedToWindow(holder)
		if (holder is CompactTeaserViewHolder) {
			if (holder.currentMatch.hasBetting) {
				onShowBettingListener(holder.currentMatch.status, BETTING_ODDS)
			}
		}
	}

	/**
	 * onBindViewHolder casts both the item and the holder without checks, so it relies on this
	 * test claiming only CompactTeaserModel items.
	 */
	override fun isForViewType(items: List<Any>, position: Int) = items[position] is CompactTeaserModel

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>,
	) {
		(holder as CompactTeaserViewHolder).bind(items[position] as CompactTeaserModel)
	}
}
