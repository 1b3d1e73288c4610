package entity

/**
 * A personalized-feed tag (club, league or other), one row of tags_table (TagsDaoImpl).
 */
data class Tag(
    val id: String?,
    val title: String?,
    val smallName: String?,
    val image: String?,
    val type: TagType?,
    @get:JvmName("isSelected")
    var selected: Boolean,
    val countryName: String?
)
