/*
 * Supplies the screen's BlogPostViewModel through Koin's getViewModel on the activity and returns
 * it typed as a plain ViewModel.
 */
package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder

internal class InjectViewModelStore(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
    private val owner: () -> ViewModelOwner,
    private val extras: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * The owner function provides the ViewModel store, so repeated calls while that store lives
     * return the same instance. The qualifier and extras choose the definition and its parameters.
     */
    override fun invoke(): ViewModel = activity.getViewModel<BlogPostViewModel>(
        qualifier,
        owner,
        extras
    )
}
