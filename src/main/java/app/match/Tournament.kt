/*
 * A tournament's name and its country flag, both optional.
 */
package app.match

data class Tournament(val name: String?, val countryFlag: String?)
