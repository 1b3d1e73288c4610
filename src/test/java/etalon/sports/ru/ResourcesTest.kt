/*
 * Checks three things: the app's name string resolves to its text, the app's R and the resources
 * module's R give the same id for it, and the app theme supplies a value for Material's
 * colorPrimary attribute.
 */
package etalon.sports.ru

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's resource package reaches Robolectric: the manifest's R and the libraries' R agree. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun resourcesResolveForAppAndLibraryPackages() {
        val context = RuntimeEnvironment.getApplication() as Context
        assertEquals("Club News", context.getString(R.string.app_name))
        assertEquals(R.string.app_name, resources.R.string.app_name)
        context.setTheme(R.style.AppTheme)
        val attrs = context.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
        assertEquals(true, attrs.hasValue(0))
        attrs.recycle()
    }
}
