/*
 * A type with no state; isForViewType matches on it to choose this row.
 */
package etalon.sports.ru.more.notification.widget

class SystemNotificationItem
