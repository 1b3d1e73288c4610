/*
 * Marker type with no state; placing an instance in a list adds a progress row.
 */
package etalon.sports.ru.progress

class ProgressItem
