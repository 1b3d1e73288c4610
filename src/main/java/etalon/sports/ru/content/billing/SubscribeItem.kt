/*
 * Carries the action text that BuySubscribeViewHolder shows as the row title.
 */
package etalon.sports.ru.content.billing

class SubscribeItem(
    val actionText: String
)
