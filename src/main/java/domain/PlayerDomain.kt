package domain

/** An image: its main url. */
data class PlayerDomain(
    val image: String?,
)
