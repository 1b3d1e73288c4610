/*
 * Visibility callbacks. onShown defaults to a no-op, while onHidden must be implemented.
 */
package etalon.sports.ru

interface ContentListener {

	fun onShown(){
	}
	fun onHidden()
}
