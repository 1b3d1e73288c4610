package etalon.sports.ru.user.api

/**
 * Формат изображения страны
 */
enum class ImageFormat {
    /**
     * Sent as the format argument when selecting the country picture.
     */
    PNG
}
