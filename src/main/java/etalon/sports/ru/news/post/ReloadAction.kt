/*
 * Function object that reloads the news screen by calling the activity's refresh.
 */
package etalon.sports.ru.news.post

internal class ReloadAction(private val activity: NewsActivity) : () -> Unit {

    override fun invoke() {
        activity.refresh()
    }
}
