package app.article.mapping

import app.content.model.BlogPhotoEntity
import etalon.sports.ru.content.model.PhotoModel
import app.mapper.BaseMapper

/**
 * Маппер [BlogPhotoEntity] в [PhotoModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class PhotoMapper : BaseMapper<BlogPhotoEntity, PhotoModel>() {
    /**
     * Конвертирует [BlogPhotoEntity] в [PhotoModel].
     *
     * @return - [PhotoModel] или null, если [data] = null.
     */
    override fun map(data: BlogPhotoEntity?): PhotoModel? {
        // Converts blog photos; article covers use CoverPhotoMapper, which reads a differently
        // shaped entity.
        return data?.toPhotoModel()
    }
}
