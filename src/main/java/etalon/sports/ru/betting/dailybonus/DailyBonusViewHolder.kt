/*
 * A list row that shows the daily prizes in its own inner RecyclerView. bind replaces the prizes
 * and re-attaches the shared scrollObserver. onStart and onStop, driven by the delegate's attach
 * and detach, subscribe to and clear the observer's debounced scroll events. Unlike the dialog,
 * every debounced scroll is reported through prizesScrollListener.
 */
package etalon.sports.ru.betting.dailybonus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.Listener
import etalon.sports.ru.ScrollDebounceListener
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import p4.ItemBettingDailyBonusBinding
import w3.BonusState
import w3.DailyPrize

internal class DailyBonusViewHolder(
    view: View,
    private val prizeClickListener: (DailyPrize) -> Unit,
    private val prizesScrollListener: () -> Unit,
) : RecyclerView.ViewHolder(view), Listener {
    /**
     * The binding is built lazily from itemView through ViewHolderBinder.
     */
    private val viewBinding by LazyViewBindingProperty(
        ViewHolderBinder()
    )

    /**
     * A non-compact adapter, created once per holder and reused across binds.
     */
    private val prizesAdapter by lazy {
        DailyPrizeAdapter(prizeClickListener, false)
    }

    private val compositeDisposable = CompositeDisposable()

    private val scrollObserver = ScrollDebounceListener()

    /**
     * Touching viewBinding here creates both the binding and the adapter as soon as the holder is
     * constructed.
     */
    init {
        viewBinding.rvDailyBonus.adapter = prizesAdapter
    }

    fun bind(model: BonusState) {
        // Removing before re-adding keeps repeated binds of the same holder from registering the
        // listener twice.
        viewBinding.rvDailyBonus.removeOnScrollListener(scrollObserver)
        prizesAdapter.setPrizes(model.prizes)

        // selectedPosition is 1-based, so 8 scrolls to index 7. Positions up to 5 keep the current
        // scroll.
        if (model.selectedPosition > 5) {
            viewBinding.rvDailyBonus.scrollToPosition(model.selectedPosition - 1)
        }
        viewBinding.rvDailyBonus.addOnScrollListener(scrollObserver)
    }

    override fun onStart() {
        compositeDisposable.add(
            scrollObserver.debouncedScrollEvents()
                .subscribe({ prizesScrollListener() }, { it.logError() })
        )
    }

    override fun onStop() {
        scrollObserver.completeSubject()
        compositeDisposable.clear()
    }

    /**
     * A function object that lets LazyViewBindingProperty build the binding from the holder's
     * itemView.
     */
    private class ViewHolderBinder : (RecyclerView.ViewHolder) -> ItemBettingDailyBonusBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder) =
            ItemBettingDailyBonusBinding.bind(viewHolder.itemView)
    }

    companion object
}
