package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Each call builds a new holder from the activity captured here.
 */
internal class InjectOwnerDependency(private val activity: ComponentActivity) : () -> ViewModelOwner {
    // The activity serves as both owners passed to the companion factory.
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
