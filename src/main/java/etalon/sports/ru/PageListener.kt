/*
 * Callbacks for a changed page position and for finished loading.
 */
package etalon.sports.ru

interface PageListener {
  fun onPageChanged(position: Int)
  fun onLoaded()
}
