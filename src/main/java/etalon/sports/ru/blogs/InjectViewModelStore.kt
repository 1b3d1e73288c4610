package etalon.sports.ru.blogs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class InjectViewModelStore(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
    private val owner: Function0<*>?,
    private val extras: Function0<*>?
) : () -> ViewModel {
    /**
     * The class requested is always BlogPostViewModel; qualifier, parameters, owner and extras may
     * be null and are passed through.
     */
    override fun invoke(): ViewModel = activity.getViewModel(
        qualifier,
        parameters,
        owner,
        BlogPostViewModel::class,
        extras
    )
}
