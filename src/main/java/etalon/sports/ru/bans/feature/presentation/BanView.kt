package etalon.sports.ru.bans.feature.presentation

import etalon.sports.ru.base.view.BaseView

/**
 * Представление экрана бана
 */
interface BanView : BaseView {

    /**
     * Бан завершен
     *
     * @param status Успешен ли бан
     */
    fun banResult(status: Boolean) {}

    /**
     * Сообщение об отправлении
     *
     * @param status Успешно ли отправлено
     * @param message Сообщение для отображения
     */
    fun banResult(status: Boolean, message: String?)

    /**
     * Сообщение об отправлении (по-ресурсу)
     *
     * @param success Успешно ли отправлено
     * @param messageRes Сообщение для отображения
     */
    fun showBanResultRes(success: Boolean, messageRes: Int)

}
