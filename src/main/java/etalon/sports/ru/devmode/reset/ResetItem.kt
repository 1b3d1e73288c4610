package etalon.sports.ru.devmode.reset

/**
 * Item, which is used to display a "reset" button.
 *
 * <p>Clicking on the button cleans app data.
 */
class ResetItem
