package presentation

/** A team's images for a match side: id, name, logo and kit. */
data class ImageVariants(
    val image: String?,
    val finishDate: String?,
    val homeImage: ImageSource?,
    val awayImage: ImageSource?,
)
