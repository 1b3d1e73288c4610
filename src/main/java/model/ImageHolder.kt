package model

import presentation.ImageVariants

/** A match side shown by its team's images. */
data class ImageHolder(
    val logo: ImageVariants?,
)
