package app.content.model2

import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.user.model.UserModel
import reaction.UserReaction

/**
 * A news item as the feeds and the article screen show it (built by ArticleMapper from a NewsEntity).
 */
data class NewsItem(
    override val id: String,
    override val title: String,
    override val description: List<BlockModel> = emptyList(),
    val gmtDate: Long = 0L,
    override val url: String = "",
    val coverPhoto: PhotoModel? = null,
    val author: UserModel? = null,
    val tags: List<TagModel> = emptyList(),
    val body: List<BlockModel> = emptyList(),
    override val comments: List<CommentModel> = emptyList(),
    val commentsCount: Int = 0,
    var likesCount: Int = 0,
    var userReaction: UserReaction = UserReaction.NONE,
    val isHasDescription: Boolean = false,
    val source: String? = null,
    val link: String? = null,
    val isAdvertisement: Boolean = false,
    val isEditorial: Boolean = false,
    val isUGC: Boolean = false,
    val ugcType: String? = null,
) : ContentItem {
    override val photo: PhotoModel? get() = coverPhoto
    override val commentCount: Int get() = commentsCount
    override var rating: Int
        get() = likesCount
        set(value) { likesCount = value }
    override var reaction: UserReaction
        get() = userReaction
        set(value) { userReaction = value }
    override val isLocked: Boolean get() = false

    val publishedTime: Long get() = gmtDate
    val date: Long get() = gmtDate
    /** The description blocks, then the body blocks. */
    val blocks: List<BlockModel> get() = description + body

    /** Labels: editorial ("important"), user content ("video" slot) and sponsored links. */
    val isImportant: Boolean get() = isEditorial
    val hasVideo: Boolean get() = isUGC
    val isUgc: Boolean get() = isUGC
    /** A sponsored item (advertisement); its sponsor text is the link the player's news tab copies. */
    val isSponsored: Boolean get() = isAdvertisement
    val sponsorText: String? get() = link
    val isExternal: Boolean get() = isAdvertisement
    val externalUrl: String? get() = link
    val labelText: String? get() = ugcType
    val isRestricted: Boolean get() = isAdvertisement
    val hasLabel: Boolean get() = isEditorial
    val hasTag: Boolean get() = tags.isNotEmpty()
    val tagText: String? get() = tags.firstOrNull()?.title
    val isInPresent: Boolean get() = false
    val hasCustomLabel: Boolean get() = !ugcType.isNullOrEmpty()
    val customLabel: String? get() = ugcType
    val isLive: Boolean get() = false

    /** The news feed tabs' names for the labels and the sponsored item's link (opened instead of the news). */
    val isExclusive: Boolean get() = isEditorial
    val isMainNews: Boolean get() = isEditorial
    val isHot: Boolean get() = isUGC
    val isHotNews: Boolean get() = isUGC
    val isAdvertising: Boolean get() = isAdvertisement
    val hasInfoLabel: Boolean get() = isAdvertisement
    val isLabelled: Boolean get() = isAdvertisement
    val label: String? get() = ugcType
    val infoText: String? get() = link
    val infoMessage: String? get() = link
    val liveLink: String? get() = null
}
