package presentation

/** An image url. */
data class ImageSource(
    val main: String?,
)
