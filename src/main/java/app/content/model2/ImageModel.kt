package app.content.model2

/**
 * An image by url (tag avatars and logos).
 */
data class ImageModel(val url: String? = null)
