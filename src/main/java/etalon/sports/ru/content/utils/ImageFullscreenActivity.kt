/*
 * Shows a photo from a URL passed in the intent at full screen, with a toolbar whose download
 * action saves the photo to the device's shared images. A download goes from the menu click to
 * downloadImage, which fetches a bitmap through Glide. onResourceReady keeps the bitmap and a
 * random name in fields, and checkPermissionsAndSave then either saves at once or launches a
 * permission request whose callback reuses those fields. saveBitmapToMediaStore writes a JPEG
 * through MediaStore, then confirms with a notification or a Snackbar, each of which opens the
 * image in a viewer. Every analytics event carries the route built from the news id and photo URL.
 */
package etalon.sports.ru.content.utils

import android.Manifest
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.content.ContentIds
import etalon.sports.ru.content.ContentLayoutIds
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.ViewIds
import app.ui.binding.PhotoToolbarBinding
import etalon.sports.ru.extension.reportError
import org.koin.core.module.Module
import resources.AppConstants
import resources.AppImageResources
import resources.ColorIds
import java.io.IOException
import java.util.UUID

/**
 * Activity for displaying an image full screen.
 */
class ImageFullscreenActivity : BaseActivity() {

  /**
   * The binding comes from the view with id imageFullscreenRoot, found through ViewBindingFactory,
   * so reading it fails unless that view is already in the activity's content.
   */
  private val viewBinding: PhotoToolbarBinding by viewBinding<ImageFullscreenActivity, PhotoToolbarBinding>(
    ViewBindingFactory(ViewIds.imageFullscreenRoot)
  )

  /**
   * Set in onCreate; launch in checkPermissionsAndSave and unregister in onDestroy both assume it
   * has been assigned.
   */
  private lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

  /**
   * Assigned together in onResourceReady and read back by the permission callback once the grant
   * arrives.
   */
  private lateinit var image: Bitmap
  private lateinit var filename: String

  /**
   * A missing extra falls back to an empty string, and that value still reaches Glide and the
   * analytics path.
   */
  private val photoUrl: String by lazy { intent.getStringExtra(KEY_PHOTO_URL) ?: "" }
  private val newsId: String by lazy { intent.getStringExtra(KEY_NEWS_ID) ?: "" }
  private val appName: String by lazy { getString(AppConstants.appName) }

  /**
   * These hold the result of the last check or request, so the permission callback can merge
   * partial results into them.
   */
  private var readPermissionGranted = false
  private var writePermissionGranted = false

  override fun getLayoutRes() = LayoutIds.activityImageFullscreen

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupToolbar()
    // registerForActivityResult must run before the activity is started, which is why registration
    // happens here and not when the user taps download.
    registerPermissionsLauncher()
    loadPreviewImage()
  }

  override fun onDestroy() {
    permissionsLauncher.unregister()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    trackScreenView()
  }

  /**
   * The route combines newsId and photoUrl, so every tracked event is tied to this particular
   * photo.
   */
  override fun getAnalyticsParams() = DeepLinkRoute.CONTENT_IMAGE.buildPathWithId(newsId, photoUrl)

  override fun getStartupTasks() = emptyList<Module>()

  override fun trackEvent(event: Map<String, Any>) {
    analytics.trackEvent(event, getAnalyticsParams())
  }

  @TargetApi(29)
  private fun saveBitmapToMediaStore(filename: String, bitmap: Bitmap) {
    // The download event is counted before anything is written, so it is recorded even when saving
    // later fails.
    trackEvent(AnalyticsEvent.IMAGE_DOWNLOAD.defaultParams())
    // From Q the primary external volume's collection is used; below Q the legacy external images
    // URI is used.
    val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    val contentValues = ContentValues().apply {
      put(MediaStore.Video.Media.DISPLAY_NAME, "$filename.jpg")
      put(MediaStore.Video.Media.MIME_TYPE, "image/jpeg")
      put(MediaStore.Video.Media.WIDTH, bitmap.width)
      put(MediaStore.Video.Media.HEIGHT, bitmap.height)
    }

    // insert creates the MediaStore row and a null uri becomes an IOException; a failed compress
    // deletes that row first. Every IOException is only reported here, so the user sees no
    // confirmation when saving fails.
    try {
      contentResolver.insert(imageCollection, contentValues)?.also { uri ->
        contentResolver.openOutputStream(uri, "w").use { outputStream ->
          if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
            trackEvent(AnalyticsEvent.IMAGE_ERROR.singleParam("Cannot compress image"))
            contentResolver.delete(uri, null, null)
            throw IOException("Couldn't save or compress bitmap")
          }
          showSavedNotificationOrSnackbar(uri)
        }
      } ?: throw IOException("Couldn't create MediaStore entry")
    } catch (e: IOException) {
      e.reportError()
    }
  }

  private fun showSavedNotificationOrSnackbar(uri: Uri) {
    // A notification is shown only if the user allows notifications for the app; otherwise a
    // Snackbar offers the same "open photo" action.
    if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      showDownloadNotification(uri)
    } else {
      Snackbar.make(viewBinding.root, StringRes.photoSavedMessage, Snackbar.LENGTH_LONG)
        .setActionTextColor(ContextCompat.getColor(this, ColorIds.snackbarAction))
        .setAction(StringRes.openPhoto) { startActivity(createGalleryIntent(uri)) }
        .show()
    }
  }

  private fun showDownloadNotification(uri: Uri) {
    createDownloadChannel()
    // Every save reuses request code 0; the saved image's uri in the intent keeps the PendingIntent
    // of each notification distinct.
    val notificationIntent = PendingIntent.getActivity(
      this,
      NOTIFICATION_INTENT_REQUEST_CODE,
      createGalleryIntent(uri),
      PendingIntent.FLAG_IMMUTABLE
    )

    val bigStyleNotification = NotificationCompat.BigTextStyle()
      .setBigContentTitle(appName)
      .bigText(getString(StringRes.newsPhotoSavedNotification, appName))

    val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
      .setContentTitle(appName)
      .setStyle(bigStyleNotification)
      .setContentText(getString(StringRes.newsPhotoSavedNotification, appName))
      .setSmallIcon(AppImageResources.icPush)
      .setLargeIcon(BitmapFactory.decodeResource(resources, AppImageResources.icLauncher))
      .setContentIntent(notificationIntent)
      .setDefaults(Notification.DEFAULT_SOUND)
      .setAutoCancel(true)
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    // Each save gets a fresh UUID as its filename, so the hash used as the id normally differs and
    // earlier save notifications are not replaced.
    NotificationManagerCompat.from(this).notify(filename.hashCode(), notification.build())
  }

  private fun createGalleryIntent(uri: Uri): Intent {
    return Intent().also {
      it.action = Intent.ACTION_VIEW
      it.setDataAndType(uri, "image/*")
      // The read grant lets whichever viewer handles the intent open the MediaStore uri.
      it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
  }

  @TargetApi(28)
  private fun checkPermissionsAndSave(bitmap: Bitmap, filename: String) {
    // Both permissions are checked on every save attempt instead of relying on values stored
    // earlier.
    val isReadPermissionGranted =
      ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    val isWritePermissionGranted =
      ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    val sdkHigherOrEqualQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    readPermissionGranted = isReadPermissionGranted
    // From Q on, write counts as granted, so only READ_EXTERNAL_STORAGE can be requested. For
    // example, on API 30 with read denied, only READ is requested; on API 28 with both denied,
    // both are requested.
    writePermissionGranted = isWritePermissionGranted || sdkHigherOrEqualQ

    val permissionsToRequest = mutableListOf<String>()
    if (!writePermissionGranted) {
      permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (!readPermissionGranted) {
      permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    when {
      // When a request is launched, the save is deferred to the launcher callback; nothing is
      // saved here.
      permissionsToRequest.isNotEmpty() -> {
        permissionsLauncher.launch(permissionsToRequest.toTypedArray())
        logPermissionRequest()
      }
      else -> saveBitmapToMediaStore(filename, bitmap)
    }
  }

  /**
   * Runs before every notification; creating a channel with an existing id does not make a
   * duplicate. Below O no channel is needed.
   */
  private fun createDownloadChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelName = getString(StringRes.newsPhoto)
      val descriptionText = getString(StringRes.newsPhoto)
      val importance = NotificationManager.IMPORTANCE_DEFAULT
      val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance).apply {
        description = descriptionText
      }
      (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .createNotificationChannel(channel)
    }
  }

  private fun registerPermissionsLauncher() {
    permissionsLauncher = registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
      readPermissionGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE]
        ?: readPermissionGranted
      writePermissionGranted = permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE]
        ?: writePermissionGranted
      if (readPermissionGranted && writePermissionGranted) {
        trackEvent(AnalyticsEvent.IMAGE_PERMISSION.singleParam("accept"))
        // The callback gets only permission results, so the bitmap and name come from the fields
        // set in onResourceReady just before the launch; after recreation the image is loaded again.
        if (::image.isInitialized && ::filename.isInitialized) {
          saveBitmapToMediaStore(filename, image)
        } else {
          downloadImage()
        }
      } else {
        trackEvent(AnalyticsEvent.IMAGE_PERMISSION.singleParam("denied"))
      }
    }
  }

  private fun setupToolbar() = with(viewBinding.toolbar) {
    setNavigationOnClickListener { onBackPressed() }
    // The menu supplies the download item that the click listener below matches by
    // ViewIds.downloadAction.
    inflateMenu(ContentLayoutIds.contentItemLayoutId)
    setOnMenuItemClickListener { menuItem: MenuItem ->
      when (menuItem.itemId) {
        ViewIds.downloadAction -> {
          downloadImage()
          true
        }
        else -> super.onOptionsItemSelected(menuItem)
      }
    }
  }

  /**
   * This load is separate from the preview. Each tap starts a new load and ends in a new random
   * filename, so repeated taps save separate copies.
   */
  private fun downloadImage() = Glide.with(this@ImageFullscreenActivity)
    .asBitmap()
    .load(photoUrl)
    .into(object : CustomTarget<Bitmap>() {
      override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
      ) {
        image = resource
        filename = UUID.randomUUID().toString()
        checkPermissionsAndSave(image, filename)
      }

      // No view shows this bitmap, so there is nothing to detach when the load is cleared.
      override fun onLoadCleared(placeholder: Drawable?) {}

      // A failed load is only tracked, and the user sees no message.
      override fun onLoadFailed(errorDrawable: Drawable?) {
        trackEvent(AnalyticsEvent.IMAGE_ERROR.singleParam("Cannot create a bitmap"))
      }
    })

  /**
   * The preview shows the placeholder until the photo arrives and does not take part in saving.
   */
  private fun loadPreviewImage() = Glide.with(this)
    .load(photoUrl)
    .placeholder(ContentIds.contentImageId)
    .into(viewBinding.photoView)

  /**
   * The permission prompt is logged as a screen view so it appears in screen analytics.
   */
  private fun logPermissionRequest() = analytics.trackScreen(DeepLinkRoute.PERMISSION_IMAGE_DOWNLOAD.buildDefaultPath(), this)

  /**
   * Acts as the function the viewBinding delegate calls with the activity. requireViewById throws
   * if no view with the id exists, so a binding is never built from a missing root.
   */
  class ViewBindingFactory(private val id: Int) : (ComponentActivity) -> PhotoToolbarBinding {
    fun bindActivityView(activity: ComponentActivity): PhotoToolbarBinding {
      val view = ActivityCompat.requireViewById<View>(activity, id)
      return PhotoToolbarBinding.bind(view)
    }
    override fun invoke(activity: ComponentActivity) = bindActivityView(activity)
  }

  /**
   * The request code and channel id are fixed for every save; the two keys name the intent extras
   * read by photoUrl and newsId.
   */
  companion object {
    private const val NOTIFICATION_INTENT_REQUEST_CODE = 0
    private const val NOTIFICATION_CHANNEL_ID = "download"
    private const val KEY_PHOTO_URL = "photo_url"
    private const val KEY_NEWS_ID = "news_id"
  }
}
