package etalon.sports.ru.user.api

/**
 * Тип продукта, для которого запрашивается изображение страны
 */
enum class ProductType {
    /**
     * Sent as the productType argument when selecting the country picture.
     */
    TRIBUNA
}
