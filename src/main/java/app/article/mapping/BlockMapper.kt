/*
 * Turns one article body block into its display model by checking the runtime type of the block's
 * values and passing it to the matching injected mapper. toArticle and toExtendedArticle call it
 * through mapList for both body and description lists.
 */
package app.article.mapping

import app.content.model.AdEntity
import app.content.model.BlockBodyEntity
import app.content.model.BulletListEntity
import app.content.model.DugoutEntity
import app.content.model.ImageEntity
import app.content.model.IframeEntity
import app.content.model.InstagramEntity
import app.content.model.LinkedImageEntity
import app.content.model.ListItem
import app.content.model.PollEntity
import app.content.model.SubtitleEntity
import app.content.model.TwitterEntity
import app.content.model.UnknownBodyEntity
import app.content.model.YoutubeEntity
import app.content.model2.BlockModel
import app.content.model2.UnknownBodyModel
import app.mapper.BaseMapper

/**
 * Маппер [BlockBodyEntity] в [BlockModel].
 * Выбирает маппер по типу значения блока.
 *
 * @see [BaseMapper]
 */
class BlockMapper(
    private val bulletMapper: BulletMapper,
    private val imageMapper: TeamMapper,
    private val paragraphMapper: ParagraphMapper,
    private val subtitleMapper: SubtitleMapper,
    private val iframeMapper: IframeMapper,
    private val dugoutMapper: DugoutMapper,
    private val youtubeMapper: YoutubeMapper,
    private val twitterMapper: TournamentMapper,
    private val pollMapper: PollMapper,
    private val instagramMapper: SideMapper,
    private val adMapper: AdMapper,
    private val linkedImageMapper: PictureMapper,
    private val unknownMapper: ShortItemMapper,
) : BaseMapper<BlockBodyEntity, BlockModel>() {
    /**
     * Конвертирует [BlockBodyEntity] в [BlockModel].
     *
     * @return - [BlockModel]; [UnknownBodyModel], если [data] = null или тип значения не распознан.
     */
    override fun map(data: BlockBodyEntity?): BlockModel? {
        // The is-checks run top to bottom and the first matching type wins; a null data makes
        // value null, which matches no check and falls to the else branch.
        return when (val value = data?.values) {
            is BulletListEntity -> {
                bulletMapper.invoke(value)
            }
            is ImageEntity -> {
                imageMapper.invoke(value)
            }
            is ListItem -> {
                // A ListItem value is a plain paragraph; BulletMapper uses the same
                // ParagraphMapper for each list entry, so paragraphs and bullet items share one
                // model type.
                paragraphMapper.invoke(value)
            }
            is SubtitleEntity -> {
                subtitleMapper.invoke(value)
            }
            is YoutubeEntity -> {
                youtubeMapper.invoke(value)
            }
            is IframeEntity -> {
                iframeMapper.invoke(value)
            }
            is DugoutEntity -> {
                dugoutMapper.invoke(value)
            }
            is TwitterEntity -> {
                twitterMapper.invoke(value)
            }
            is PollEntity -> {
                pollMapper.invoke(value)
            }
            is InstagramEntity -> {
                instagramMapper.invoke(data)
            }
            is AdEntity -> {
                adMapper.invoke(value)
            }
            is LinkedImageEntity -> {
                linkedImageMapper.invoke(value)
            }
            is UnknownBodyEntity -> {
                // A value already typed as UnknownBodyEntity goes through ShortItemMapper; only
                // values of none of the listed types reach the else branch below.
                unknownMapper.invoke(value)
            }
            else -> {
                // This is the fallback for null data or a value of an unlisted type. For example,
                // a block whose values is null yields a default-constructed UnknownBodyModel here.
                UnknownBodyModel()
            }
        }
    }
}
