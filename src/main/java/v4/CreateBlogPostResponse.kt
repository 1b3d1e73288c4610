package v4

/**
 * The editor page's status reply (PostJsBridge.webPageStatus), parsed from its JSON text.
 */
data class CreateBlogPostResponse(val isOK: Boolean = false, val error: WysiwygError = WysiwygError())
