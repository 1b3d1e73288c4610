/*
 * Hosts a horizontal date calendar above a child container that lists the matches for the chosen
 * day. On view creation it shows today's matches, wires date picks to swap the child fragment and
 * update the month title, and fills in both side panels. For analytics it prefers what the child
 * fragment reports.
 */
package etalon.sports.ru.match.world

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.CalendarBinding
import app.binding2.ContentFrameBinding
import org.koin.core.module.Module
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.extension.usDateFormat
import etalon.sports.ru.match.LayoutIds
import etalon.sports.ru.match.MatchResIds
import etalon.sports.ru.match.module.MatchModule
import etalon.sports.ru.match.module.MatchModuleDefinitionHolder
import etalon.sports.ru.match.module.ModuleHolder
import etalon.sports.ru.match.other.formatCalendar
import etalon.sports.ru.match.other.formatDate
import java.util.Calendar
import java.util.Date
import tracking.AnalyticsSink

class WorldFootballMatchCenterFragment : BaseFragment() {
    /**
     * The delegate binds lazily through ViewBindingFactory, so it must first be read after the
     * view exists, as it is in onViewCreated.
     */
    private val viewBinding: ContentFrameBinding by viewBinding(ViewBindingFactory())

    override fun getStartupTasks(): List<Module> =
        listOf(MatchModuleDefinitionHolder.getModule(), MatchModule.getModule(), ModuleHolder.getModule())

    override fun getLayoutRes(): Int
        = LayoutIds.WORLD_FOOTBALL_MATCH_CENTER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCalendar(viewBinding)
    }

    /**
     * This is a fallback chain: the child fragment's params if the child is an AnalyticsSink,
     * otherwise the current screen's params, and otherwise an empty map.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return (childFragmentManager.findFragmentById(MatchResIds.FRAGMENT_CONTAINER) as? AnalyticsSink)?.getAnalyticsParams()
            ?: analytics.getCurrentScreen()
            ?: emptyMap()
    }

    /**
     * Produces a yyyy-MM-dd string, which is the argument passed to
     * WorldFootballFragment.newInstance.
     */
    private fun formatDate(date: Date): String =
        usDateFormat.apply { applyPattern("yyyy-MM-dd") }.format(date)

    /**
     * replace removes whatever list is already in the container, so each pick leaves exactly one
     * child fragment.
     */
    private fun showMatchesForDate(strDate: String) {
        childFragmentManager.beginTransaction()
            .replace(MatchResIds.FRAGMENT_CONTAINER, WorldFootballFragment.newInstance(strDate))
            .commit()
    }

    private fun initCalendar(contentFrame: ContentFrameBinding) {
        val c = Calendar.getInstance()
        // week holds today's day-of-month number as text. The side panels display it.
        val week = c.get(Calendar.DAY_OF_MONTH).toString()
        // Today's matches load immediately, before any date has been picked.
        showMatchesForDate(formatDate(c.time))
        contentFrame.footer.apply {
            // Each pick logs the carousel event with its switch type, reloads the list for that
            // date, and sets the title to the picked date's full month name.
            calendar.setOnPickDate { switchType, currentDate ->
                trackEvent(event = AnalyticsEvent.WORLD_FOOTBALL_CAROUSEL.singleParam(switchType))
                showMatchesForDate(formatDate(currentDate))
                title.text = currentDate.formatDate("MMMM")
            }
            // The listener receives the footer binding, so it can fade leftList and rightList.
            calendar.setOnScrolledListener(ScrollArrowsListener(contentFrame.footer))
            calendar.scrollToToday()
            title.text = c.formatCalendar("MMMM")
        }

        initLeftCalendarPart(contentFrame.footer, c, week)
        initRightCalendarPart(contentFrame.footer, c, week)
    }

    private fun initLeftCalendarPart(calendarBinding: CalendarBinding, c: Calendar, week: String) {
        calendarBinding.apply {
            leftInclude.apply {
                // Each panel takes the calendar's date-cell width, so it lines up with one date
                // slot.
                container.layoutParams.width = calendar.calendarDateWidth
                titleText.text = week
                valueText.text = c.formatCalendar("EEE")
            }

            // Tapping the left panel scrolls the calendar left. The right panel below mirrors this
            // with scrollRight.
            leftList.setOnClickListener {
                calendar.scrollLeft()
            }
        }
    }

    private fun initRightCalendarPart(calendarBinding: CalendarBinding, c: Calendar, week: String) {
        calendarBinding.apply {
            rightInclude.apply {
                container.layoutParams.width = calendar.calendarDateWidth
                titleText.text = week
                valueText.text = c.formatCalendar("EEE")
            }

            rightList.setOnClickListener {
                calendar.scrollRight()
            }
        }
    }

    companion object {
        fun newInstance() = WorldFootballMatchCenterFragment()
    }
}
