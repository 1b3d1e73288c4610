/*
 * Binds a live MatchItem into a list row: team logos and names, tournament, score, an animated
 * elapsed-time bar, penalty counts, a betting odds block and a divider. The click listeners are
 * set once in init and read the item field when a click happens, so they follow whichever item was
 * bound last. bind is the single entry point and has to reset every optional view, because
 * recycled holders keep their state from earlier rows.
 */
package etalon.sports.ru.match.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import app.binding2.MatchLiveBinding as ItemMatchListLiveBinding
import etalon.sports.ru.match.other.elapsedMinutes
import etalon.sports.ru.match.other.teamLogo
import matches.MatchItem
import status.MatchStatus

class LiveMatchViewHolder(
    view: View,
    onMatchListener: (MatchItem) -> Unit,
    onDiscussListener: () -> Unit,
    onClickBettingListener: (String, MatchStatus) -> Unit,
) : RecyclerView.ViewHolder(view) {
    /**
     * Created from itemView on first access, which happens in init, so the binding exists once the
     * holder is constructed.
     */
    private val binding by viewBinding(ItemMatchListLiveBinding::bind)
    /**
     * Read from the current item on each access. The first access must come after bind sets
     * item, because item is lateinit.
     */
    private val bettingModel get() = item.bettings.firstOrNull()
    lateinit var item: MatchItem
    /**
     * Converts dp to pixels, so at density 2.0 this gives 32 px, and largeSpacing gives 48 px.
     */
    private val smallSpacing = (16 * view.context.resources.displayMetrics.density).toInt()
    private val largeSpacing = (24 * view.context.resources.displayMetrics.density).toInt()

    init {
        binding.root.setOnClickListener { onMatchListener(item) }
        binding.frameLayout.setOnClickListener { onDiscussListener() }
        // If the item has no bettings, a tap on the odds block does nothing.
        binding.includedBinding.root.setOnClickListener { bettingModel?.let { onClickBettingListener(it.bookmaker.link, item.status) } }
    }

    private fun setPenaltiesVisible(visible: Boolean) = with(binding) {
        textC.isVisible = visible
        textA.isVisible = visible
    }

    fun bind(item: MatchItem) = with(binding) {
        this@LiveMatchViewHolder.item = item
        iconRight.loadImage(item.home?.let { teamLogo(it, RemoteConfigManager.isCommentsEnabled) })
        iconLeft.loadImage(item.away?.let { teamLogo(it, RemoteConfigManager.isCommentsEnabled) })
        textD.text = item.home?.team?.name.orEmpty()
        textB.text = item.away?.team?.name.orEmpty()
        textH.text = item.tournamentSeason?.name

        // Drawable levels run from 0 to 10000, so 5000 picks the midpoint for a level-aware
        // background.
        frameLayout.background.level = 5000
        textF.text = root.context.getString(
            MatchStrings.scoreFormat,
            item.home?.score ?: 0,
            item.away?.score ?: 0
        )
        val time = elapsedMinutes(item.time)
        val progress = progressBar
        // The minutes are scaled by 1000. At minute 37 the bar animates from whatever progress the
        // recycled view held up to 37000 over one second.
        val animator = ObjectAnimator.ofInt(progress, "progress", progress.progress, time * 1000)
            .setDuration(1000)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The listener removes itself and snaps progress to its final value. The minute label
            // is written only here, so a cancelled animation leaves the label unchanged.
            override fun onAnimationEnd(anim: Animator) {
                anim.removeListener(this)
                progress.progress = time * 1000

                textG.text = root.context.getString(MatchStrings.minuteFormat, time)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()


        // If home penalty is 0 and away penalty is 3, the fields show "0" and "3". If both are 0,
        // the fields are hidden.
        val penalty = applyIfBothNonNull(item.home, item.away) { home, away ->
            if (home.penalty > 0 || away.penalty > 0) {
                setPenaltiesVisible(true)
                textC.text = home.penalty.toString()
                textA.text = away.penalty.toString()
            } else {
                setPenaltiesVisible(false)
            }
        }

        // When the helper gives null, the penalty fields are hidden as well, so a reused row never
        // shows penalties left over from an earlier row.
        penalty ?: setPenaltiesVisible(false)

        val isShownBetting = item.isShownBetting

        // The getter runs again for each use, and because item does not change in between, each
        // use sees the same first betting.
        if (isShownBetting && bettingModel != null) {
            includedBinding.root.isVisible = true
            includedBinding.bindOdds(bettingModel!!)
        } else {
            includedBinding.root.isVisible = false
        }

        backgroundView.isVisible = item.isDividerVisible
        // The divider's top margin is 16dp when the odds block shows and 24dp when it doesn't.
        // Assigning layoutParams again makes the view apply the new margins.
        backgroundView.layoutParams = (backgroundView.layoutParams as? ConstraintLayout.LayoutParams)?.also { params ->
            if (includedBinding.root.isVisible) {
                params.setMargins(0, smallSpacing, 0, 0)
            } else {
                params.setMargins(0, largeSpacing, 0, 0)
            }
        }
    }
}
