/*
 * Five substitution states with no associated data or behavior.
 */
package etalon.sports.ru.match.item.lineup

enum class SubstitutionKind { SUB, NO_SUB, SUB_IN, SUB_OUT, NONE }
