package resources

/** Strings shared by screens of several parts (the feed's undo snackbar). */
object AppStrings {
    val doneMessage = R.string.done_message
    val cancel = R.string.cancel
}
