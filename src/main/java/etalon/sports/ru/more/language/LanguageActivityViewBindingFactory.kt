/*
 * Serves as the function handed to the viewBinding delegate: it finds the view with the given id
 * in the activity and binds ActivityLanguageBinding to it; requireViewById throws if that id is
 * missing.
 */
package etalon.sports.ru.more.language

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import etalon.sports.ru.more.databinding.ActivityLanguageBinding

internal class LanguageActivityViewBindingFactory(@IdRes private val viewId: Int) :
    (ComponentActivity) -> ActivityLanguageBinding {
    override fun invoke(activity: ComponentActivity): ActivityLanguageBinding = inflateBinding(activity)

    private fun inflateBinding(activity: ComponentActivity): ActivityLanguageBinding {
        return ActivityCompat.requireViewById<View>(activity, viewId).let(ActivityLanguageBinding::bind)
    }
}
