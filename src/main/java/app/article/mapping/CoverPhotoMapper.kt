package app.article.mapping

import app.content.model.PhotoEntity
import etalon.sports.ru.content.model.PhotoModel
import app.mapper.BaseMapper

/**
 * Маппер [PhotoEntity] в [PhotoModel].
 * Конвертирует функцией-расширением.
 *
 * @see [BaseMapper]
 */
class CoverPhotoMapper : BaseMapper<PhotoEntity, PhotoModel>() {

    /**
     * Конвертирует [PhotoEntity] в [PhotoModel].
     *
     * @return - [PhotoModel] или null, если [data] = null.
     */
    override fun map(data: PhotoEntity?): PhotoModel? {
        // Converts article covers; blog photos use PhotoMapper, and both produce the same
        // PhotoModel.
        return data?.toCoverPhoto()
    }
}
