/*
 * Shows the match reminder choice as four radio-style rows and stores the picked option as
 * reminderOffset on the injected presenter. On create it checks the row for the stored offset.
 * Each click then writes a value from 1 to 4, checks its own row and unchecks the rest, and the
 * presenter's setter sends the settings. The presenter is disposed in onDestroy before the base
 * class runs.
 */
package etalon.sports.ru.more.notification.announcement

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.more.R
import etalon.sports.ru.more.databinding.ActivityAnnouncementMatchBinding
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.module.notificationModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import resources.AppImageResources

class AnnouncementMatchActivity : BaseActivity(), NotificationDialogView {

  private val viewBinding by viewBinding(ActivityAnnouncementMatchBinding::bind, R.id.root)

  /**
   * The activity itself is passed as the NotificationDialogView on which the presenter shows
   * dialogs.
   */
  private val presenter: NotificationView by inject { parametersOf(this) }

  override fun getStartupTasks(): List<Module> = listOf(notificationModule)

  override fun getLayoutRes() = R.layout.activity_announcement_match

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val buttons = with(viewBinding) { listOf(txtNone, txtFifteenBefore, txtThirtyBefore, txtOneHourBefore) }

    with(viewBinding) {

      // Offsets 2, 3 and 4 pick the fifteen, thirty and one hour rows. 1, which the None row
      // writes, and any other value check None, matching the presenter's reminderOptionIndex.
      when (presenter.reminderOffset) {
        3 -> highlight(txtThirtyBefore)
        2 -> highlight(txtFifteenBefore)
        4 -> highlight(txtOneHourBefore)
        else -> highlight(txtNone)
      }

      toolbar.setNavigationOnClickListener { onBackPressed() }

      txtNone.setOnClickListener { view ->
        presenter.reminderOffset = 1
        txtNone.setCheckMarkDrawable(AppImageResources.ic_radio_checked)
        buttons.resetOthers(view)
      }

      txtFifteenBefore.setOnClickListener { view ->
        presenter.reminderOffset = 2
        txtFifteenBefore.setCheckMarkDrawable(AppImageResources.ic_radio_checked)
        buttons.resetOthers(view)
      }

      txtThirtyBefore.setOnClickListener { view ->
        presenter.reminderOffset = 3
        txtThirtyBefore.setCheckMarkDrawable(AppImageResources.ic_radio_checked)
        buttons.resetOthers(view)
      }

      txtOneHourBefore.setOnClickListener { view ->
        presenter.reminderOffset = 4
        txtOneHourBefore.setCheckMarkDrawable(AppImageResources.ic_radio_checked)
        buttons.resetOthers(view)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    trackScreenView()
  }

  override fun onDestroy() {
    presenter.dispose()
    super.onDestroy()
  }

  private fun List<CheckedTextView>.resetOthers(view: View) {
    // Rows are told apart by view id, so the clicked row keeps its check and every other row gets
    // the unchecked drawable.
    this.filter { e -> view.id != e.id }
        .forEach {
          with(it) {
            setCheckMarkDrawable(R.drawable.ic_radio_unchecked)
          }
        }
  }

  private fun highlight(view: CheckedTextView) {
    view.setCheckMarkDrawable(AppImageResources.ic_radio_checked)
  }

  override fun getAnalyticsParams() = DeepLinkRoute.SETTINGS_ANNOUNCEMENT.buildDefaultPath()

  override fun trackEvent(event: Map<String, Any>) {
    analytics.trackEvent(event, getAnalyticsParams())
  }
}
