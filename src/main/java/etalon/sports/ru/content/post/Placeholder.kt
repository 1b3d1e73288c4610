/*
 * Carries no state, and as a plain class two instances are never equal.
 */
package etalon.sports.ru.content.post

class Placeholder
