/*
 * Works out which of the calendar's two side panels to show as the date strip scrolls. On each
 * scroll event it reads the first and last visible positions from the layout manager and compares
 * them with the calendar's today position. The panels are shown and hidden only through ViewFader,
 * with a 150 ms fade.
 */
package etalon.sports.ru.match.world

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.CalendarBinding
import etalon.sports.ru.other.ViewFader

/**
 * Fades both side panels out while today's position is on screen; otherwise, once both are hidden,
 * fades one in, picked by the horizontal scroll direction and the layout direction.
 */
internal class ScrollArrowsListener(private val binding: CalendarBinding) :
    (LinearLayoutManager, Int, Int) -> Unit {
    override fun invoke(layoutManager: LinearLayoutManager, dx: Int, dy: Int) {
        updateArrowsVisibility(layoutManager, dx, dy)
    }

    private fun updateArrowsVisibility(layoutManager: LinearLayoutManager, dx: Int, dy: Int) {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val todayPosition = binding.calendar.todayPosition

        when {
            // The range check includes both ends. For example, if positions 10 to 16 are visible
            // and today is 12, both panels fade out.
            todayPosition in firstVisibleItem..lastVisibleItem -> {
                binding.leftList.also { if (it.isVisible) ViewFader.fadeOut(it, 150L) }
                binding.rightList.also { if (it.isVisible) ViewFader.fadeOut(it, 150L) }
            }

            else -> {
                when {
                    // A negative dx means the list is scrolling toward its start. The panel that
                    // fades in is the right one in left-to-right layouts and the left one in
                    // right-to-left layouts.
                    dx < 0 -> {
                        // A panel fades in only when both panels are gone, so this branch never
                        // shows a second panel beside one that is already visible.
                        if (binding.rightList.isGone && binding.leftList.isGone) {
                            val isLayoutRTL =
                                binding.calendar.layoutDirection == View.LAYOUT_DIRECTION_RTL
                            ViewFader.fadeIn(if (isLayoutRTL) binding.leftList else binding.rightList, 150L)
                        }
                    }

                    else -> {
                        // This branch also handles a dx of zero, not only positive scrolls.
                        if (binding.leftList.isGone && binding.rightList.isGone) {
                            val isLayoutRTL =
                                binding.calendar.layoutDirection == View.LAYOUT_DIRECTION_RTL
                            ViewFader.fadeIn(if (isLayoutRTL) binding.rightList else binding.leftList, 150L)
                        }
                    }
                }
            }
        }
    }
}
