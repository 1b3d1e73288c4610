/*
 * Callbacks the presenter uses to update the screen: list, progress, refresh, finish and close,
 * plus analytics tracking.
 */
package etalon.sports.ru.feed.personalize.screens

import etalon.sports.ru.base.view.BaseView

interface PersonalizedFeedView : BaseView {

    fun showPersonalizedFeed(tagsList: List<Any>)

    fun finishWithResult()

    fun showProgress(show: Boolean)

    fun close()

    fun onListUpdated()

    fun trackEventWithDefault(params: Map<String, Any>)
}
