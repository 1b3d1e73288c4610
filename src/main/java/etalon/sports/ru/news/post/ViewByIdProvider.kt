/*
 * Function object that finds a view in an activity by a fixed id and binds it as a FormBinding.
 */
package etalon.sports.ru.news.post

import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import databinding.FormBinding
import androidx.viewbinding.ViewBinding

class ViewByIdProvider(private val id: Int) :
    (ComponentActivity) -> ViewBinding {

    override fun invoke(activity: ComponentActivity): ViewBinding {
        // requireViewById throws instead of returning null when the id is missing, so bind always
        // gets a real view.
        val view = ActivityCompat.requireViewById<View>(activity, id)
        return FormBinding.bind(view)
    }
}
