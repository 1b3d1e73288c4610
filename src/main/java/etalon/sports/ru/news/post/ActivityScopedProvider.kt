package etalon.sports.ru.news.post

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopedProvider(private val activity: ComponentActivity) :
    () -> ViewModelOwner {

    /**
     * Matches the () -> ViewModelOwner shape that NewsViewModelProvider takes as
     * ownerProducer.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
