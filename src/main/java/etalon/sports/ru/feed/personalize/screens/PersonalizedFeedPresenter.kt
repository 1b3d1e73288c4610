/*
 * Actions the screen forwards: load, save, skip, and toggle one tag by id.
 */
package etalon.sports.ru.feed.personalize.screens

interface PersonalizedFeedPresenter {

    fun loadTags()

    fun savePersonalizedFeed2()

    fun dismissFeed()

    fun onCheckChanged(checked:Boolean, item:String)
}
