/*
 * Gives empty default bodies to five of the activity lifecycle callbacks, so an implementer has to
 * override only onActivityCreated and onActivityResumed, which stay abstract.
 */
package etalon.sports.ru.other

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity,
                                           outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {}
}
