/*
 * Binds the edit panel to the activity's view with the stored id. requireViewById throws if that
 * view is absent, so this must run after the layout is set.
 */
package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import databinding.EditPanelBinding
import androidx.viewbinding.ViewBinding

internal class BindViewFunction(private val id: Int) : Function1<ComponentActivity, ViewBinding> {
    override fun invoke(activity: ComponentActivity): ViewBinding =
        EditPanelBinding.bind(ActivityCompat.requireViewById(activity, id))
}
