package etalon.sports.ru.user.model

import com.google.gson.annotations.SerializedName

/**
 * Тип блокировки пользователя
 */
enum class BanType {

    /**
     * Теневой бан
     */
    @SerializedName("SHADOW") SHADOW,

    /**
     * Временный бан
     */
    @SerializedName("TEMPORARY") TEMPORARY,

    /**
     * Постоянный бан
     */
    @SerializedName("PERMANENT") PERMANENT,

    /**
     * Блокировка отсутствует
     */
    @SerializedName("NONE") NONE
}
