package v4

/**
 * The editor page's publish reply (PostJsBridge.postPublishStatus): status PUBLISHED or a draft
 * status, and the post's id.
 */
data class PublishedBlogPostResponse(val isOK: Boolean = false, val status: String? = null, val articleID: String = "")
