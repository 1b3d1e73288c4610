package etalon.sports.ru.preference

import android.content.SharedPreferences

/**
 * Возвращает строковое значение по ключу или пустую строку,
 * если [[SharedPreferences]] вернул null.
 *
 * @receiver SharedPreferences
 * @param key идентификатор хранения
 * @param defValue значение по умолчанию
 * @return строковое значение ключа - [[key]]
 */
fun SharedPreferences.getNotNullString(
    key: String,
    defValue: String
): String {
    // A null becomes "" rather than defValue; defValue itself is passed to getString, which
    // returns it when the key is absent.
    return getString(key, defValue) ?: ""
}

/**
 * Возвращает множество значений по ключу или пустое множество,
 * если [[SharedPreferences]] вернул null.
 *
 * @receiver SharedPreferences
 * @param key идентификатор хранения
 * @param defValue значение по умолчанию
 * @return множество строковых значений ключа - [[key]]
 */
fun SharedPreferences.getNotNullStringSet(
    key: String,
    defValue: Set<String>
): Set<String> = getStringSet(key, defValue) ?: emptySet()
