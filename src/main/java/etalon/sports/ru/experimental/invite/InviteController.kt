/*
 * Adds an invite card to a RecyclerView whose adapter implements ExperimentalAdapter by
 * registering an InviteAdapterDelegate at construction. Its callbacks write invite progress into
 * InviteViewModel and send analytics events. Showing stores the shown flag and time. Inviting
 * marks the invite positive before calling the share callback. Closing removes every InviteModel
 * from the list.
 */
package etalon.sports.ru.experimental.invite

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import tracking.AnalyticsSink
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.experimental.ExperimentalAdapter
import etalon.sports.ru.experimental.invite.delegates.InviteAdapterDelegate
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import java.util.Date

class InviteController(
    viewModelStoreOwner: ViewModelStoreOwner,
    analyticListener: AnalyticsSink,
    recyclerView: RecyclerView,
    onShareListener: () -> Unit
) {
    /**
     * The as? cast gives null for any other adapter type; every later adapter access goes through
     * ?. and then does nothing.
     */
    private val adapter: ExperimentalAdapter? = recyclerView.adapter as? ExperimentalAdapter
    /**
     * Created on first use from a callback. ViewModelProvider returns the instance already held in
     * the owner's ViewModelStore, if any, so the stored state is shared.
     */
    private val viewModel by lazy {
        // Koin 3 has no ViewModelStoreOwner.viewModel(): the same view model through its factory.
        ViewModelProvider(viewModelStoreOwner, getViewModelFactory<InviteViewModel>({ ViewModelOwner.from(viewModelStoreOwner) }, null, null, null, GlobalContext.get().scopeRegistry.rootScope))[InviteViewModel::class.java]
    }

    init {
        adapter?.delegateManager?.addDelegate(
            InviteAdapterDelegate(
                onInviteListener = { confirmInvite(onShareListener, analyticListener) },
                onCloseListener = {
                    analyticListener.trackEvent(AnalyticsEvent.INVITE_FRIEND.singleParam("hide"))
                    removeInviteItems(recyclerView)
                },
                onShowListener = createShowAction(analyticListener),
            )
        )
    }

    private fun confirmInvite(onShareListener: () -> Unit, analyticListener: AnalyticsSink) {
        viewModel.isInvitePositive = true
        analyticListener.trackEvent(AnalyticsEvent.SHARE_INVITE_FRIEND.singleParam("try"))
        onShareListener()
    }

    private fun removeInviteItems(view: RecyclerView?) {
        adapter?.run {
            // Filters a copy of the list and passes it to setItems. The also block runs before
            // setItems, so the delayed transition is started first and animates the removal.
            setItems(getItems().toMutableList().apply {
                removeAll { item ->
                    item is InviteModel
                }
            }.also {
                view?.let { TransitionManager.beginDelayedTransition(it) }
            })
        }
    }

    private fun createShowAction(analyticListener: AnalyticsSink): () -> Unit {
        return {
            viewModel.apply {
                isInviteShowed = true
                timeOfInviteShowed = Date().time
            }
            analyticListener.trackEvent(AnalyticsEvent.INVITE_FRIEND.singleParam("show"))
        }
    }

    companion object
}
