/*
 * Checks that the id constants held by several modules point at the resources the code expects,
 * and that those resources work the way their callers use them. The first test reads each held id
 * back from the runtime resource table as a "type/entry" pair, so an id that has moved shows up as
 * a wrong type or name. The second formats, inflates or loads through some of the ids and checks
 * the output.
 */
package etalon.sports.ru

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import etalon.sports.ru.auth.ui.AuthFormIds
import etalon.sports.ru.base.ui.BaseIds
import etalon.sports.ru.blogs.BlogsLayoutIds
import etalon.sports.ru.config.ConfigIds
import etalon.sports.ru.content.ContentIds
import etalon.sports.ru.content.ContentStringIds
import etalon.sports.ru.match.MatchColorIds
import etalon.sports.ru.match.MatchResIds
import etalon.sports.ru.standing.StandingResIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The numeric resource ids that the code holds resolve, through public.xml, to resources of their type. */
@RunWith(RobolectricTestRunner::class)
class HeldResourceIdsTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val res = context.resources

    @Test
    fun heldIdsResolveToResourcesOfTheirTypeAndName() {
        // Ids and entries need not share a name: matchResUpperH0 must resolve to the entry
        // emptyViewId, and submitButtonId to a layout. That is why the full type/entry pair is
        // compared, not just whether the id exists.
        val expected = mapOf(
            BaseIds.toolbarId to "id/toolbarId",
            MatchResIds.matchResLowerP to "id/matchResLowerP",
            MatchResIds.matchResUpperH0 to "id/emptyViewId",
            AuthFormIds.submitButtonId to "layout/fragment_multi_log_in",
            BlogsLayoutIds.blogItemLayoutId to "menu/blog_item",
            ContentIds.contentIconId to "drawable/content_icon",
            MatchColorIds.matchColorB to "color/matchColorB",
            ContentStringIds.contentTitleStringId to "plurals/contentTitleStringId",
            StandingResIds.titleId to "string/titleId",
            ConfigIds.configStringId to "xml/remote_config_defaults",
        )
        for ((id, name) in expected) {
            // getResourceTypeName and getResourceEntryName throw Resources.NotFoundException for
            // an id that is not in the table, so an unassigned id fails here with an exception
            // rather than a mismatch.
            assertEquals(name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
        }
        // The R classes of the other packages hold the same pinned values.
        assertEquals(MatchResIds.matchResLowerP, etalon.sports.ru.match.R.id.matchResLowerP)
        assertEquals(BaseIds.toolbarId, etalon.sports.ru.base.R.id.toolbarId)
    }

    @Test
    fun heldIdsGiveContentThatTheirCallersUse() {
        // Formatting with 3 and 1 must give "3:1", so the string takes two arguments in that
        // order.
        assertEquals("3:1", context.getString(StandingResIds.titleId, 3, 1))
        // The first 5 picks the plural form and the second fills its format argument.
        assertEquals("5 comments", res.getQuantityString(ContentStringIds.contentTitleStringId, 5, 5))
        assertNotNull(ContextCompat.getDrawable(context, ContentIds.contentImageId))
        val menu: Menu = MenuBuilder(context)
        MenuInflater(context).inflate(BlogsLayoutIds.blogItemLayoutId, menu)
        // Inflating through the held menu id must yield eight items.
        assertEquals(8, menu.size())
    }
}
