/*
 * Screen that lists selectable feed tags and lets the user save or skip. onCreate wires the list
 * and the two buttons and then asks the presenter to load tags. The presenter calls back through
 * PersonalizedFeedView to fill the list, toggle progress, refresh after a check change, or finish.
 * Each time the list is set or refreshed, the save control is enabled only while at least one
 * selectable item is checked.
 */
package etalon.sports.ru.feed.personalize.screens

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.feed.R
import app.feed.binding.FeedScreenBinding as ActivityPersonalizedFeedBinding
import etalon.sports.ru.feed.module.getModule
import etalon.sports.ru.feed.module.personalizedFeedModule
import etalon.sports.ru.feed.personalize.PersonalizedFeedAdapter
import etalon.sports.ru.other.EventBus
import event.PersonalizedFeedSavedEvent
import model.SelectableItem
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PersonalizedFeedActivity : BaseActivity(), PersonalizedFeedView {

    /**
     * The presenter receives this activity as its view through the injection parameters.
     */
    private val presenter: PersonalizedFeedPresenter by inject { parametersOf(this) }
    /**
     * Check changes from any row are routed to the presenter, which later calls onListUpdated.
     */
    private val adapter: PersonalizedFeedAdapter by lazy {
        PersonalizedFeedAdapter(
            { checked, item -> presenter.onCheckChanged(checked, item) }
        )
    }
    private val viewBinding: ActivityPersonalizedFeedBinding by viewBinding(
        ActivityPersonalizedFeedBinding::bind,
        R.id.personalizedFeedRoot
    )

    /**
     * errorText is the save control (see onCreate). For example, three SelectableItems with none
     * checked disable it, and one checked enables it; a list with no SelectableItem at all also
     * disables it.
     */
    private fun updateSaveEnabled(list: List<Any>) {
        val enableSave = list.filterIsInstance<SelectableItem>().any { it.isChecked }
        viewBinding.errorText.isEnabled = enableSave
    }

    override fun getLayoutRes() = R.layout.activity_personalized_feed

    override fun getStartupTasks() = listOf(getModule(), personalizedFeedModule)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PersonalizedFeedActivity.adapter
            }
            footerText.setOnClickListener(::onSkipClicked)
            // errorText triggers save and footerText triggers skip.
            errorText.setOnClickListener(::onSaveClicked)
        }
        // Loading starts only after the adapter is attached, so the first result has a list to
        // land in.
        presenter.loadTags()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun onSkipClicked(view: View) {
        // Skip disables the personalized feed via the presenter; the screen closes only when that
        // finishes, while the analytics event is sent right away.
        presenter.dismissFeed()
        trackEvent(AnalyticsEvent.PERSONALIZED_FEED.singleParam("skip"))
    }

    private fun onSaveClicked(view: View) {
        presenter.savePersonalizedFeed2()
    }

    override fun showPersonalizedFeed(tagsList: List<Any>) {
        adapter.setItems(tagsList)
        updateSaveEnabled(tagsList)
    }

    /**
     * Posts the saved event before finishing so that listeners learn of the save as the screen
     * goes away.
     */
    override fun finishWithResult() {
        EventBus.post(PersonalizedFeedSavedEvent())
        finish()
    }

    override fun showProgress(show: Boolean) {
        viewBinding.progressBar.isVisible = show
    }

    override fun close() {
        finish()
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * No position is given, so the whole list is redrawn; the save state is then recomputed from
     * the adapter's current items.
     */
    override fun onListUpdated() {
        adapter.notifyDataSetChanged()
        updateSaveEnabled(adapter.items)
    }

    override fun getAnalyticsParams() = DeepLinkRoute.PERSONALIZE_FEED.buildDefaultPath()
}
