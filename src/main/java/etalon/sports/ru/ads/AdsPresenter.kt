/*
 * A presenter contract for loading ads that also exposes the latest video HTML and owns its
 * disposables through DisposableHost.
 */
package etalon.sports.ru.ads

import etalon.sports.ru.base.ui.DisposableHost

interface AdsPresenter : DisposableHost {
    val videoHtml: String?
    fun loadClickableAds()
    fun loadCommentAds()
    fun loadAdVideo(appName: String, appId: String, getIdWithContext: () -> String)
}
