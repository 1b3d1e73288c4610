/*
 * Extension helpers used across Android screens: Glide image loading, compound drawables and
 * padding, text spans and link handling, soft-keyboard control, snackbars and popups, list
 * scrolling, Crashlytics error reporting, date formatting and RxJava scheduler wiring. Every date
 * formatter shares the mutable dateFormat, applying its own pattern immediately before formatting.
 * Any earlier pattern is overwritten. The span helpers that take a text argument style the last
 * text.length characters, so they must run right after that text is appended. API and GraphQL
 * responses go through handleResponseErrors or handleGraphQlErrors, which build a
 * ServerErrorException from the first error and either report it to Crashlytics or throw it,
 * depending on whether the response still carries data.
 */
package etalon.sports.ru.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import common.R

import etalon.sports.ru.api.error.ErrorCode
import etalon.sports.ru.api.error.createException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.other.AppStore
import etalon.sports.ru.other.OverflowPopup
import etalon.sports.ru.other.SmoothLinearLayoutManager
import etalon.sports.ru.other.TypefaceCache
import etalon.sports.ru.other.TypefaceSpan2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.lazmaid.kraph.Kraph

import network.ApiResponse

import retrofit2.HttpException

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * Shared Glide options for circle-cropped images, reused by both circle loaders below.
 */
val circleCropOptions = RequestOptions.circleCropTransform()
val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

/**
 * Created with an empty pattern and the German locale, so month and weekday names from the
 * formatters below are German whatever the device locale. Each formatter calls applyPattern on
 * this one instance, so the pattern left behind is whatever the last call used. Being a var,
 * reassigning it changes the language of every formatter.
 */
@Suppress("DEPRECATION")
@SuppressLint("ConstantLocale")
var dateFormat = SimpleDateFormat("", Locale("de"))
val usDateFormat = SimpleDateFormat("", Locale.US)

fun ImageView.loadCircleImage(url: String?) {
    Glide.with(this)
        .load(url)
        .apply(circleCropOptions)
        .into(this)
}

fun ImageView.loadImage(url: String?) {
    Glide.with(this)
        .load(url)
        .into(this)
}

fun ImageView.loadImageWithPlaceholder(url: String?, @DrawableRes placeholder: Int) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}

fun ImageView.loadImageWithOptions(url: String?, options: RequestOptions) {
    Glide.with(this)
        .load(url)
        .apply(options)
        .into(this)
}

/**
 * The placeholder is applied on top of the shared circle-crop options rather than on a fresh
 * RequestOptions.
 */
fun ImageView.loadCircleImageWithPlaceholder(url: String? = null, @DrawableRes placeholder: Int) {
    Glide.with(this)
        .load(url)
        .apply(circleCropOptions.placeholder(placeholder))
        .into(this)
}

fun View.setBottomPadding(padding: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, padding)
}

fun TextView.setLeftDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
}

fun TextView.setTopDrawable(@DrawableRes drawable: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
}

fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun View.getColorCompat(@ColorRes color: Int) =
    ContextCompat.getColor(context, color)

fun View.getDimensionPixelSize(@DimenRes dimen: Int) =
    resources.getDimensionPixelSize(dimen)

fun View.getStringRes(@StringRes text: Int) =
    context.getString(text)

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * An explicit inputType wins even when disabling. With no inputType, enabled gives plain text and
 * disabled gives TYPE_NULL, which together with the focus flags stops editing.
 */
fun EditText.setInputEnabled(isEnabled: Boolean, inputType: Int? = null) {
    isFocusable = isEnabled
    isFocusableInTouchMode = isEnabled
    this.inputType = inputType ?: if (isEnabled) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
}

fun ImageView.setViewHeight(height: Int) {
    // Mutates the existing params and then reassigns them through the layoutParams setter, so the
    // view is told to lay out again with the new height.
    layoutParams.apply {
        this.height = height
    }.also {
        layoutParams = it
    }
}

/**
 * Compares only year, month and day-of-month, so two instants on the same calendar day in the
 * calendar's time zone match regardless of time.
 */
private fun Calendar.isSameDay(other: Calendar) =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
        get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)

fun Long.formatMonthName() =
    formatStandaloneMonth(this)

fun Long.formatWeekdayTime() =
    formatWeekdayHourMinute(this)

fun Long.formatSpacedTime() =
    formatSpacedClock(this)

/**
 * Only page selection reaches the block; the other callbacks are no-ops. The listener is
 * registered and also returned so a caller can remove it later. The block is crossinline because
 * it is called from inside the anonymous object.
 */
inline fun ViewPager.addPageChangeListener(
    crossinline block: (position: Int) -> Unit
) = object : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) = block(position)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}.also { addOnPageChangeListener(it) }

fun Int.isZero() = this == 0
fun Int.isPositive() = this > 0
fun Int?.intOrZero() = this ?: 0
fun Int.intToStringOrDash() = if (this > 0) toString() else "-"

/**
 * Forwards only onTransitionChange progress to the block, ignoring start, trigger and completion.
 * Returns the registered listener for later removal.
 */
fun MotionLayout.addTransitionListener(
    block: (p0: MotionLayout, p1: Int, p2: Int, p3: Float) -> Unit
) = object : MotionLayout.TransitionListener {
    override fun onTransitionChange(p0: MotionLayout, p1: Int, p2: Int, p3: Float) = block(p0, p1, p2, p3)
    override fun onTransitionStarted(p0: MotionLayout, p1: Int, p2: Int) {}
    override fun onTransitionTrigger(p0: MotionLayout, p1: Int, p2: Boolean, p3: Float) {}
    override fun onTransitionCompleted(p0: MotionLayout, p1: Int) {}
}.also { addTransitionListener(it) }

val Int.isEven: Boolean
    get() = (this % 2) == 0

/**
 * Known store package names map to their display names, and a null or empty installer maps to
 * AppStore.NONE. Any other installer package name is returned unchanged.
 */
@Suppress("DEPRECATION")
fun Context.getInstallerName() =
    packageManager.getInstallerPackageName(packageName).let {
        when {
            it == AppStore.PLAY_STORE.packageName -> AppStore.PLAY_STORE.storeName
            it == AppStore.APP_GALLERY.packageName -> AppStore.APP_GALLERY.storeName
            it.isNullOrEmpty() -> AppStore.NONE.storeName
            else -> it
        }
    }

/**
 * Integer division truncates, e.g. 1999 ms gives 1 second.
 */
val Long.msToSeconds: Long
    get() = this / 1000

/**
 * Confirmation is shown only when a view is supplied to anchor the snackbar.
 */
fun Context.copyToClipboard(text: String, view: View? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("message", text)
    clipboard.setPrimaryClip(clip)
    view?.showSnackbar(R.string.text_copied, R.drawable.ic_copy)
}

/**
 * Returns the snackbar already shown, so callers can still dismiss it.
 */
fun View.showSnackbar(
    @StringRes text: Int,
    @DrawableRes icon: Int,
    @StringRes actionText: Int? = null,
    action: () -> Unit = {}
): Snackbar {
    val snackbar = Snackbar.make(this, text, Snackbar.LENGTH_LONG)
    // An action button is added only when actionText is given; the default action does nothing.
    actionText?.let { snackbar.setAction(it) { action() } }
    // Places the icon at the start of the snackbar's own message view, spaced by the padding_start
    // dimension.
    val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    textView.compoundDrawablePadding = textView.resources.getDimensionPixelOffset(R.dimen.padding_start)
    snackbar.show()
    return snackbar
}

/**
 * Does nothing when isLinkify is false. linkTextColor is a color resource id, resolved later in
 * linkifyUrls through getColorCompat.
 */
fun TextView.linkifyWithClickListener(isLinkify: Boolean = true, linkTextColor: Int? = null, clickListener: (String) -> Unit) {
    if (isLinkify) {
        Linkify.addLinks(this, Linkify.ALL)
        movementMethod = LinkMovementMethod.getInstance()
        linkifyUrls(linkTextColor) { url -> clickListener(url) }
    }
}

/**
 * Builds an OverflowPopup anchored to this view, aligned to END with icons forced on, and relays
 * its dismissal to dismissListener.
 */
@SuppressLint("RestrictedApi")
fun View.createPopupMenu(menuBuilder: MenuBuilder, dismissListener: () -> Unit = {}) =
    OverflowPopup(this.context, menuBuilder, this).apply {
        setForceShowIcon(true)
        setGravity(Gravity.END)
        setOnDismissListener { dismissListener() }
    }

fun String.slashToDash() = replace("/", "-")

val String.afterLastSlashText get() = substringAfterLast("/")

/**
 * Decodes the drawable in two passes so a large image is never fully loaded just to measure it.
 */
fun decodeSampledBitmap(@DrawableRes resId: Int = R.drawable.default_image, context: Context, reqSize: Int): Bitmap? {
    return BitmapFactory.Options().run {
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight for
        // calculateInSampleSize and returns no bitmap.
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(context.resources, resId, this)
        inSampleSize = calculateInSampleSize(this, reqSize)
        // The second pass really decodes, downsampled by inSampleSize and using RGB_565, two bytes
        // per pixel instead of four.
        inPreferredConfig = Bitmap.Config.RGB_565
        inJustDecodeBounds = false
        BitmapFactory.decodeResource(context.resources, resId, this)
    }
}

// Largest power of two that keeps both halved dimensions above reqSize.
fun calculateInSampleSize(options: BitmapFactory.Options, reqSize: Int): Int {
    // Example: 2000 by 1000 with reqSize 200 halves to 1000 by 500. Sizes 1000/500 and 500/250
    // both stay above 200, so the loop doubles to 4. At 4, 250/125 fails because 125 is not above
    // 200, giving 4.
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    if (height > reqSize || width > reqSize) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize > reqSize && halfWidth / inSampleSize > reqSize) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * Colors the last text.length characters. For "Score 3", colorLastText("3", c) spans index 6 to 7,
 * so call it right after appending that text.
 */
fun SpannableStringBuilder.colorLastText(text: String, color: Int) {
    setSpan(ForegroundColorSpan(color), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Loads the asset typeface through TypefaceCache and spans it over the trailing text. Returns the
 * builder for chaining.
 */
fun SpannableStringBuilder.applyCustomTypeface(baseContext: Context, typefaceAsset: String, text: String): SpannableStringBuilder {
    setSpan(
        TypefaceSpan2(TypefaceCache.loadTypeface(baseContext, typefaceAsset)),
        length - text.length,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableStringBuilder.applySansSerifLight(text: String) =
    applyTypefaceToEnd("sans-serif-light", text)

fun SpannableStringBuilder.applyMediumTypeface(text: String) =
    applyTypefaceToEnd("sans-serif-medium", text)

fun SpannableStringBuilder.applyMediumTypefaceRange(startIndex: Int, endIndex: Int) =
    applyTypefaceSpan("sans-serif-medium", startIndex, endIndex)

fun SpannableStringBuilder.appendSpace() =
    append(" ")

fun SpannableStringBuilder.appendNewline() =
    append("\n")

/**
 * The true argument makes AbsoluteSizeSpan read the value as dip rather than raw pixels.
 */
fun SpannableStringBuilder.applyAbsoluteSize(text: String, @Px resId: Int) =
    setSpan(AbsoluteSizeSpan(resId, true), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * Converts trailing text into a start/end range for applyTypefaceSpan, the same convention as
 * colorLastText.
 */
fun SpannableStringBuilder.applyTypefaceToEnd(typeface: String, text: String) =
    applyTypefaceSpan(typeface, length - text.length, length)

/**
 * Spans a named font family over an explicit range and returns the builder for chaining.
 */
fun SpannableStringBuilder.applyTypefaceSpan(typeface: String, startIndex: Int, endIndex: Int) =
    apply { setSpan(TypefaceSpan(typeface), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

@Suppress("DEPRECATION")
fun View.showKeyboard() {
    requestFocus()
    // Focus is requested at once, but the show request is posted to the main looper 100 ms later
    // with SHOW_FORCED.
    Handler(Looper.getMainLooper()).postDelayed({
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
    }, 100)
}

fun Activity.hideKeyboard() {
    // Returns silently when nothing in the activity has focus. Focus is cleared before the
    // keyboard is hidden for that view's window.
    var view = currentFocus ?: return
    view.clearFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText.getTrimmedText(): String = text.toString().trim()

fun <T> MutableList<T>.prepend(model: T) {
    add(0, model)
}

fun <T> MutableList<T>.prependAll(list: List<T>) {
    addAll(0, list)
}

/**
 * Gives a Collection's size without iterating; any other Iterable yields the supplied default.
 */
fun <T> Iterable<T>.sizeOrDefault(default: Int): Int =
    if (this is Collection<*>) this.size else default

/**
 * Same as smoothScrollWithMargin, but takes the margin from the scroll_margin integer resource.
 */
fun View.smoothScrollWithResourceMargin(
    manager: SmoothLinearLayoutManager,
    position: Int,
    offset: Int
) = manager.smoothScrollWithMargin(
    position,
    resources.getInteger(R.integer.scroll_margin),
    offset
)

/**
 * First jumps near the target without animation, then smooth-scrolls, so the animation only
 * crosses about margin items.
 */
fun SmoothLinearLayoutManager.smoothScrollWithMargin(
    position: Int,
    margin: Int,
    offset: Int
) {
    ensureVisibleWithMargin(
        position,
        margin
    )
    smoothScrollToPositionWithOffset(position, offset)
}

fun LinearLayoutManager.ensureVisibleWithMargin(position: Int, margin: Int) {
    when {
        // Example: last visible 10, margin 5, target 40. Since 40 is beyond 15, the list jumps to
        // 35 and the following smooth scroll covers the final five.
        position > findLastVisibleItemPosition() + margin -> {
            scrollToPositionWithOffset(position - margin, 0)
        }

        // The mirror case for targets far above the first visible item jumps to margin items below
        // the target. Targets within the margin are left alone.
        position < findFirstVisibleItemPosition() - margin -> {
            scrollToPositionWithOffset(position + margin, 0)
        }
    }
}

fun SmoothLinearLayoutManager.isBeforeFirstVisible(position: Int) =
    position < findFirstVisibleItemPosition()

/**
 * For Retrofit HTTP failures, adds the raw request and error body as Crashlytics log lines before
 * the exception itself is logged to Logcat and recorded.
 */
fun Throwable.reportError() {
    with(FirebaseCrashlytics.getInstance()) {
        if (this@reportError is HttpException) {
            log(this@reportError.response()?.raw()?.request.toString())
            log(this@reportError.response()?.errorBody()?.string() ?: "")
        }
        Log.e("AppError", Log.getStackTraceString(this@reportError))
        recordException(this@reportError)
    }
}

fun Throwable.logError() {
    Log.e("AppError", Log.getStackTraceString(this))
}

@Suppress("SameParameterValue")
private fun String.escapeNewlines(): String {
    return replace("\n", "\\n")
}

/**
 * Trims, then turns every whitespace run, newlines included, into one space.
 */
fun String.collapseSpaces() = trim().replace("\\s+".toRegex(), " ")
/**
 * Trims first, then collapses newline runs and space runs separately, so line breaks survive but
 * blank lines shrink to one.
 */
fun String.collapseWhitespaceKeepNewlines() = trim().replace("\\n+".toRegex(), "\n").replace(" +".toRegex(), " ")
/**
 * Collapses first and trims last, so "a  \n\n b" becomes "a \n b".
 */
fun String.collapseSpacesAndNewlines() = replace(" +".toRegex(), " ").replace("\\n+".toRegex(), "\n").trim()
/**
 * After collapsing, each newline becomes the two characters backslash and n, e.g. "a\n\nb" becomes
 * a\nb on one line.
 */
fun String.normalizeAndEscapeNewlines() = collapseSpacesAndNewlines().escapeNewlines()
fun <T> passThrough(message: String, from: T): T {
    return from
}

/**
 * Replaces every occurrence of "mutation" in the rendered query text, not only the leading
 * operation keyword.
 */
fun Kraph.replaceMutationWithSubscription() = toGraphQueryString().replace("mutation", "subscription")

/**
 * Rebuilds the text in a builder so each URLSpan found by Linkify can be swapped for a styled,
 * intercepting subclass.
 */
private fun TextView.linkifyUrls(linkTextColor: Int?, clickListener: (String) -> Unit) {
    val span = SpannableStringBuilder()
    span.append(SpannableString.valueOf(text))
    span.getSpans(0, span.length, URLSpan::class.java).forEach { urlSpan ->
        val start = span.getSpanStart(urlSpan)
        val end = span.getSpanEnd(urlSpan)
        span.removeSpan(urlSpan)

        span.setSpan(
            object : URLSpan(urlSpan.url) {
                override fun onClick(widget: View) {
                    // URLs matching the web-URL pattern, checked in lowercase, go to
                    // clickListener. Anything else, such as phone or mail links, falls back to the
                    // default URLSpan click.
                    if (Patterns.WEB_URL.matcher(url.lowercase(Locale.ENGLISH)).matches()) {
                        clickListener(url)
                    } else {
                        super.onClick(widget)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Links keep the default draw state except the underline.
                    ds.isUnderlineText = false
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.applyMediumTypefaceRange(start, end)

        // The color resource is resolved against this TextView's context only when linkTextColor
        // is given.
        linkTextColor?.run { span.setSpan(ForegroundColorSpan(this@linkifyUrls.getColorCompat(this)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    // Assigning the builder back replaces the old text and its spans.
    text = span
}

fun Boolean.booleanToInt() = if (this) 1 else 0

@Suppress("SameParameterValue")
inline fun <T1 : Any, T2 : Any, R> applyIfBothNonNull(first: T1?, second: T2?, block: (T1, T2) -> R): R? {
    if (first != null && second != null) {
        return block(first, second)
    }
    return null
}

/**
 * Log error response.
 *
 * @throws ServerErrorException message
 */
fun com.apollographql.apollo.api.Response<*>.handleGraphQlErrors() {
    // Only the first GraphQL error is considered; null or empty errors return without effect.
    errors?.takeIf { it.isNotEmpty() }?.run {
        first().let { error ->
            error.customAttributes
                .get("extensions")
                .let { it as? Map<*, *> }
                ?.get("statusString").toString()
                .let {
                    // The extensions.statusString value is turned into an ErrorCode by name. A
                    // missing value or a name that valueOf rejects falls back to
                    // ErrorCode.UNKNOWN.
                    createException(runCatching { ErrorCode.valueOf(it) }.getOrDefault(ErrorCode.UNKNOWN), error.message).also { serverErrorException ->
                        if (this@handleGraphQlErrors.hasGraphQlData()) {
                            serverErrorException.reportError()
                        } else {
                            throw serverErrorException
                        }
                    }
                }
        }
    }
}

/**
 * Evaluates to true whenever data is non-null.
 */
private fun com.apollographql.apollo.api.Response<*>.hasGraphQlData() = data != null || data is List<*> && (data as List<*>).isNotEmpty()

/**
 * Log error response.
 *
 * @throws ServerErrorException message
 */
fun ApiResponse<*>.handleResponseErrors() {
    // As with GraphQL, only the first error counts and its details code goes straight to
    // createException.
    errors?.takeIf { it.isNotEmpty() }?.run {
        first().also { apiError ->
            createException(first().details?.code, apiError.message).also { serverErrorException ->
                if (this@handleResponseErrors.hasResponseData()) {
                    serverErrorException.reportError()
                } else {
                    throw serverErrorException
                }
            }
        }
    }
}

@Suppress("DEPRECATION")
private fun ApiResponse<*>.hasResponseData() = data != null || data is List<*> && (data as List<*>).isNotEmpty()

/**
 * Zips two lists into a collection of pairs by index.
 */
fun <I, T> List<I>.zipLists(list: List<T>): Collection<Pair<I, T>> {
    val result: MutableList<Pair<I, T>> = arrayListOf()
    // Stops at the shorter list, e.g. sizes 3 and 2 give two pairs.
    for (i in 0 until size) {
        if (i != -1 && list.size > i) {
            result.add(this[i] to list[i])
        }
    }
    return result
}

/**
 * getOffset returns milliseconds including any daylight shift at the current instant. For +5:30,
 * 19800000 ms gives 5 hours and 330 minutes mod 60 = 30, so "+05:30". For -3:30, the abs calls
 * give "-03:30".
 */
fun TimeZone.formatUtcOffset() =
    getOffset(GregorianCalendar.getInstance(this).timeInMillis).let { offset ->
        val hours = String.format("%02d:%02d", abs(offset / 3600000), abs(offset / 60000 % 60))
        (if (offset >= 0) "+" else "-") + hours
    }

/**
 * Drops both the sign and leftover minutes, so +5:30 and -5:30 both give 5.
 */
fun TimeZone.getUtcOffsetHours() =
    getOffset(GregorianCalendar.getInstance(this).timeInMillis).let { offset ->
        abs(offset / 3600000)
    }

fun String.isNonEmptyAndDifferent(oldValue: String) = (length > 0 && this != oldValue)

/**
 * Computes startTimeSeconds minus endTimeSeconds. For 7500 and 0, that is 7500 s, so 2 hours and
 * 300/60 = 5 minutes. If end is later, truncating division makes both parts negative.
 */
fun durationHoursMinutes(
    startTimeSeconds: Long,
    endTimeSeconds: Long
): Pair<Int, Int> {
    val duration = startTimeSeconds - endTimeSeconds
    val hours = duration / 3600
    val minutes = (duration % 3600) / 60
    val seconds = duration % 60
    return Pair(hours.toInt(), minutes.toInt())
}

// DateTimeFormat
private fun formatDayMonthNameTime(seconds: Long): String {
    // Each formatter takes epoch seconds, scales them to milliseconds for Date and formats in the
    // default time zone, after overwriting the shared pattern.
    dateFormat.applyPattern("d MMMM HH:mm")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatDayMonthNameTimeDot(seconds: Long): String {
    // The dotted day number suits German order, e.g. 5 March at 14:30 formats as "5. März, 14:30".
    dateFormat.applyPattern("d. MMMM, HH:mm")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatDayMonthTimeDot(seconds: Long): String {
    dateFormat.applyPattern("d. MMM, HH:mm")
    return dateFormat.format(Date(seconds * 1000))
}

fun formatTime(seconds: Long): String {
    dateFormat.applyPattern("HH:mm")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatSpacedClock(seconds: Long): String {
    dateFormat.applyPattern("HH : mm")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatStandaloneMonth(seconds: Long): String {
    // LLLL is the standalone month name, used when the month appears without a day.
    dateFormat.applyPattern("LLLL")
    return dateFormat.format(Date(seconds * 1000))
}

// DateFormat
private fun formatWeekdayHourMinute(seconds: Long): String {
    dateFormat.applyPattern("EEE, HH:mm")
    return dateFormat.format(Date(seconds * 1000))
}
fun formatMonthYear(seconds: Long): String {
    dateFormat.applyPattern("MMM yyyy")
    return dateFormat.format(Date(seconds * 1000))
}

// DateTimeFormatDot
private fun formatDayMonthYearDot(seconds: Long): String {
    dateFormat.applyPattern("d. MMM yyyy")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatMonthDayYearDot(seconds: Long): String {
    dateFormat.applyPattern("MMM d. yyyy")
    return dateFormat.format(Date(seconds * 1000))
}
private fun formatDateShortYearDot(seconds: Long): String {
    dateFormat.applyPattern("d. MMM yy")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatWeekdayDateDot(seconds: Long): String {
    dateFormat.applyPattern("EEE, d. MMM")
    return dateFormat.format(Date(seconds * 1000))
}

// DateTimeFormatDivided
private fun formatDayMonthYear(seconds: Long): String {
    dateFormat.applyPattern("dd MMM yyyy")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatMonthDayYear(seconds: Long): String {
    dateFormat.applyPattern("MMM d, yyyy")
    return dateFormat.format(Date(seconds * 1000))
}
private fun formatDateShortYear(seconds: Long): String {
    dateFormat.applyPattern("dd MMM yy")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatDayMonth(seconds: Long): String {
    dateFormat.applyPattern("d MMM")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatDayMonthDot(seconds: Long): String {
    dateFormat.applyPattern("d. MMM")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatDayMonthTime(seconds: Long): String {
    dateFormat.applyPattern("d MMM HH:mm")
    return dateFormat.format(Date(seconds * 1000))
}

private fun formatWeekdayDate(seconds: Long): String {
    dateFormat.applyPattern("EEE, d MMM")
    return dateFormat.format(Date(seconds * 1000))
}

// Locale
fun isGerman() =
    Locale.getDefault().language.startsWith("de")

/**
 * isGerman only chooses between dotted and plain patterns; the names themselves always come from
 * dateFormat's German locale.
 */
fun Long.formatDateTimeLongLocalized() = if (isGerman()) formatDayMonthNameTimeDot(this) else formatDayMonthNameTime(this)
fun Long.formatDayMonthTimeLocalized() = if (isGerman()) formatDayMonthTimeDot(this) else formatDayMonthTime(this)
fun Long.formatDayMonthLocalized() = if (isGerman()) formatDayMonthDot(this) else formatDayMonth(this)
fun Long.formatWeekdayDateLocalized() = if (isGerman()) formatWeekdayDateDot(this) else formatWeekdayDate(this)
fun Long.formatDateShortLocalized() = if (isGerman()) formatDateShortYearDot(this) else formatDateShortYear(this)
fun Long.formatYearLocalized() = if (isGerman()) formatDayMonthYearDot(this) else formatDayMonthYear(this)
fun Long.formatMonthDayYearLocalized() = if (isGerman()) formatMonthDayYearDot(this) else formatMonthDayYear(this)

/**
 * toCalendar reads the receiver as epoch milliseconds, unlike the formatters, which take seconds.
 */
fun Long.isToday() = toCalendar().isSameDay(Calendar.getInstance())
/**
 * Receiver is in seconds and compared with now in seconds; a future time gives a negative
 * difference and also returns true.
 */
fun Long.isWithinLastDay() = (Date().time / 1000) - this < TimeUnit.DAYS.toSeconds(1)

private fun Long.toCalendar() = Calendar.getInstance().apply { timeInMillis = this@toCalendar }

fun isNotEmptyCollection(msg: Collection<*>?) = !msg.isNullOrEmpty()
/**
 * Each of these four helpers subscribes on the IO scheduler and delivers results on the Android
 * main thread.
 */
fun <T> Flowable<T>.applySchedulersFlowable(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Single<T>.applySchedulersSingle(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T> Maybe<T>.applySchedulersMaybe(): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun Completable.applySchedulersCompletable(): Completable = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
