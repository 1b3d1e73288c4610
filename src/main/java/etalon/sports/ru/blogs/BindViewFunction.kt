package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import databinding.EditPanelBinding
import w.a_2

internal class BindViewFunction(private val id: Int) : Function1<ComponentActivity, a_2> {
    /**
     * requireViewById throws if the activity has no view with this id.
     */
    override fun invoke(activity: ComponentActivity): a_2 =
        EditPanelBinding.bind(ActivityCompat.requireViewById(activity, id))
}
