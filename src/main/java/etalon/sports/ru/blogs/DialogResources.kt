package etalon.sports.ru.blogs

import etalon.sports.ru.R

/**
 * String ids of the blog post delete dialog.
 */
object DialogResources {
    val deleteDialogTitle = R.string.blogs_delete_title
    val deleteDialogMessage = R.string.blogs_delete_message
    val deleteDialogConfirm = R.string.blogs_delete_confirm
    val deleteDialogCancel = R.string.blogs_delete_cancel
}
