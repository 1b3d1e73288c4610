package media

/** An image the backend serves in two sizes. */
data class ImageHolder(val variants: Variants?) {
    data class Variants(val large: Variant?, val small: Variant?)

    data class Variant(val url: String?)
}
