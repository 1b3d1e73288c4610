/*
 * Builds the data behind the authorized user's screens. It reads the cached and network user
 * through the repository and mapper, and turns raw activity items into typed notification models
 * with "new" and "earlier" labels. It zips those notifications with the daily bonus state into one
 * home feed list. It also passes read-marking and profile updates to the repository. Avatars are
 * uploaded in three steps: write a JPEG to the cache directory, fetch an upload URL, then post the
 * multipart file to it.
 */
package etalon.sports.ru.user.ui.authorized

import android.graphics.Bitmap
import activity.BlogPostAction
import activity.ChatAction
import activity.ChatReplyAction
import activity.CommentAction
import activity.CommentObjectAction
import activity.CommentReplyAction
import activity.UnknownAction
import activity.ActivityItem
import app.article.mapping.ExtendedArticleMapper
import w3.BonusState
import betting.BettingInteractor as DailyBonusesDataHelper
import app.chat.mapper.ChatMapper
import app.comment2.CommentModel2
import app.mapper.user.UserAuthorizedModelMapper
import app.mapper.user.UserModelDataMapper
import app.mapper3.CommentMapper
import app.user.entity.UserEntity
import app.notification.UserNotificationCommentBlogModel
import app.notification.UserNotificationLabelModel
import app.notification.UserNotificationLikeBlogModel
import app.notification.UserNotificationLikeChatModel
import app.notification.UserNotificationLikeCommentModel
import app.notification.UserNotificationReplyChatModel
import app.notification.UserNotificationReplyCommentModel
import app.player.SimpleNotificationItem
import com.google.gson.Gson
import etalon.sports.ru.ObjectType
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.NotificationStrings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserAuthorizedInteractor(
        private val repository: UserAuthorizedRepository,
        private val userAuthorizedMapper: UserAuthorizedModelMapper,
        private val commentMapper: CommentMapper,
        private val chatMapper: ChatMapper,
        private val userMapper: UserModelDataMapper,
        private val blogPostMapper: ExtendedArticleMapper,
        private val dailyBonusesDataHelper: DailyBonusesDataHelper,
        private val gson: Gson
) {

    companion object

    /**
     * If mapNotNull returns null, the `!!` throws inside map, and RxJava delivers that as an error
     * from this Single instead of an emission.
     */
    val localAuthorizedUser: Single<UserAuthorizedModel>
        get() = repository.getCachedUser().map {
            userAuthorizedMapper.mapNotNull(it)!!
        }

    /**
     * Wrapping the mapped value in Maybe.just means this step never completes empty; a null
     * mapping throws and ends the stream with an error.
     */
    val networkAuthorizedUser: Maybe<UserAuthorizedModel>
        get() = repository.getCurrentUser().flatMapMaybe { Maybe.just(userAuthorizedMapper.map(it)!!) }

    /**
     * Appends to `list`, in order: an optional "new" label, then the mapped notifications, with an
     * "earlier" label inserted before the first timed one. Example: [untimed comment, untimed
     * unknown, timed reply] gives [New, comment model, Earlier, reply model].
     */
    private fun addRecentUserNotification2(
            list: MutableList<Any>,
            eventList: List<ActivityItem>) {
        // An item with no time counts as new, but only when its action is not UnknownAction, so
        // unknown-only events never produce the label.
        val hasNewElement = eventList.indexOfFirst {
            it.time == null && it.action !is UnknownAction
        } != -1

        if (hasNewElement) {
            list.add(UserNotificationLabelModel(NotificationStrings.TITLE_NEW))
        }
        // Unknown actions are dropped before the index below is computed, so that index points
        // into the mapped list and not the raw one.
        val filteredEventList = eventList.filter {
            it.action !is UnknownAction
        }
        // the "earlier" label goes before the first notification that already has a time
        val indexOldNotification = filteredEventList.indexOfFirst { it.time != null }
        // Each filtered item maps to exactly one element, which keeps positions aligned with
        // filteredEventList for the insertion at the end.
        val eventListCopy: MutableList<Any> = filteredEventList.map {
            val item = it
            when (val action = item.action) {
                is CommentReplyAction -> {
                    // unknown object types fall back to ObjectType.UNKNOWN
                    val eventType = try {
                        // A null objectType, or any name valueOf rejects, lands in the catch
                        // instead of failing the whole feed.
                        ObjectType.valueOf(action.objectType ?: "")
                    } catch (th: Throwable) {
                        ObjectType.UNKNOWN
                    }
                    val model = commentMapper.map(action.comment)
                    UserNotificationReplyCommentModel(item.id, item.time, eventType, model)
                }
                is ChatReplyAction -> {
                    // A null chat mapping throws here, which errors the enclosing Single and with
                    // it the entire home feed.
                    val chat = chatMapper.map(action.chat)!!
                    UserNotificationReplyChatModel(item.id, item.time, chat)
                }
                is CommentAction -> {
                    val model = commentMapper.map(action.comment)
                    // A deleted comment still occupies its slot as an empty CommentModel2, so the
                    // alignment of later indices is preserved.
                    if (model.isDeleted) {
                        CommentModel2()
                    } else {
                        UserNotificationCommentBlogModel(item.id, item.time, model)
                    }
                }
                is CommentObjectAction -> {
                    val eventType = try {
                        ObjectType.valueOf(action.objectType ?: "")
                    } catch (th: Throwable) {
                        ObjectType.UNKNOWN
                    }
                    val model = commentMapper.map(action.comment)
                    // The cast throws ClassCastException if the liked-by user is some other type,
                    // failing the feed the same way a null mapping does.
                    val user = userMapper.map(action.userLike.user as UserEntity)!!
                    UserNotificationLikeCommentModel(item.id, item.time, eventType, model, user)
                }
                is BlogPostAction -> {
                    val blogModel = blogPostMapper.map(action.blogPost)!!
                    val user = userMapper.map(action.userLike.user as UserEntity)!!
                    UserNotificationLikeBlogModel(item.id, item.time, blogModel, user)
                }
                is ChatAction -> {
                    val chat = chatMapper.map(action.chat)!!
                    val user = userMapper.map(action.userLike.user as UserEntity)!!
                    UserNotificationLikeChatModel(item.id, item.time, chat, user)
                }
                else -> {//noop
                }
            }
        }.toMutableList()
        // When every item is untimed, no "earlier" label is added; when none is, the label lands
        // at index 0, right after nothing but the list start.
        if (indexOldNotification != -1) {
            eventListCopy.add(indexOldNotification, UserNotificationLabelModel(NotificationStrings.TITLE_EARLIER))
        }
        list.addAll(eventListCopy)
    }

    private fun getRecentNotificationList2(): Single<List<Any>> {
        // A fresh list is built for each emission, so callers never share a mutable list between
        // loads.
        return repository.getNotifications().map { recentEventList ->
            val eventList = mutableListOf<Any>()
            addRecentUserNotification2(eventList, recentEventList)
            eventList
        }
    }

    /**
     * Both sources run on the io scheduler in parallel, and zip emits only after both succeed; an
     * error from either fails the feed.
     */
    val homeFeedItems: Single<List<Any>>
        get() = Single.zip(
                dailyBonusesDataHelper.getDailyBonusAdsCacheFirst().subscribeOn(Schedulers.io()),
                getRecentNotificationList2().subscribeOn(Schedulers.io()),
                BiFunction { dailyBonus: BonusState, recentEventList: List<Any> ->
                    val list = mutableListOf<Any>()
                    with(list) {
                        if (!dailyBonus.isEmpty())
                            add(dailyBonus)
                        addAll(recentEventList)
                        // The placeholder fills the feed only when a bonus is shown but there are
                        // no notifications: bonus plus no events gives [bonus,
                        // SimpleNotificationItem], while no bonus and no events gives an empty
                        // list.
                        if (recentEventList.isEmpty() && !dailyBonus.isEmpty()) {
                            add(SimpleNotificationItem())
                        }
                    }
                    list
                }
        )

    fun markEventRead(eventId: String): Completable = repository.markEventsWatched(eventId)

    fun updateDailyBonusAds(bonuses: BonusState, type: Int, check: Int): BonusState {
        // The result is a new BonusState from copy with only the bonuses field replaced; the
        // passed-in object is not reassigned.
        return bonuses.copy(bonuses = dailyBonusesDataHelper.updateAds(bonuses.ads, type, check))
    }

    fun updateUserProfile(userId: String, name: String?, country: CountryModel?,
                          lastname: String?, hometown: String?): Single<UserAuthorizedModel> {
        return repository.updateUser(userId, name, country, lastname, hometown)
    }

    fun uploadAvatar(bitmap: Bitmap, cacheDir: File): Single<String> {
        // The file work runs when the Single is subscribed, on the subscriber's thread, since no
        // scheduler is set here; IO errors become onError.
        return Single.fromCallable {
            val fileName = "avatars.jpg"
            File.createTempFile(fileName, null, cacheDir).delete()
            // The name is fixed, so each upload overwrites the same file in cacheDir.
            val file = File(cacheDir, "avatars.jpg")
            val bos = BufferedOutputStream(FileOutputStream(file))
            // `use` closes the stream after compressing at quality 90, so the file is complete
            // before the request body reads it.
            bos.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The part goes under the form field "uploadfile"; the chain then requests an upload
            // URL, posts the part there, and emits the URL the server returns.
            MultipartBody.Part.createFormData("uploadfile", file.name, requestFile)
        }.flatMap { multipart: MultipartBody.Part ->
            repository.getLinkForLoadImage().map { Pair(multipart, it.data.imageMutations.upload.uploadURL) }
        }.flatMap { (first, second) ->
            repository.uploadAvatar(first, second).map { it.data.url }
        }
    }
}
