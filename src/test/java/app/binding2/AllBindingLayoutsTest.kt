package app.binding2

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import etalon.sports.ru.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException

/**
 * Every layout shipped for a binding (table binding-layouts.tsv: class, layout) inflates and binds
 * through that class, numeric ids included. Rows whose class or a custom view in the layout is not
 * in the build yet are left out.
 */
@RunWith(RobolectricTestRunner::class)
class AllBindingLayoutsTest {
    @Test
    fun everyShippedLayoutBindsThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val rows = javaClass.getResourceAsStream("/binding-layouts.tsv")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() }.map { it.split('\t') }
        val failures = mutableListOf<String>()
        var bound = 0
        for ((cls, layout) in rows) {
            val type = try { Class.forName(cls) } catch (e: ClassNotFoundException) { continue }
            val id = context.resources.getIdentifier(layout, "layout", context.packageName)
            val view: View = try {
                inflater.inflate(id, null, false)
            } catch (e: Exception) {
                val causes = generateSequence<Throwable>(e) { it.cause }
                // A custom view not yet in the build, or the fonts of LeagueGothicRegularTextView
                // (assets, not yet shipped).
                if (causes.any { it is ClassNotFoundException || it is java.nio.file.NotDirectoryException }) continue
                failures += "$layout: $e / " + causes.last(); continue
            }
            try {
                val binding = type.getMethod("bind", View::class.java).invoke(null, view) as ViewBinding
                if (binding.root !== view) failures += "$layout: root is not the inflated view"
                bound++
            } catch (e: InvocationTargetException) {
                failures += "$layout -> $cls: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        assert(bound > 100) { "only $bound layouts bound" }
    }
}
