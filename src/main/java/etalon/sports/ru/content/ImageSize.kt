/*
 * Enumerates two image sizes, SMALL and LARGE.
 */
package etalon.sports.ru.content

enum class ImageSize {
  SMALL,
  LARGE,
}
