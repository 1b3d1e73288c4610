/*
 * Two-state flag telling whether content is published or not.
 */
package etalon.sports.ru.content.enums

enum class PublishStatus {
    PUBLISHED, UNPUBLISHED
}
