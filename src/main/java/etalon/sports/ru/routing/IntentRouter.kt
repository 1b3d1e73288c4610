/*
 * Maps each request of the ScreenIntentFactory interface to an Intent aimed at one specific
 * Activity, passing the call's arguments to createIntent as key-value pairs. Instances come from
 * the companion create, which keeps the given Context; every createIntent call uses that Context.
 * The browser Intent built for the post editor does not use it. Some methods delegate to others:
 * getPlayerIntent chooses between newBlogPostIntent and getClubIntent, and getProfileIntent builds
 * its address with buildCreatePostUrl.
 */
package etalon.sports.ru.routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import etalon.sports.ru.ObjectType
import etalon.sports.ru.auth.ui.AuthActivity
import etalon.sports.ru.bans.feature.presentation.BanSelectActivity
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.billing.ui.PaidSubscriptionActivity
import etalon.sports.ru.blogs.BlogPostActivity
import etalon.sports.ru.blogs.create.CreateBlogPostActivity
import etalon.sports.ru.chat.presentation.screen.chat.ChatActivity
import etalon.sports.ru.chat.presentation.screen.create_room.CreateChatRoomActivity
import etalon.sports.ru.chat.presentation.screen.rooms.ChatRoomListActivity
import etalon.sports.ru.comment.list.CommentListActivity
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.content.utils.ImageFullscreenActivity
import etalon.sports.ru.devmode.DeveloperActivity
import etalon.sports.ru.experimental.newapp.NewAppActivity
import etalon.sports.ru.extension.createIntent
import etalon.sports.ru.feed.personalize.screens.PersonalizedFeedActivity
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.match.item.MatchActivity
import etalon.sports.ru.match.item.tour.OtherTourMatchListActivity
import etalon.sports.ru.more.MoreActivity
import etalon.sports.ru.more.about.AboutActivity
import etalon.sports.ru.more.language.LanguageActivity
import etalon.sports.ru.more.notification.NotificationActivity
import etalon.sports.ru.more.notification.announcement.AnnouncementMatchActivity
import etalon.sports.ru.news.post.NewsActivity
import etalon.sports.ru.player.list.SquadActivity
import etalon.sports.ru.player.profile.PlayerActivity
import etalon.sports.ru.standing.tournament.TournamentActivity
import etalon.sports.ru.standing.tournament.home.HomeTournamentActivity
import etalon.sports.ru.tags.TagActivity
import etalon.sports.ru.user.ui.UserActivity
import etalon.sports.ru.user.ui.UserEditActivity
import etalon.sports.ru.user.ui.location.CountrySelectActivity

/**
 * The constructor is private, so instances are made through Factory.create, which returns the
 * interface type rather than the class.
 */
class IntentRouter private constructor(context: Context) : ScreenIntentFactory {

    /**
     * Set once in init and passed to every createIntent call below; the Koin module supplies
     * Koin's Android context here.
     */
    private val context: Context

    init {
        this.context = context
    }

    /**
     * Opens NotificationActivity with no extras; each no-argument method below likewise fixes one
     * target Activity and attaches nothing.
     */
    override fun getBookmarksIntent(): Intent = createIntent(context, NotificationActivity::class.java)

    override fun getNotificationsIntent(): Intent = createIntent(context, ChatRoomListActivity::class.java)

    override fun getSearchIntent(): Intent = createIntent(context, MoreActivity::class.java)

    override fun getSettingsIntent(): Intent = createIntent(context, DeveloperActivity::class.java)

    override fun getFeedIntent(): Intent = createIntent(context, AuthActivity::class.java)

    override fun getLoginIntent(): Intent = createIntent(context, AnnouncementMatchActivity::class.java)

    override fun getBlogIntent(): Intent = createIntent(context, MainActivity::class.java)

    override fun getContactsIntent(): Intent = createIntent(context, PersonalizedFeedActivity::class.java)

    /**
     * BanSelectActivity here and UserActivity in the next method both receive the id under the
     * "user_id" key.
     */
    override fun getArticleIntent(userId: String): Intent =
        createIntent(context, BanSelectActivity::class.java, "user_id" to userId)

    override fun getVideoIntent(userId: String): Intent =
        createIntent(context, UserActivity::class.java, "user_id" to userId)

    /**
     * NewsActivity gets the id under "id" and a "push" flag; getLinkIntent targets the same
     * Activity with the same "id" key but sends a photo instead of the flag.
     */
    override fun getNewsScreenIntent(newsId: String, isPush: Boolean): Intent =
        createIntent(context, NewsActivity::class.java, "id" to newsId, "push" to isPush)

    /**
     * The push body travels under "body" next to the id and the flag.
     */
    override fun getMatchScreenIntent(matchId: String, isPush: Boolean, pushBody: String): Intent =
        createIntent(context, MatchActivity::class.java, "id" to matchId, "push" to isPush, "body" to pushBody)

    /**
     * Reuses MatchActivity and its "id" key; the season and team ids may be null and are passed as
     * they are, under "season_id", "home_team_id" and "away_team_id".
     */
    override fun getFullscreenIntent(matchId: String, seasonId: String?, firstTeamId: String?, lastTeamId: String?): Intent =
        createIntent(
            context, MatchActivity::class.java,
            "id" to matchId, "season_id" to seasonId, "home_team_id" to firstTeamId, "away_team_id" to lastTeamId,
        )

    override fun getPersonIntent(blogPostId: String): Intent =
        createIntent(context, BlogPostActivity::class.java, "id" to blogPostId)

    override fun getCommentScreenIntent(
        objectType: ObjectType,
        newsId: String,
        threadTitle: String?
    ): Intent =
        createIntent(context, CommentListActivity::class.java, "object_type" to objectType, "news_id" to newsId, "thread_title" to threadTitle)

    /**
     * Adds push data and thread position to the CommentListActivity extras; some keys differ from
     * the parameter names: threadReplyCommentId goes under "message_id" and isNewSortCriteria
     * under "is_show_reply".
     */
    override fun getCommentMiddleScreenIntent(
        objectType: ObjectType,
        newsId: String,
        threadCommentId: String?,
        threadReplyCommentId : String?,
        isNewSortCriteria: Boolean,
        isShowKeyboard: Boolean,
        threadTitle: String?,
        isPush: Boolean,
        push_type: String?
    ): Intent =
        createIntent(
            context, CommentListActivity::class.java,
            "push" to isPush, "push_type" to push_type,
            "object_type" to objectType,
            "news_id" to newsId,
            "thread_comment_id" to threadCommentId,
            "message_id" to threadReplyCommentId,
            "is_show_reply" to isNewSortCriteria,
            "is_show_keyboard" to isShowKeyboard,
            "thread_title" to threadTitle
        )

    /**
     * A null id gives the plain editor Intent with no extras; otherwise the id is forwarded to
     * getClubIntent. Both branches open CreateBlogPostActivity, so "7" yields arg_blog_post_id =
     * "7".
     */
    override fun getPlayerIntent(playerId: String?): Intent =
        if (playerId == null) newBlogPostIntent() else getClubIntent(playerId)

    override fun getClubIntent(blogPostId: String): Intent =
        createIntent(context, CreateBlogPostActivity::class.java, "arg_blog_post_id" to blogPostId)

    /**
     * Public but not declared by the interface, so holders of a ScreenIntentFactory reach it
     * through getPlayerIntent(null).
     */
    fun newBlogPostIntent(): Intent =
        createIntent(context, CreateBlogPostActivity::class.java)

    /**
     * clubId may be null and is sent unchanged as "current_country".
     */
    override fun getTeamIntent(clubId: String?): Intent =
        createIntent(context, CountrySelectActivity::class.java, "current_country" to clubId)

    /**
     * isPush is stored under "arg_is_reply"; getChatScreenIntent opens the same ChatActivity with
     * the same "arg_chat_id" key, but with a title instead of a message id.
     */
    override fun getTableIntent(chatId: String, messageId: String, isPush: Boolean): Intent =
        createIntent(context, ChatActivity::class.java,
            "arg_chat_id" to chatId, "arg_chat_message_id" to messageId, "arg_is_reply" to isPush)

    override fun getPhotoIntent(enemyId: String?, matchId: String): Intent =
        createIntent(context, HomeTournamentActivity::class.java, "enemy_id" to enemyId, "match_id" to matchId)

    override fun getMatchesIntent(photoUrl: String, newsId: String): Intent =
        createIntent(
            context,
            ImageFullscreenActivity::class.java,
            "photo_url" to photoUrl,
            "news_id" to newsId,
        )

    override fun getTournamentIntent(matchId: String): Intent =
        createIntent(context, OtherTourMatchListActivity::class.java, "match_id" to matchId)

    override fun getOfflineIntent(): Intent =
        createIntent(context, SquadActivity::class.java)

    override fun getTransfersIntent(): Intent =
        createIntent(context, PaidSubscriptionActivity::class.java)

    override fun getSearchResultIntent(playerId: String): Intent =
        createIntent(context, PlayerActivity::class.java, "player_id" to playerId)

    /**
     * tagType is cast to TagTypeEnum before it is attached, so any other type, null included,
     * makes the cast throw.
     */
    override fun getShareIntent(tagId: String, tagTitle: String?, tagType: Any?): Intent =
        createIntent(context, TagActivity::class.java, "arg_tag_id" to tagId, "arg_tag_title" to tagTitle, "arg_tag_type" to tagType as TagTypeEnum)

    override fun getRatingIntent(): Intent =
        createIntent(context, AboutActivity::class.java)

    override fun getMenuIntent(): Intent =
        createIntent(context, LanguageActivity::class.java)

    override fun getChatScreenIntent(chatId: String, chatTitle: String?): Intent =
        createIntent(context, ChatActivity::class.java, "arg_chat_id" to chatId, "arg_chat_title" to chatTitle)

    override fun getHelpIntent(): Intent =
        createIntent(context, UserEditActivity::class.java)

    /**
     * The whole target Intent is attached as an extra under "arg_next_intent" for NewAppActivity.
     */
    override fun getForwardIntent(nextIntent: Intent): Intent =
        createIntent(context, NewAppActivity::class.java, "arg_next_intent" to nextIntent)

    override fun getGalleryIntent(seasonTournamentId: String): Intent =
        createIntent(context, TournamentActivity::class.java, "season_id" to seasonTournamentId)

    /**
     * Unlike the rest, this is an ACTION_VIEW Intent for a web address, with no component and no
     * use of context, so the system picks the handling app; sessionToken goes only into the header
     * extra.
     */
    override fun getProfileIntent(sessionToken: String, lang: String, team: String, postId: String?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(buildCreatePostUrl(lang, team, postId))).apply {
            // The Bundle is placed under the extra key that some browsers read for request
            // headers, and it carries the token as X-Auth-Token.
            putExtra("com.android.browser.headers", Bundle().apply { putString("X-Auth-Token", sessionToken) })
        }

    override fun getAboutIntent(): Intent =
        createIntent(context, CreateChatRoomActivity::class.java)

    /**
     * image must be a PhotoLabelModel; the cast throws on any other value, including null.
     */
    override fun getLinkIntent(newsId: String, image: Any?): Intent =
        createIntent(context, NewsActivity::class.java, "id" to newsId, "news_photo" to image as PhotoLabelModel)

    // Web address of the blog post editor; with a post id it points at that post.
    private fun buildCreatePostUrl(lang: String, team: String, postId: String?): String {
        // For lang "en", team "t1" and postId "42" the result ends in
        // /en/t1/blogs/create-post/42/; with a null postId it ends at create-post with no trailing
        // slash.
        val url = StringBuilder("https://portal.example/$lang/$team/blogs/create-post")
        if (postId != null) {
            url.append("/$postId/")
        }
        return url.toString()
    }

    /**
     * The companion is named Factory; create returns the new router typed as the interface.
     */
    companion object Factory {
        fun create(applicationContext: Context): ScreenIntentFactory = IntentRouter(applicationContext)
    }
}
