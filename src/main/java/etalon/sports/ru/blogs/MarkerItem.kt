/*
 * Marker item with no data; every MarkerItem equals every other, and all of them share one hash
 * code.
 */
package etalon.sports.ru.blogs

class MarkerItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so only MarkerItem instances count as equal.
        if (other?.javaClass != MarkerItem::class.java) return false
        return true
    }

    override fun hashCode(): Int {
        return MarkerItem::class.java.hashCode()
    }

}
