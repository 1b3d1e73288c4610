/*
 * Serves as the function the viewBinding delegate calls: it finds the view with the given id in
 * the activity and binds ActivityAboutBinding to it, throwing if that id is absent.
 */
package etalon.sports.ru.more.about

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import etalon.sports.ru.more.databinding.ActivityAboutBinding

internal class AboutActivityViewBindingFactory(@IdRes private val viewId: Int) :
    (ComponentActivity) -> ActivityAboutBinding {
    override fun invoke(activity: ComponentActivity): ActivityAboutBinding = inflateBinding(activity)

    private fun inflateBinding(activity: ComponentActivity): ActivityAboutBinding {
        return ActivityCompat.requireViewById<View>(activity, viewId).let(ActivityAboutBinding::bind)
    }
}
