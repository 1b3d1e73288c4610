/*
 * Carries one row's red card events and whether that row gets bottom padding.
 */
package etalon.sports.ru.match.item.summary

import app.match.events.PlayerEventEntity

data class RedCardEventModel(val redCardEventList: List<PlayerEventEntity>, val withPadding: Boolean)
