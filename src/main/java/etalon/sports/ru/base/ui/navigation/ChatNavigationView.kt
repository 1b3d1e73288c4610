/*
 * Callbacks a screen implements to open a chat or comment thread, at its start or at a message.
 * Each defaults to doing nothing.
 */
package etalon.sports.ru.base.ui.navigation

interface ChatNavigationView {
    fun navigateToChat(chatId: String, title: String) {}
    fun navigateToComment(chatId: String, title: String) {}
    fun navigateToChatMiddle(chatId: String, messageId: String, showExpanded: Boolean) {}
    fun navigateToCommentMiddle(chatId: String, messageId: String, showExpanded: Boolean) {}
}
