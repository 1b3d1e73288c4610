/*
 * Two constants that name the order in which the network and the database are used.
 */
package etalon.sports.ru

enum class FetchDirection {
    NETWORK_DATABASE,

    DATABASE_NETWORK
}
