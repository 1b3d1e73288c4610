/*
 * Hosts a web-based blog post editor in a WebView, either creating a new post or editing the one
 * whose id arrives as an intent extra. onCreate configures the WebView, installs error callbacks
 * that report failures on the tribuna.com host, and exposes the presenter to page scripts through
 * a JavaScript bridge. It then either restores saved WebView state or calls loadEditor, which
 * wipes web storage and cache and loads the editor URL with an auth header. Page-load progress
 * drives an animated bar capped below full, and a one-second main-thread runnable rotates hint
 * texts. When onWysiwyg is called, a script is injected, the bar finishes and the loading UI is
 * swapped for the editor. On pause, a draft save is dispatched to the page unless publishing or
 * leaving through hidePrivacyAndTerms has cleared shouldSaveDraft.
 */
package etalon.sports.ru.blogs.create

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.api.error.StringException
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.blogs.R
import etalon.sports.ru.blogs.create.module.getModule
import etalon.sports.ru.blogs.databinding.ActivityCreatePostBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.other.TribunaWebView

import app.post.bridge.PostJsBridge
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

@SuppressLint("SetJavaScriptEnabled")
class CreateBlogPostActivity : BaseActivity(), BlogPostCreateView {

    /**
     * The binding is bound to the view with id root inside the inflated layout.
     */
    private val viewBinding by viewBinding(ActivityCreatePostBinding::bind, R.id.root)

    /**
     * Sent as the X-Auth-Token header by addAuthHeader on every editor load.
     */
    private val sessionToken by preferences.stringProperty("session_token", "")
    private val router: ScreenIntentFactory by inject()
    /**
     * The presenter receives this activity as its view through Koin parameters.
     */
    private val presenter: CreateBlogPostPresenter by inject { parametersOf(this) }
    /**
     * Lazily built zero-state view; its refresh action reruns loadEditor, so it doubles as the
     * retry path after showError.
     */
    private val analytics2: ZeroViewHolder by lazy {
        ZeroViewHolder(
            rootView = viewBinding.incZero.root,
            onRefresh = ::loadEditor
        ) { }
    }
    /**
     * Main-looper handler, so the hint runnable always runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Mutable copy of the hint array so each shown hint can be removed and not repeated.
     */
    private val hintList: MutableList<String> by lazy {
        resources.getStringArray(R.array.blogs_create_hint_list).toMutableList()
    }
    /**
     * Remembers that the privacy panel should appear; setLoading shows it only once loading has
     * finished.
     */
    private var privacyVisible = false
    /**
     * Cleared on publish and in hidePrivacyAndTerms so the onPause that follows finish or back
     * navigation does not save a draft.
     */
    private var shouldSaveDraft = true
    private val team by preferences.stringProperty("team_endpoint", "dortmund")
    private val gateway by preferences.stringProperty("gateway", "")
    /**
     * An empty id selects create mode throughout: createUrl in loadEditor and the create route in
     * getAnalyticsParams.
     */
    private val postId by lazy {
        intent.getStringExtra(BLOG_POST_ID_ARG).orEmpty()
    }
    /**
     * Lazy, so the remote flag is read once and the chosen template stays fixed for the activity's
     * life.
     */
    private val createUrl by lazy {
        if (RemoteConfigManager.isNewVersion) {
            getString(
                R.string.wysiwyg_base_post_new,
                getSubdomain(),
                team
            )
        } else {
            getString(
                R.string.wysiwyg_base_post_old,
                getSubdomain(),
                team
            )
        }
    }

    /**
     * Same template as createUrl with the id and a slash appended, e.g. postId 123 gives the base
     * URL followed by 123/.
     */
    private val editUrl by lazy {
        if (RemoteConfigManager.isNewVersion) {
            "${
                getString(
                    R.string.wysiwyg_base_post_new,
                    getSubdomain(),
                    team
                )
            }$postId/"
        } else {
            "${
                getString(
                    R.string.wysiwyg_base_post_old,
                    getSubdomain(),
                    team
                )
            }$postId/"
        }
    }

    /**
     * The counter lives in this single runnable, so it is not reset when the timer is stopped and
     * started again.
     */
    private val hintRunnable = object : Runnable {

        private var ticks = 0
        private val isTickDue
            get() = ticks % 10 == 0

        // Runs every second; with ticks 0, 10, 20 the check passes, so the first hint shows at
        // once and then every ten seconds.
        override fun run() {
            if (isTickDue) {
                showNextHint()
            }
            ticks++
            mainHandler.postDelayed(this, 1000)
        }
    }

    /** The site of the app's language on the gateway that the app talks to. */
    private fun getSubdomain() = "${gateway.ifEmpty { getString(R.string.gateway_url) }}$lang/"

    /**
     * Must run before loadUrl so the header goes out with the editor request; loadEditor keeps
     * that order.
     */
    private fun addAuthHeader(view: TribunaWebView) {
        view.addHeader(
            headerName = "X-Auth-Token",
            headerValue = sessionToken
        )
    }

    /**
     * Only an exact host match counts; a null URL becomes an empty string, whose parsed host is
     * null, so it returns false.
     */
    private fun isTribunaUrl(url: String?) = Uri.parse(url.orEmpty()).host == "tribuna.com"

    /**
     * Picks a random hint, shows it and drops it; once the list is empty the timer stops itself.
     */
    private fun showNextHint() {
        if (hintList.isNotEmpty()) {
            val newHint = hintList.random()
            viewBinding.ltProgressWithHint.hintText.text = newHint
            hintList.remove(newHint)
        } else {
            stopHintTimer()
        }
    }

    /**
     * Progress is scaled by 1000 for smooth animation. Page-load updates pass finished true, so
     * 100 becomes 95 × 1000 = 95000, while onWysiwyg passes false and reaches 100000, letting only
     * the ready signal fill the bar.
     */
    private fun animateProgress(
        bar: ProgressBar,
        progress: Int,
        finished: Boolean,
        onEnd: (() -> Unit)?
    ) {
        val progressBaseCount = 1000
        val progressPostfixCount = 5
        var progressToSet = progress
        if (progress == 100 && finished) {
            progressToSet -= progressPostfixCount
        }
        progressToSet *= progressBaseCount
        val animator = ObjectAnimator.ofInt(bar, PROGRESS, progressToSet)
        val progressTimeMills = 1250L
        animator.duration = progressTimeMills
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Listeners are removed at the end so onEnd runs once; a cancelled animation
                    // never calls onEnd.
                    animator.removeAllListeners()
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            }
        )
        animator.start()
    }

    private fun startHintTimer() {
        mainHandler.post(hintRunnable)
    }

    private fun stopHintTimer() {
        mainHandler.removeCallbacks(hintRunnable)
    }

    override fun getStartupTasks() = listOf(getModule())

    override fun getLayoutRes(): Int {
        return R.layout.activity_create_post
    }

    /**
     * The draft flag is cleared before finish so the pause that follows does not dispatch a draft
     * save.
     */
    override fun showPublishedPost(postId: String) {
        shouldSaveDraft = false
        trackEvent(AnalyticsEvent.POST_PUBLISH.singleParam(postId))
        startActivity(router.getPersonIntent(postId))
        finish()
    }

    override fun showDraftSaved(postId: String) {
        trackEvent(AnalyticsEvent.POST_DRAFT.singleParam(postId))
    }

    /**
     * Hides every loading indicator and the editor, stops hints and shows the zero view; in the
     * new version the toolbar is shown so its back navigation stays reachable.
     */
    override fun showError(errorMessage: String) {
        trackEvent(AnalyticsEvent.TO_POST_EDITOR_CREATE.singleParam(errorMessage))
        analytics2.show()
        with(viewBinding) {
            with(ltProgressWithHint) {
                root.isGone = true
            }
            pbCircle.isGone = true
            wvWysiwyg.isInvisible = true
        }
        stopHintTimer()
        if (RemoteConfigManager.isNewVersion) {
            viewBinding.toolbar.isVisible = true
        }
    }

    override fun hidePrivacyAndTerms() {
        shouldSaveDraft = false
        // runOnUiThread makes onBackPressed run on the main thread whichever thread calls this.
        runOnUiThread { onBackPressed() }
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * Only sets the flag and wires the panel; setLoading makes the container visible once loading
     * ends. LinkMovementMethod makes links in both texts clickable, and tapping the label hides
     * the panel and accepts the privacy terms.
     */
    override fun showPrivacyDialog() {
        privacyVisible = true
        val textView = viewBinding.incPrivacy
        with(textView) {
            valueText.movementMethod = LinkMovementMethod.getInstance()
            extraText.movementMethod = LinkMovementMethod.getInstance()
            labelText.setOnClickListener {
                privacyVisible = false
                container.isGone = true
                presenter.acceptPrivacy()
            }
        }
    }

    override fun onWysiwyg() {
        trackEvent(AnalyticsEvent.TO_POST_EDITOR_CREATE.singleParam("success"))
        // The new version runs an empty script; the old one hides the site header, top placement
        // and footer and removes the footer helper's padding.
        val code = if (RemoteConfigManager.isNewVersion) {
            """
                javascript:(function() {})()
            """.trimIndent()
        } else {
            """javascript:(function() {
                    var elToHide = [
                        'header',
                        'top-placement',
                        'footer'
                    ];
                    
                    function getElements(className = '') {
                        var header = document.getElementsByClassName(className);
                        if (header !== null && header[0]) {
                          header[0].style.display='none';
                        }
                    }
                    
                    for (var el of elToHide) {
                        getElements(el);
                    }
                    if (document 
                    && document.getElementsByClassName('footer-helper--with-menu')
                    && document.getElementsByClassName('footer-helper--with-menu')[0]) {
                          document.getElementsByClassName('footer-helper--with-menu')[0].style.padding='0';
                    }
            })()""".trimIndent()
        }
        // The callback runs after the script finishes; the bar then animates to full and the
        // loading UI is removed at animation end.
        viewBinding.wvWysiwyg.evaluateJavascript(code) {
            val progress = viewBinding.ltProgressWithHint.pbWysiwyg
            animateProgress(progress, 100, false) {
                setLoading(false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the web view can handle activities it started.
        viewBinding.wvWysiwyg.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The privacy check starts before the WebView is set up.
        presenter.checkBlogsPrivacy()
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            val wysiwyg = savedInstanceState?.getBundle(STATE_WYSIWYG)
            run {
                wvWysiwyg.settings.setDomStorageEnabled(true)
                wvWysiwyg.settings.setJavaScriptEnabled(true)
                // No cache, so every load fetches the editor fresh.
                wvWysiwyg.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                WebView.setWebContentsDebuggingEnabled(false)

                with(viewBinding.ltProgressWithHint.root) {
                    // Animates size changes of the hint layout when the hint text changes.
                    layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Available from API 26; keeps the renderer bound to this app, with the
                    // priority waived while the view is not visible.
                    wvWysiwyg.setRendererPriorityPolicy(
                        WebView.RENDERER_PRIORITY_BOUND,
                        true
                    )
                }
                wvWysiwyg.apply {
                    webViewClient = object : WebViewClient() {
                        // HTTP errors from other hosts are ignored; a missing response gives the
                        // text HttpError: null.
                        override fun onReceivedHttpError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            errorResponse: WebResourceResponse?
                        ) {
                            val isTribuna = isTribunaUrl(
                                request?.url?.toString()
                            )
                            if (isTribuna) {
                                val error = ("HttpError: " + errorResponse?.statusCode).also {
                                    StringException(it).reportError()
                                }
                                showError(error)
                            }
                        }
                    }
                    // Page scripts reach the presenter through the global object named Android.
                    addJavascriptInterface(
                        PostJsBridge(presenter),
                        "Android"
                    )
                    setup(
                        activity = this@CreateBlogPostActivity,
                        callback = object : TribunaWebView.Callback {
                            override fun onReceivedError(
                                errorCode: Int,
                                description: String?,
                                failingUrl: String?
                            ) {
                                Log.e("AppError", "$errorCode$description$failingUrl")
                                // Every error is logged, but only failures on the tribuna.com host
                                // are reported and shown.
                                val isTribuna = isTribunaUrl(failingUrl)
                                if (isTribuna) {
                                    val error =
                                        ("HttpError: $errorCode; $description; $failingUrl").also {
                                            StringException(it).reportError()
                                        }
                                    showError(error)
                                }
                            }

                            override fun onProgressChanged(newProgress: Int) {
                                val progress = viewBinding.ltProgressWithHint.pbWysiwyg
                                // Passes finished true so page-load progress stops at 95 percent.
                                animateProgress(progress, newProgress, true, null)
                            }
                        }
                    )
                }
                // Restoring skips loadEditor, so setLoading(true) and the storage wipe do not run
                // in that case.
                if (wysiwyg != null) {
                    wvWysiwyg.restoreState(wysiwyg)
                } else {
                    loadEditor()
                }
            }
        }
    }

    /**
     * The WebView is released and the presenter disposed before super, and the hint timer is
     * stopped so the handler holds no pending runnable.
     */
    override fun onDestroy() {
        viewBinding.wvWysiwyg.release()
        presenter.dispose()
        stopHintTimer()
        super.onDestroy()
    }

    override fun onPause() {
        if (shouldSaveDraft) {
            // The draft event is dispatched before the web view is paused.
            viewBinding.wvWysiwyg.saveDraft()
        }
        viewBinding.wvWysiwyg.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.wvWysiwyg.onResume()
        trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        with(viewBinding) {
            // WebView state goes into its own bundle, read back in onCreate under the same key.
            wvWysiwyg.saveState(bundle)
            outState.putBundle(STATE_WYSIWYG, bundle)
        }
    }

    /**
     * Fires the androidSaveDraft event on the page window; the script result is ignored.
     */
    private fun TribunaWebView.saveDraft() {
        val code = """javascript:(function() {
                    window.dispatchEvent(new Event('androidSaveDraft',  {
                        bubbles: true,
                    }))
            })()""".trimIndent()
        evaluateJavascript(code) {}
    }

    private fun loadEditor() {
        // Also reached from the zero view's refresh, so a retry resets the loading UI first.
        setLoading(true)

        // All web storage, cache and form data are cleared so each load starts without data from
        // an earlier session.
        WebStorage.getInstance().deleteAllData()

        with(viewBinding) {
            wvWysiwyg.apply {
                clearCache(true)
                clearFormData()
            }
            val link = if (postId.isNotEmpty()) editUrl else createUrl
            val wysiwygView = viewBinding.wvWysiwyg
            addAuthHeader(wysiwygView)
            with(wvWysiwyg) {
                loadUrl(link)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The new-tag flag chooses between the hint layout with its timer and the plain circular
        // spinner.
        if (RemoteConfigManager.isNewTag) {
            if (isLoading) startHintTimer() else stopHintTimer()
            with(viewBinding.ltProgressWithHint.root) {
                isVisible = isLoading
            }
        } else {
            viewBinding.pbCircle.isVisible = isLoading
        }
        // Invisible rather than gone, so the web view keeps its layout while loading.
        viewBinding.wvWysiwyg.isInvisible = isLoading
        // Any load attempt or its end hides the zero view.
        analytics2.hide()
        if (RemoteConfigManager.isNewVersion) {
            viewBinding.toolbar.isVisible = isLoading
        }
        with(viewBinding.incPrivacy) {
            // The privacy panel appears only after loading ends and only if showPrivacyDialog set
            // the flag.
            container.isVisible = !isLoading && privacyVisible
        }
    }

    override fun dismissPrivacyDialog() {
        with(viewBinding.incPrivacy) {
            container.isGone = true
        }
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        // Create or edit route, chosen by whether a post id was passed.
        return if (postId.isEmpty()) {
            DeepLinkRoute.POST_EDITOR_CREATE.buildDefaultPath()
        } else {
            DeepLinkRoute.POST_EDITOR_EDIT.buildPath(postId)
        }
    }

    companion object {
        /**
         * Property name used by ObjectAnimator, which drives the bar's setProgress.
         */
        private const val PROGRESS = "progress"
        private const val BLOG_POST_ID_ARG = "arg_blog_post_id"
        private const val STATE_WYSIWYG = "wysiwyg_state"
    }
}
