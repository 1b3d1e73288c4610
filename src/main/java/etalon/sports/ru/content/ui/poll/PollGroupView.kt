/*
 * Shows a vertical list of poll options with a vote-count caption below them, and handles one
 * local vote. setValueList stores the options and rebuilds the children: one inflated PollView per
 * option, click listeners, then the caption. A click sets the state to WAITING, adds one vote
 * locally, notifies the listener and removes the other options' listeners. setPollResult then
 * marks the matching option active and the rest inactive, passing along whether a vote was
 * pending. Option views are matched to models by using the hash of the option id as the view id.
 */
package etalon.sports.ru.content.ui.poll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import resources.ColorIds
import etalon.sports.ru.content.ContentStyleableIds
import etalon.sports.ru.content.DimenIds
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.extension.inflate
import app.content.model2.PollOptionModel

class PollGroupView @JvmOverloads constructor(context: Context, attr: AttributeSet?, defStyle: Int = 0)
    : LinearLayout(context, attr, defStyle) {

    private var listener: ItemListener? = null
    private var informationView: TextView? = null
    private var state: PollState = PollState.ACTIVE
    val items: ArrayList<PollOptionModel> = arrayListOf()

    /**
     * Read from the styled attributes, falling back to dimension resources when the attribute is
     * absent.
     */
    private val informationTopMargin: Float
    private val itemMargin: Float

    companion object {}

    init {
        val array = context.obtainStyledAttributes(attr, ContentStyleableIds.PollGroupView)
        informationTopMargin = array.getDimension(ContentStyleableIds.PollGroupView_informationTopMargin,
                resources.getDimension(DimenIds.poll_information_top_margin))
        itemMargin = array.getDimension(ContentStyleableIds.PollGroupView_itemMargin,
                resources.getDimension(DimenIds.poll_item_margin))
        // Both dimensions are read before this point, since the array must not be used after
        // recycle.
        array.recycle()
    }

    private fun addInformationView(view: TextView) {
        addView(view, informationParam)
    }

    // Disables voting on every option other than the chosen one.
    private fun clearClickListeners(forPoll: PollView) {
        for (pollView in pollViewList.filterNot { pollView -> pollView.id == forPoll.id }) {
            pollView.setOnClickListener(null)
        }
    }

    /**
     * Uses the plain count string only while ACTIVE, and the other string once a vote is pending
     * or the result is set.
     */
    private fun getVotedText(sum: Int): CharSequence =
            if (state == PollState.ACTIVE) {
                context.getString(StringRes.poll_users_voted, sum)
            } else {
                context.getString(StringRes.poll_you_and_users_voted, sum)
            }

    private fun rebuildViews() {
        removeAllViews()
        // The caption is created here but added after the options, so it sits below them.
        informationView = getInformationView()
        informationView?.text = getVotedText(sum)
        for (item in items) {
            val pollView = inflate(LayoutIds.item_poll) as PollView
            // setPollResult finds this view again by comparing against the same hash.
            pollView.id = item.id.hashCode()
            pollView.bind(item, sum)
            setTopMargin(pollView, itemMargin.toInt())
            addView(pollView)
        }
        // Must run after the options are added, because pollViewList reads the current children.
        attachClickListeners()
        informationView?.let { addInformationView(it) }
    }

    private fun attachClickListeners() {
        for (pollView in pollViewList) {
            pollView.setOnClickListener {
                state = PollState.INACTIVE
                pollView.setOnClickListener(null)
                state = PollState.WAITING
                pollView.setWaiting()
                // Counts the user's vote locally until the result arrives.
                val item = pollView.item
                val votesCount = item.votesCount
                item.votesCount = votesCount + 1
                // Rebinds with the sum recomputed from items at this moment.
                pollView.bind(item, sum)
                listener?.onItemClicked(pollView.item)
                clearClickListeners(pollView)
            }
        }
    }

    private val informationParam: LayoutParams
        get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = informationTopMargin.toInt()
        }

    private fun getInformationView(): TextView {
        return TextView(context).apply {
            textSize = 12f
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(ContextCompat.getColor(context, ColorIds.poll_information_text))
        }
    }

    /**
     * Re-evaluated on each access and limited to PollView children, so the caption is never
     * included.
     */
    private val pollViewList: Sequence<PollView>
        get() = children.filterIsInstance<PollView>()

    /**
     * Counts of 3, 5 and 2 give 10.
     */
    private val sum: Int
        get() = items.sumOf { it.votesCount }

    fun reset() {
        for (pollView in pollViewList) {
            state = PollState.ACTIVE
            pollView.reset()
            attachClickListeners()
        }
    }

    fun setPollListener(inputListener: ItemListener) {
        this.listener = inputListener
    }

    fun setPollResult(id: String) {
        // Read before the state is overwritten below.
        val waiting = state == PollState.WAITING
        state = PollState.INACTIVE
        for (poll in pollViewList) {
            poll.setOnClickListener(null)
            informationView?.text = getVotedText(sum)
            if (poll.id == id.hashCode()) {
                poll.setActive(waiting)
            } else {
                poll.setInactive(waiting)
            }
        }
    }

    /**
     * An empty list is ignored, so the previous options and views stay.
     */
    fun setValueList(valueList: List<PollOptionModel>) {
        if (valueList.isNotEmpty()) {
            items.clear()
            items.addAll(valueList)
            rebuildViews()
        }
    }
}
