package etalon.sports.ru.blogs

import etalon.sports.ru.R

/**
 * Menu item ids of the blog post menu (menu blog_item) and of the comment menus' report and share
 * items, with the "more" button's view id.
 */
object PopupMenuIds {
    val EDIT = R.id.menuEdit
    val REMOVE = R.id.menuRemove
    val COMPLAINT = R.id.menuComplaint
    val BAN_USER = R.id.menuBanUser
    val LIKE = R.id.menuLike
    val DISLIKE = R.id.menuDislike
    val FAKE_USER_REPORT = R.id.menuFakeUserReport
    val FAKE_USER_BAN = R.id.menuFakeUserBan
    val actionReport = R.id.actionReport
    val action_report = R.id.actionReport
    val actionShare = R.id.actionShare
    val action_view_in_context = R.id.actionViewInContext
    val img_more = R.id.imgMore
}
