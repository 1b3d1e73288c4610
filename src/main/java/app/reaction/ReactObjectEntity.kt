package app.reaction

import n2.c_2

/**
 * The key for likesCount is likeCount, which differs from the property name.
 */
data class ReactObjectEntity(
    @c_2("id")
    val id: String,
    @c_2("class")
    val objectClass: String,
    @c_2("likeCount")
    val likesCount: Int) {

    /**
     * Gives the same text a generated data-class toString would produce.
     */
    override fun toString(): String {
        return "ReactObjectEntity(id=$id, objectClass=$objectClass, likesCount=$likesCount)"
    }
}
