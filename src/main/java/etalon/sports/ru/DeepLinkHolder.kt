package etalon.sports.ru

/**
 * A screen opened by a link: the section the link names (its last path segment), "" without one.
 */
interface DeepLinkHolder {
    fun getDeepLinkSection(): String
}
