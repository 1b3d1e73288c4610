package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import app.viewmodel.holder.a_2

/**
 * Each call builds a new holder from the activity captured here.
 */
internal class InjectOwnerDependency(private val activity: ComponentActivity) : () -> a_2 {
    // The activity serves as both owners passed to the companion factory.
    override fun invoke(): a_2 = a_2.a(activity, activity)
}
