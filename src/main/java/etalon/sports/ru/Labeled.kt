/*
 * Lets any implementing type report an optional text label, or null.
 */
package etalon.sports.ru

interface Labeled {
  fun label(): String?
}
