/*
 * An interface with no members, which types can implement as a marker.
 */
package etalon.sports.ru

interface Marker {

}
