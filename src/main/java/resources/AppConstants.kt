/*
 * Exposes string resource ids as Kotlin properties; each is an Int id that a Context turns into
 * text.
 */
package resources

/** The string resources shared by screens of several parts. */
object AppConstants {
    /**
     * prefsNameRes and PREFERENCES_NAME are the same id under two names.
     */
    val prefsNameRes = R.string.preference_file
    val PREFERENCES_NAME = R.string.preference_file
    val PACKAGE_NAME = R.string.package_name
    val gateway_url = R.string.gateway_url
    val appName = R.string.app_name
    val THANKS_TITLE = R.string.thanks_title
    val THANKS_MESSAGE = R.string.thanks_message
    val EMPTY_MESSAGE = R.string.empty_message
    val ERROR_TITLE = R.string.error_title
    val ERROR_MESSAGE = R.string.error_message
    val COMPLAINT_ERROR = R.string.complaint_error
    val complaintMessage = R.string.complaint_message
    val complaintInteraction = R.string.complaint_interaction
    /**
     * RETRY and retry likewise share one id.
     */
    val RETRY = R.string.retry
    val retry = R.string.retry
    val valuePercent = R.string.value_percent
    /**
     * errorSomethingWrong reads error_unknown, not a resource of its own name.
     */
    val errorSomethingWrong = R.string.error_unknown
    val errorAlreadyExists = R.string.comment_author_already_exists_error
    val errorNetwork = R.string.error_network
    val textCopied = R.string.text_copied
}
