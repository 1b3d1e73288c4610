/*
 * Builds one RecyclerView adapter for the match summary screen from many adapter delegates, each
 * claiming the item types it recognises in a single mixed list. The constructor only routes each
 * click or show callback to the delegates that need it; the teaser listener, for example, is
 * shared by the upcoming, live, result and cancelled teaser delegates. Content changes only
 * through updateItems, which replaces the list contents and lets DiffUtil dispatch the change
 * animations.
 */
package etalon.sports.ru.match.item.summary

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.betting.BettingOddsAdapterDelegate
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.match.item.statistic.StatisticDelegate
import etalon.sports.ru.other.DiffCallback
import status.MatchStatus
import app.match.model.PlayerRef

class MatchSummaryAdapter(
    onMatchListener: (MatchSummaryTeaserModel) -> Unit,

    discussListener: () -> Unit,
    chatListener: () -> Unit,

    actionListener: (MatchSummaryAction) -> Unit,

    onNotifyListener: (String) -> Unit,
    onPlayerClickListener: (PlayerRef?) -> Unit,
    onShowHeadToHeadListener: () -> Unit,
    onShowHeadToHeadLastItemListener: () -> Unit,

    onClickBettingListener: (String, MatchStatus) -> Unit,
    onShowBettingListener: (MatchStatus, BettingAdKind) -> Unit,

    customAdBettingClickListener: (String) -> Unit

) : ListDelegationAdapter<List<Any>>() {

    init {

        // A mutable list is required because updateItems casts items to MutableList and edits it
        // in place.
        items = ArrayList()

        // For each position the manager picks a registered delegate whose isForViewType returns
        // true. The result and cancelled delegates split teasers by status, so one teaser never
        // matches both. An item that no delegate accepts is rendered by FallbackDelegate instead
        // of failing.
        delegatesManager.addDelegate(

            CacheAdapterDelegate(onNotifyListener)

        )

            .addDelegate(

                UpcomingMatchTeaserDelegate(

                    onMatchListener,
                    customAdBettingClickListener,
                    onShowBettingListener

                )

            )

            .addDelegate(LiveMatchTeaserDelegate(onMatchListener))

            .addDelegate(ResultTeaserDelegate(onMatchListener))

            .addDelegate(CancelledPostponedDelegate(onMatchListener))


            .addDelegate(DiscussDelegate(chatListener))


            .addDelegate(SimpleEventDelegate())

            .addDelegate(DescriptionAdapterDelegate())

            .addDelegate(RedCardEventDelegate())


            .addDelegate(DiscussAdapterDelegate(discussListener))

            .addDelegate(HeadToHeadTotalAdapterDelegate())

            .addDelegate(MatchSummaryGroupDelegate())


            .addDelegate(StatisticDelegate())


            .addDelegate(MatchSummaryDelegate(actionListener))


            .addDelegate(LiveSubstitutionDelegate(onPlayerClickListener))

            .addDelegate(PlayerEventDelegate(onPlayerClickListener))

            .addDelegate(PenaltyShootoutAdapterDelegate(onPlayerClickListener))

            .addDelegate(LiveAssistantEventDelegate())


            .addDelegate(SummaryItemDelegate())

            .addDelegate(PlayerEventAdapterDelegate(onPlayerClickListener))


            .addDelegate(PlaceholderDelegate())

            .addDelegate(StandingTeamAdapterDelegate())

            .addDelegate(StandingsHeaderDelegate())

            .addDelegate(SummaryInfoAdapterDelegate())

            .addDelegate(ShowTrackingDelegate(onShowHeadToHeadListener))

            .addDelegate(HeadToHeadDelegate(onShowHeadToHeadLastItemListener))


            .addDelegate(

                BettingOddsAdapterDelegate(

                    onClickBettingListener,

                    onShowBettingListener

                )

            )


            .setFallbackDelegate(FallbackDelegate())
    }

    fun updateItems(newItems: List<Any>) {

        // This copy is taken before clearing because items is the same list that is about to be
        // emptied. Without it the diff would compare the new contents with themselves and dispatch
        // no changes.
        val oldItems =
            items.toList()

        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(newItems)

        // The new list goes to DiffCallback first and the old snapshot second. Move detection is
        // off (false), so a reordered item shows as a removal plus an insertion. The diff is
        // computed on the calling thread.
        DiffUtil
            .calculateDiff(
                DiffCallback(
                    items,
                    oldItems
                ),
                false
            )
            .dispatchUpdatesTo(this)
    }
}
