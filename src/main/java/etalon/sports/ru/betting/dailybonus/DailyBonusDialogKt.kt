/*
 * Shows a dialog with a detail card for one daily prize above a compact list of all prizes.
 * showDailyBonusDialog reports a VIEW event, picks the starting prize and wires a prize adapter
 * whose clicks swap the shown prize. setupPrizesList fills the list and subscribes to debounced
 * scroll events. One ScrollDebounceListener and one CompositeDisposable are shared by
 * setupPrizesList, onPrizesScrollEnded and the dismiss handler, which each tear them down.
 */
package etalon.sports.ru.betting.dailybonus

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import etalon.sports.ru.ScrollDebounceListener
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.betting.BettingLayoutIds
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import p4.DialogDailyBonusBinding
import w3.BonusState
import w3.DailyPrize
import betting.BettingInteractor

/**
 * Fills the card from one prize: background and button colours, title, bookmaker logo and
 * description. It runs both on first show and on every accepted prize click.
 */
internal fun bindPrize(dailyPrize: DailyPrize, binding: DialogDailyBonusBinding) {
    val btnCallToAction = binding.btnCallToAction
    val imgBackground = binding.imgBackground
    imgBackground.applyColors(dailyPrize, btnCallToAction)
    binding.tvTitle.text = dailyPrize.title
    binding.imgBookmakerLogo.loadImage(dailyPrize.logoUrl)
    binding.tvDescription.text = dailyPrize.description
}

private fun setupPrizesList(
    view: RecyclerView,
    bonuses: BonusState,
    position: Int,
    scrollListener: ScrollDebounceListener,
    compositeDisposable: CompositeDisposable,
    scrollPrizesListener: () -> Unit,
    prizesAdapter: DailyPrizeAdapter,
) {
    view.adapter = prizesAdapter
    prizesAdapter.setPrizes(bonuses.prizes)
    // position is 1-based, so a jump is made only from the fifth prize on. For example, position 6
    // scrolls to adapter index 5.
    if (position > 4) {
        scrollToPosition(position, view)
    }
    view.addOnScrollListener(scrollListener)
    // Only the first debounced event matters. onPrizesScrollEnded reports the scroll and then
    // unsubscribes, so each dialog reports at most one scroll.
    compositeDisposable.add(
        scrollListener.debouncedScrollEvents()
            .subscribe(
                { onPrizesScrollEnded(scrollPrizesListener, scrollListener, compositeDisposable, view, it) },
                ::handleError,
            )
    )
}

private fun onPrizesScrollEnded(
    scrollPrizesListener: () -> Unit,
    scrollListener: ScrollDebounceListener,
    compositeDisposable: CompositeDisposable,
    thisRun: RecyclerView,
    unit: Unit,
) {
    scrollPrizesListener()
    // Completing the subject, clearing the disposables and removing the listener stop any further
    // scroll events from this list.
    scrollListener.completeSubject()
    compositeDisposable.clear()
    thisRun.removeOnScrollListener(scrollListener)
}

private fun handleError(e: Throwable) = e.logError()

/**
 * Converts a 1-based position to an adapter index, so 7 becomes index 6. The cast throws
 * ClassCastException if the list uses another layout manager.
 */
internal fun scrollToPosition(position: Int, rvDailyBonus: RecyclerView) {
    (rvDailyBonus.layoutManager as LinearLayoutManager).scrollToPosition(position - 1)
}

private fun ImageView.applyColors(prize: DailyPrize, view: TextView) {
    // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse. The
    // button tint changes the drawable returned by view.background.
    setColorFilter(Color.parseColor(prize.backgroundColor))
    DrawableCompat.setTint(view.background, Color.parseColor(prize.buttonColor))
}

/**
 * position is 1-based into dailyBonuses.prizes. The returned dialog is already shown.
 */
internal fun Context.showDailyBonusDialog(
    dailyBonuses: BonusState,
    position: Int,
    browseSponsorListener: (DailyPrize) -> Unit,
    scrollPrizesListener: () -> Unit,
    dismissListener: () -> Unit,
    dailyBonusesDataHelper: BettingInteractor,
): MaterialDialog = MaterialDialog(this)
    .show {
        customView(BettingLayoutIds.DAILY_BONUS_DIALOG, null, false, true)
        cornerRadius(8f)

        val binding = DialogDailyBonusBinding.bind(getCustomView())

        // Stays true unless the call-to-action is tapped. The dismiss handler reads it to decide
        // whether to call dismissListener.
        var dismissWithoutAction = true
        dailyBonuses.onEvent?.invoke(AdEventType.VIEW)
        // Throws IndexOutOfBoundsException if position is 0 or larger than the prize count.
        var prize: DailyPrize = dailyBonuses.prizes[position - 1]
        val scrollListener = ScrollDebounceListener()
        val compositeDisposable = CompositeDisposable()
        // Starts as the 1-based position and is later compared with prize ids. Clicks on the prize
        // already shown, or on an inactive prize, are ignored.
        var currentPrizeId = position
        val prizesAdapter = DailyPrizeAdapter(prizeClickListener = { clickedPrize ->
            if (currentPrizeId != clickedPrize.id && clickedPrize.isActive) {
                currentPrizeId = clickedPrize.id
                prize = clickedPrize
                (binding.rvDailyBonus.adapter as DailyPrizeAdapter).setPrizes(
                    dailyBonusesDataHelper.updatePrizes(
                        dailyBonuses.prizes,
                        clickedPrize.id,
                        dailyBonuses.selectedPosition
                    )
                )
                // The scroll listener is taken off for the jump and put back afterwards. The
                // clicked prize's id is passed as the 1-based position.
                binding.rvDailyBonus.removeOnScrollListener(scrollListener)
                scrollToPosition(clickedPrize.id, binding.rvDailyBonus)
                binding.rvDailyBonus.addOnScrollListener(scrollListener)
                bindPrize(clickedPrize, binding)
            }
        }, compact = true)

        // Reports CLICK and opens whichever prize is shown at tap time. It does not dismiss the
        // dialog itself.
        binding.btnCallToAction.setOnClickListener {
            dailyBonuses.onEvent?.invoke(AdEventType.CLICK)
            browseSponsorListener(prize)
            dismissWithoutAction = false
        }

        binding.btnClose.setOnClickListener { dismiss() }
        setupPrizesList(
            binding.rvDailyBonus,
            dailyBonuses,
            position,
            scrollListener,
            compositeDisposable,
            scrollPrizesListener,
            prizesAdapter
        )

        // Binds the starting prize after the list is set up. Later clicks rebind through the
        // adapter callback.
        bindPrize(prize, binding)
        // Tears down the scroll subscription even if no scroll was reported. dismissListener fires
        // only when the call-to-action was never tapped.
        onDismiss {
            scrollListener.completeSubject()
            compositeDisposable.clear()
            if (dismissWithoutAction) dismissListener()
        }
    }
