/*
 * Lazy provider for the NewsViewModel. It asks Koin for the view model using a qualifier and an
 * optional parameter producer, and an owner producer decides which ViewModelOwner stores the
 * instance.
 */
package etalon.sports.ru.news.post

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.news.NewsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner

class NewsViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val stateProducer: (() -> Bundle)?,
    private val ownerProducer: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> NewsViewModel {

    /**
     * With ActivityScopedProvider as the owner producer, the activity is both the store owner and
     * the state registry owner.
     */
    override fun invoke(): NewsViewModel =
        activity.getViewModel(qualifier, ownerProducer, parameters)
}
