/*
 * Holds a match venue by its nullable name alone.
 */
package summary

data class MatchVenue(val name: String?)
