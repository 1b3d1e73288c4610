/*
 * Iterates an array in index order.
 */
package kotlin.jvm.internal

internal class b_2<T>(array: Array<T>) : Iterator<T> {
    private var a = 0
    private val b: Array<T> = array

    override fun hasNext(): Boolean = a < b.size
    override fun next(): T =
        try {
            b[a++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // a++ already ran before the access failed, so this undoes it and leaves the index at
            // the array size.
            a--
            throw NoSuchElementException(e.message)
        }
}
