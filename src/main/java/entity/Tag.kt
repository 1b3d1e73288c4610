package entity

/**
 * A personalized-feed tag (club, league or other), one row of tags_table (TagsDaoImpl).
 */
data class Tag(
    val id: String?,
    val title: String?,
    @get:JvmName("getSmallName") val name: String?,
    val image: String?,
    val type: TagType?,
    var isSelected: Boolean,
    @get:JvmName("getCountryName") val country: String? = null
)
