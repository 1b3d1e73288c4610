/*
 * Loads paged blog-post lists, either for the user whose id was given or, when that id is null,
 * for the current user, and drives a view through its refreshing, progress, error and empty
 * states. The public loadFirstPage and loadPage choose the branch from userId. Each private loader
 * fetches on the io scheduler, delivers on the main thread and hands its subscription to
 * addDisposable. First-page results replace the list, while later pages are appended. setCookies
 * passes values read from preferences to the view only on older API levels.
 */
package etalon.sports.ru.user.ui.blogposts

import android.os.Build
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.blogs.BlogPostListLoader
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.preference.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserBlogPostsPresenter(
    private val userId: String?,
    private val interactor: BlogPostListLoader,
    mainPreferences: Preferences,
    private val view: BlogPostsView
) : DisposableHost {

    /**
     * Shared container for the subscriptions created by all four loaders.
     */
    override val disposables = CompositeDisposable()

    private val sessionToken by mainPreferences.stringProperty("session_token", "")
    private val team by mainPreferences.stringProperty("team_endpoint", "dortmund")
    val lang by mainPreferences.stringProperty("lang", "de")

    /**
     * The page number is forwarded unchanged; for example, loadPage(3) with a null userId requests
     * getCurrentUserBlogPostList2(3) and appends the result.
     */
    fun loadPage(newPage: Int) {
        userId?.let {
            loadUserPage(it, newPage)
        } ?: loadCurrentUserPage(newPage)
    }

    private fun loadCurrentUserPage(newPage: Int) {
        addDisposable {
            interactor.getCurrentUserBlogPostList2(newPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Clears any earlier error and empty state before the request; progress is not
                    // switched back on here, so once a short page has hidden it, it stays hidden.
                    with(view) {
                        showError(false)
                        setEmptyState(false)
                        setRefreshing(true)
                    }
                }
                .doOnTerminate { view.setRefreshing(false) }
                // a page shorter than 20 items is the last one
                .doOnSuccess { if (it.size < 20) view.showProgress(false) }
                .subscribe(
                    { view.appendItems(it) },
                    {
                        // Refreshing has already been turned off by doOnTerminate, which runs
                        // before the error is delivered here.
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Always requests page 1 and, unlike the paging loaders, turns progress on again.
     */
    private fun loadCurrentUserFirstPage() {
        addDisposable {
            interactor.getCurrentUserBlogPostList2(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    with(view) {
                        showProgress(true)
                        showError(false)
                        setEmptyState(false)
                        setRefreshing(true)
                    }
                }
                .doOnTerminate { view.setRefreshing(false) }
                // a page shorter than 20 items is the last one
                .doOnSuccess { if (it.size < 20) view.showProgress(false) }
                .subscribe(
                    {
                        // With 0 items, only the empty state is shown and showItems is skipped;
                        // progress is also hidden, because 0 is less than 20. With 12 items, the
                        // list is replaced and progress is hidden as the last page.
                        view.setEmptyState(it.isEmpty())
                        if (it.isNotEmpty()) view.showItems(it.toMutableList())
                    },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Mirrors loadCurrentUserPage but fetches by the given userId.
     */
    private fun loadUserPage(userId: String, newPage: Int) {
        addDisposable {
            interactor.getBlogPostListByUserId2(userId, newPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    with(view) {
                        showError(false)
                        setEmptyState(false)
                        setRefreshing(true)
                    }
                }
                .doOnTerminate { view.setRefreshing(false) }
                // a page shorter than 20 items is the last one
                .doOnSuccess { if (it.size < 20) view.showProgress(false) }
                .subscribe(
                    { view.appendItems(it) },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Same flow as loadCurrentUserFirstPage, with page 1 fetched for the given userId.
     */
    private fun loadUserFirstPage(userId: String) {
        addDisposable {
            interactor.getBlogPostListByUserId2(userId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    with(view) {
                        showProgress(true)
                        showError(false)
                        setEmptyState(false)
                        setRefreshing(true)
                    }
                }
                .doOnTerminate { view.setRefreshing(false) }
                // a page shorter than 20 items is the last one
                .doOnSuccess { if (it.size < 20) view.showProgress(false) }
                .subscribe(
                    {
                        view.setEmptyState(it.isEmpty())
                        if (it.isNotEmpty()) view.showItems(it.toMutableList())
                    },
                    {
                        it.reportError()
                        view.showError(true, it)
                    }
                )
        }
    }

    /**
     * Picks the first-page loader the same way loadPage picks the page loader.
     */
    fun loadFirstPage() {
        userId?.let {
            loadUserFirstPage(it)
        } ?: loadCurrentUserFirstPage()
    }

    /**
     * Below API level N (24), the view receives the session token, lang, team and authToken
     * through showPoll; on N and later, it receives only authToken through showMessage. authToken
     * defaults to null.
     */
    fun setCookies(authToken: String? = null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            view.showPoll(sessionToken, lang, team, authToken)
        } else {
            view.showMessage(authToken)
        }
    }

}
