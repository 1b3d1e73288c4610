/*
 * Starts ImageFullscreenActivity with the photo URL and news id extras on a 411x891 dp screen,
 * then checks its layout and manifest. The root view must hold a toolbar with the download item
 * and exactly one direct ImageView child matching the root's size. The package must also request
 * both external storage permissions.
 */
package etalon.sports.ru.content.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import etalon.sports.ru.AppRunner
import etalon.sports.ru.content.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The full-screen image fills the screen under its toolbar's download action, whose storage permissions the app declares. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ImageFullscreenActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun opensThePhotoWithADownloadAction() {
        // The extras the app's router (IntentRouter.getMatchesIntent) puts in.
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageFullscreenActivity::class.java)
            .putExtra("photo_url", "http://127.0.0.1:1/images/news/n1.png")
            .putExtra("news_id", "n1")
        // setup() drives the activity through create, start, resume and visible, so the views are
        // laid out before their width and height are read.
        val activity = Robolectric.buildActivity(ImageFullscreenActivity::class.java, intent).setup().get()

        val root = activity.findViewById<android.view.View>(ViewIds.imageFullscreenRoot)
        assertNotNull(root)
        val toolbar = root.findViewById<Toolbar>(ViewIds.toolbar)
        assertNotNull(toolbar.menu.findItem(ViewIds.downloadAction))
        // Only direct children of the root are counted, so ImageViews nested deeper, such as
        // inside the toolbar, do not affect this count.
        assertEquals(1, (0 until (root as android.view.ViewGroup).childCount).count { root.getChildAt(it) is ImageView })
        val image = root.findViewById<ImageView>(ViewIds.image)
        assertEquals(listOf(root.width, root.height), listOf(image.width, image.height))
        // With the 891dp-tall configuration, a height above 800 shows the image filling the screen
        // rather than wrapping a small content height.
        assertTrue(image.height > 800)

        // GET_PERMISSIONS fills requestedPermissions from the manifest. containsAll lets the app
        // declare other permissions besides these two.
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(declared.containsAll(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
    }
}
