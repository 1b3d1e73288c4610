/*
 * Kinds of reportable content, whose names the repository matches against ObjectClass.
 */
package etalon.sports.ru.complaint

enum class ComplaintType {
    NEWS, CHAT, BLOGPOST, USER
}
