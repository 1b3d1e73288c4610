/*
 * Exposes drawable resource ids as Kotlin properties; each is an Int id to load through a Context
 * or set with setImageResource, not a Drawable.
 */
package resources

/** The icons and images shared by screens of several parts. */
object AppImageResources {
    /**
     * COMPLAINT_ICON and complaintIcon both read img_complaint_icon, while SENT_ICON and
     * complaintSentIcon are two different drawables.
     */
    val COMPLAINT_ICON = R.drawable.img_complaint_icon
    val EMPTY_ICON = R.drawable.img_empty_icon
    val ERROR_ICON = R.drawable.img_error_icon
    val SENT_ICON = R.drawable.img_sent_icon
    val THANKS_ICON = R.drawable.img_thanks_icon
    val backArrow = R.drawable.img_back_arrow
    val commentIcon = R.drawable.img_comment_icon
    val complaintIcon = R.drawable.img_complaint_icon
    val complaintSentIcon = R.drawable.img_complaint_sent_icon
    /**
     * defaultAvatar and placeholderAvatar are separate drawables, and placeholder is a third.
     */
    val defaultAvatar = R.drawable.img_default_avatar
    val icDone = R.drawable.img_ic_done
    val icEditDone = R.drawable.img_ic_edit_done
    val icError = R.drawable.img_ic_error
    val icInfo = R.drawable.img_ic_info
    val icLauncher = R.drawable.img_ic_launcher
    val icPush = R.drawable.img_ic_push
    val icSend = R.drawable.img_ic_send
    val icSuccess = R.drawable.img_ic_success
    val ic_radio_checked = R.drawable.img_ic_radio_checked
    val likeBadge = R.drawable.img_like_badge
    val notificationLargeIcon = R.drawable.img_notification_large_icon
    val notificationSmallIcon = R.drawable.img_notification_small_icon
    val placeholder = R.drawable.img_placeholder
    val placeholderAvatar = R.drawable.img_placeholder_avatar
    val ratingIcon = R.drawable.img_rating_icon
    /**
     * Four role icons numbered 1 to 4; nothing here ties a number to a role.
     */
    val roleIcon1 = R.drawable.img_role_icon1
    val roleIcon2 = R.drawable.img_role_icon2
    val roleIcon3 = R.drawable.img_role_icon3
    val roleIcon4 = R.drawable.img_role_icon4
}
