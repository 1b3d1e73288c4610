package etalon.sports.ru

/**
 * EMPTY means the load succeeded without data, unlike ERROR.
 */
enum class LoadState {
  /**
   * Данные загружены успешно
   */
  SUCCESS,

  /**
   * Ошибка загрузки данных
   */
  ERROR,

  /**
   * Загрузка данных успешна, но их нет
   */
  EMPTY,

  /**
   * Идёт загрузка данных
   */
  LOADING
}
