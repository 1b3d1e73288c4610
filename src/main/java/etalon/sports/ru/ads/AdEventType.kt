/*
 * Lists the two kinds of ad event: a view and a click.
 */
package etalon.sports.ru.ads

enum class AdEventType {
    VIEW,
    CLICK;
}
