/*
 * Full-screen prompt asking the user to move to another app or update, with content loaded at
 * runtime. onCreate sets the logo and asks the injected appUpdater, built with this activity as
 * its parameter, to load info for the app id and language. The result comes back through
 * onNewAppInfo, which fills the texts and wires the buttons. The main button tracks an event and
 * opens the store link, while the close button exists only for optional prompts and leads on to
 * the next screen. appUpdater is disposed in onDestroy.
 */
package etalon.sports.ru.experimental.newapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.R as RB
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.experimental.R
import etalon.sports.ru.experimental.databinding.ActivityNewAppBinding
import etalon.sports.ru.extension.openStoreLink
import image.loadImage
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class NewAppActivity : BaseActivity(), NewAppInfoView {
  private val viewBinding: ActivityNewAppBinding by viewBinding({ ActivityNewAppBinding.bind(it) }, R.id.root)

  private val appUpdater: NewAppView by inject { parametersOf(this@NewAppActivity) }

  override fun getLayoutRes(): Int =
    R.layout.activity_new_app

  override fun getStartupTasks(): List<Module> =
    listOf(NewAppModules.module)

  override fun getAnalyticsParams(): Map<String, Any> =
    DeepLinkRoute.POPUP.buildPath("app_update")

  private val nextIntent by lazy {
    // Screen to open after the prompt is closed; null when the caller passed no such extra.
    intent.getParcelableExtra<Intent>("arg_next_intent")
  }

  private val screenRouter: ScreenIntentFactory by inject()

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    viewBinding.imgAppLogo.loadImage(
      RB.drawable.app_logo,
      0,
      ContextCompat.getColor(this@NewAppActivity, RB.color.background),
    )
    appUpdater.loadNewAppInfo(getString(RB.string.app_id), lang)
  }

  override fun onDestroy() {
    appUpdater.dispose()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    trackScreenView()
  }

  override fun onNewAppInfo(newAppInfo: NewAppInfo) {
    with(viewBinding) {
      caption.text = newAppInfo.title
      subtitle.text = newAppInfo.subtitle
      title.text = newAppInfo.buttonTitle
      title.setOnClickListener { onUpdateClicked(this@NewAppActivity, newAppInfo, it) }
      // When the prompt is not optional the close image stays hidden and gets no listener, so the
      // store button is the only way forward.
      imgClose.isVisible = newAppInfo.isOptional
      if (newAppInfo.isOptional) {
        imgClose.setOnClickListener { onCancelClicked(this@NewAppActivity, it) }
      }
    }
  }

  override fun trackEvent(event: Map<String, Any>) {
    analytics.trackEvent(event, getAnalyticsParams())
  }

  companion object {
    private fun onUpdateClicked(activity: NewAppActivity, newAppInfo: NewAppInfo, view: View) {
      activity.trackEvent(AnalyticsEvent.UPDATE_APP.singleParam("to_store"))
      activity.openStoreLink(newAppInfo.link)
    }

    private fun onCancelClicked(activity: NewAppActivity, view: View) {
      activity.trackEvent(AnalyticsEvent.UPDATE_APP.singleParam("cancel"))
      // After finishing, the saved next intent is started, or the blog screen when none was
      // passed.
      activity.finish()
      when {
        activity.nextIntent != null -> activity.startActivity(activity.nextIntent)
        else -> activity.startActivity(activity.screenRouter.getBlogIntent())
      }
    }
  }
}
