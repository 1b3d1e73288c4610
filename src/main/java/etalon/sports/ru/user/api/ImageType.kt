package etalon.sports.ru.user.api

/**
 * Тип изображения, для которого будет получен адрес загрузки
 */
enum class ImageType {
    /**
     * Default for buildQuery; the constant name is sent as the imageType argument.
     */
    AVATAR
}
