/*
 * Builds the Koin dependency graph for turning content data into article models, with each mapper
 * registered once and shared wherever another mapper asks for it. Koin resolves the get calls only
 * when a mapper is first requested, so the order of the single blocks does not matter. Because the
 * module is created with override set, its definitions may replace earlier ones for the same
 * types.
 */
package etalon.sports.ru.content.module

import app.mapper3.CommentMapper
import app.article.mapping.AdMapper
import app.article.mapping.ArticleMapper
import app.article.mapping.BlockElementMapper
import app.article.mapping.BlockMapper
import app.article.mapping.BulletMapper
import app.article.mapping.CoverPhotoMapper
import app.article.mapping.DugoutMapper
import app.article.mapping.ExtendedArticleMapper
import app.article.mapping.ExternalLinkMapper
import app.article.mapping.FormatStatMapper
import app.article.mapping.FormatStatisticMapper
import app.article.mapping.IframeMapper
import app.article.mapping.LogoMapper
import app.article.mapping.LogoMatchMapper
import app.article.mapping.LogoTeamMapper
import app.article.mapping.OptionMapper
import app.article.mapping.ParagraphMapper
import app.article.mapping.PhotoMapper
import app.article.mapping.PictureMapper
import app.article.mapping.PlaceholderMapper
import app.article.mapping.PollMapper
import app.article.mapping.ShortItemMapper
import app.article.mapping.SideMapper
import app.article.mapping.SubtitleMapper
import app.article.mapping.TagMapper
import app.article.mapping.TagPlayerMapper
import app.article.mapping.TeamMapper
import app.article.mapping.TournamentMapper
import app.article.mapping.VoteMapper
import app.article.mapping.YoutubeMapper
import org.koin.dsl.module
import app.mapper.user.UserModelDataMapper

// Content mappers, all registered as singletons
val module = module(override = true) {
    // ArticleMapper gets the same TagMapper, BlockMapper and CommentMapper instances as
    // ExtendedArticleMapper, since each is a single.
    single {
        ArticleMapper(
            get<CoverPhotoMapper>(), get<TagMapper>(),
            get<BlockMapper>(), get<CommentMapper>(),
            get<UserModelDataMapper>()
        )
    }

    single { CoverPhotoMapper() }

    single {
        TagMapper(
            get<TagPlayerMapper>(),
            get<LogoMatchMapper>(),
            get<LogoTeamMapper>()
        )
    }

    // TagPlayerMapper, LogoMatchMapper and LogoTeamMapper all receive the one shared LogoMapper
    // instance.
    single { TagPlayerMapper(get<LogoMapper>()) }

    single { LogoMatchMapper(get<LogoMapper>()) }

    single { LogoTeamMapper(get<LogoMapper>()) }

    single { LogoMapper() }

    single { DugoutMapper() }

    // BlockMapper takes thirteen mappers. Its TeamMapper is the same instance PictureMapper gets,
    // and its ParagraphMapper is the one BulletMapper wraps.
    single {
        BlockMapper(
            get<BulletMapper>(), get<TeamMapper>(),
            get<ParagraphMapper>(), get<SubtitleMapper>(),
            get<IframeMapper>(), get<DugoutMapper>(),
            get<YoutubeMapper>(), get<TournamentMapper>(),
            get<PollMapper>(), get<SideMapper>(),
            get<AdMapper>(), get<PictureMapper>(),
            get<ShortItemMapper>()
        )
    }

    single { PictureMapper(get<TeamMapper>()) }

    single { TeamMapper() }

    single { ParagraphMapper(get<BlockElementMapper>()) }

    single { BulletMapper(get<ParagraphMapper>()) }

    // FormatStatisticMapper and FormatStatMapper below both get the single ExternalLinkMapper.
    single {
        BlockElementMapper(
            get<FormatStatisticMapper>(),
            get<FormatStatMapper>(), get<PlaceholderMapper>()
        )
    }

    single { FormatStatisticMapper(get<ExternalLinkMapper>()) }

    single { ExternalLinkMapper() }

    single { FormatStatMapper(get<ExternalLinkMapper>()) }

    single { ShortItemMapper() }

    single { PlaceholderMapper() }

    single { SubtitleMapper() }

    single { IframeMapper() }

    single { YoutubeMapper() }

    single { TournamentMapper() }

    single { SideMapper() }

    // PollMapper and VoteMapper share one OptionMapper.
    single {
        PollMapper(
            get<OptionMapper>(),
            get<VoteMapper>()
        )
    }

    single { OptionMapper() }

    single { VoteMapper(get<OptionMapper>()) }

    single { AdMapper() }

    // Same dependencies as ArticleMapper except PhotoMapper replaces CoverPhotoMapper.
    single {
        ExtendedArticleMapper(
            get<PhotoMapper>(), get<TagMapper>(),
            get<BlockMapper>(), get<CommentMapper>(),
            get<UserModelDataMapper>()
        )
    }

    single { PhotoMapper() }
}
