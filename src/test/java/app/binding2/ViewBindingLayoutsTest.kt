/*
 * Inflates shipped layouts under the app theme and checks that the hand-written binding classes
 * hold the very view objects findViewById returns, including views inside an included layout. It
 * also checks that binding a layout without a required view fails with that view's full resource
 * name.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import etalon.sports.ru.R
import etalon.sports.ru.match.MatchResIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hand-written bindings bind the layouts shipped for them, and name a view that is missing. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    )

    /**
     * With no parent, the layout's own root is the view passed to bind, so binding.root can be
     * compared with it by identity.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    @Test
    fun plainBindingTakesTheViewsOfItsLayout() {
        val view = inflate(R.layout.item_match_summary_event)
        val binding = CardRowBinding.bind(view)
        assertSame(view, binding.root)
        assertSame(view.findViewById<TextView>(MatchResIds.cardTitle), binding.titleText)
        assertSame(view.findViewById<TextView>(MatchResIds.cardSubtitle), binding.subtitleText)
    }

    @Test
    fun includedLayoutIsBoundThroughItsOwnBinding() {
        val view = inflate(R.layout.item_match_list_canceled)
        val binding = MatchSummaryBinding3.bind(view)
        val betting = binding.includedBinding
        // The nested binding's root is the view found by the include's id, and that root keeps
        // R.id.bettingLayout as its id.
        assertSame(view.findViewById<View>(MatchResIds.bettingLayout), betting.root)
        assertSame(view.findViewById<TextView>(R.id.txtHome), betting.txtHome)
        assertEquals(R.id.bettingLayout, betting.root.id)
    }

    @Test
    fun missingRequiredViewNamesItsId() {
        val other = inflate(R.layout.betting_ad_item)
        // This layout has no cardDivider, so bind throws, and the message gives the
        // package-qualified resource name of the view that was not found.
        val error = assertThrows(NullPointerException::class.java) { CardRowBinding.bind(other) }
        assertEquals("Missing required view with ID: etalon.sports.ru:id/cardDivider", error.message)
    }
}
