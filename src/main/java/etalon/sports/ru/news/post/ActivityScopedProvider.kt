package etalon.sports.ru.news.post

import androidx.activity.ComponentActivity
import app.viewmodel.holder.ViewModelStoreHolder

class ActivityScopedProvider(private val activity: ComponentActivity) :
    () -> ViewModelStoreHolder {

    /**
     * Matches the () -> ViewModelStoreHolder shape that NewsViewModelProvider takes as
     * ownerProducer.
     */
    override fun invoke(): ViewModelStoreHolder = ViewModelStoreHolder.create(activity, activity)
}
