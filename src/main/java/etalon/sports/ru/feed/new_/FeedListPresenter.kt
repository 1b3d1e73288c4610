/*
 * Keeps one mutable list of mixed feed entries (content, ads, markers, progress rows, rate-app
 * prompts, betting offers, cached-error models) and exposes Rx operations that load, change or
 * remove entries and report where the change happened. reloadFeed and loadNextPage fetch pages on
 * the io scheduler and append them to itemList, then setData adds the marker, rate-app item, ads
 * and error models in a fixed order. The inherited state holds the paging cursor and an enabled
 * flag, which the load operations set while subscribed and clear on termination. Per-item actions
 * find the item in itemList and emit its index; most of them turn -1 into an
 * IndexOutOfBoundsException.
 */
package etalon.sports.ru.feed.new_

import android.content.Intent
import android.os.Build
import etalon.sports.ru.ObjectType
import etalon.sports.ru.StreamProvider
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.ads.AdItem
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.BannerFrequency as AdsLoader
import etalon.sports.ru.ads.banner.BannerAdItem
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.betting.BettingOffersSource
import etalon.sports.ru.blogs.MarkerItem
import etalon.sports.ru.cache.CacheModel
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.experimental.rateapp.RateAppManager
import etalon.sports.ru.experimental.rateapp.RateAppModel
import etalon.sports.ru.experimental.rateapp.RateAppState
import etalon.sports.ru.extension.prepend
import etalon.sports.ru.extension.reportError
import etalon.sports.ru.progress.ProgressItem
import etalon.sports.ru.rate.ReactInteractor
import etalon.sports.ru.user.UserInteractor
import models.BettingOffersModel as BettingOffer
import poll.PollEvent
import app.content.model2.PollModel
import app.content.model2.PollOptionModel
import reaction.ReactionAction
import reaction.UserReaction
import reaction.analytics.buildReactionEvent
import reaction.analytics.reactionErrorParams
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Date

class FeedListPresenter<T : ContentItem> constructor(
  override val itemList: MutableList<Any> = Collections.synchronizedList(mutableListOf()),
  private val bettingInteractor: BettingOffersSource,
  private val rateAppInteractor: RateAppManager,
  private val feedInteractor: FeedSource<T>,
  private val userInteractor: UserInteractor,
  private val rateInteractor: ReactInteractor,
  private val appSettingsRepository: StreamProvider,
  private val router: ScreenIntentFactory
) : PagedFeedBase<T>() {

  // Inserts an ad item into the content items that follow the last existing ad holder
  private fun insertAds() {
    // When ads are active, counting restarts after the last AdHolder, so earlier ad slots are not
    // filled twice. If bannersFor keeps returning 3, the first three content items raise the
    // counter to 3, an AdItem goes before the fourth, and the counter resets to 1, so ads land
    // before items 4, 7, 10 and so on.
    val loader: AdsLoader = feedInteractor.getAdsLoader()
    var feedPosition: Int

    val source = itemList

    // Only ContentItem entries at or past feedPosition advance the counter; other rows are copied
    // through unchanged.
    val listOfObjects = if (Ads.isThresholdReached && !Ads.isAdDisabled) {

      var ads = 0

      val lastIndexOfAd = source.indexOfLast { it is AdHolder }

      feedPosition = if (lastIndexOfAd == -1) 0 else lastIndexOfAd

      val result = mutableListOf<Any>()

      repeat(source.size) { index ->
        if (source[index] is ContentItem) {
          if (index >= feedPosition) {

            if (ads == loader.bannersFor(feedPosition)) {
              result.apply { add(AdItem()) }
              ads = 0
            }
            ads++
            feedPosition++
          }
        }
        result.apply { add(source[index]) }
      }

      result

    } else {
      // source is the same object as itemList, so the list must be copied here before the clear
      // below would empty it.
      source.toList()
    }

    // The list is rebuilt in place rather than replaced, so any holder of the itemList reference
    // sees the new contents.
    itemList.clear()
    itemList.addAll(listOfObjects)
  }

  private fun postItems(source: MutableList<Any>) {
    // Insertion of the rate-app item, and what 5 means for it, is decided inside RateAppManager.
    rateAppInteractor.insertRateAppItem(5, source)
  }

  private fun applyPollOption(content: ContentItem, option: PollOptionModel) {
    content.description.filterIsInstance<PollModel>().firstOrNull()?.voteInfo?.votedOption = option
  }

  /**
   * position counts ContentItems only, but the result is an index into the full itemList. For
   * example, in [marker, A, ad, B], position 1 selects B and returns 3; -1 means there are too few
   * content items.
   */
  private fun findItemIndex(source: List<Any>, position: Int): Int {
    val item =
      source.filterIsInstance<ContentItem>().getOrNull(position)
    return item?.let { itemList.indexOf(it) } ?: -1
  }

  /**
   * The flag passed is true when the current user's banned field is non-null and false when there
   * is no user.
   */
  private fun canShowBettingOffers(page: Int) = page == 1 && feedInteractor.canRefreshFeed(
    isPublishingNewsAllowedBySolution = userInteractor.getCurrentUser()?.banned != null
  )


  private fun setData(page: Int, error: Throwable?) {

    // The marker is added before the emptiness check, so a first page with no items still gets it
    // and then goes through the page-1 steps.
    if (canShowBettingOffers(page)) {
      itemList.add(0, MarkerItem())
    }

    if (itemList.isNotEmpty()) {

      when (page) {

        1 -> {
          // On page 1 the order matters: the rate-app item comes first, then the ad goes at the
          // first content or banner row, and the cache model is prepended last so it ends up at
          // the top.
          postItems(itemList)
          val adIndex =
            itemList.indexOfFirst { (it is ContentItem || it is BannerAdItem) }
          Ads.insertAdIntoList(itemList, "feed", adIndex)
          error?.let { err -> itemList.prepend(CacheModel(err)) }
        }

        else -> {
          // On later pages the error model goes at the end, after the page just appended.
          error?.let { itemList.add(CacheModel(error)) }
        }
      }

      // Runs after every page, so ads are also spread through newly appended items.
      insertAds()
    }


  }

  private fun showBettingOffers(offer: BettingOffer) {

    // Targets the fourth content item; the offer falls back to index 3 when there are fewer
    // content items. It is skipped when the list has three or fewer entries or already has an
    // offer at index 3.
    val index = findItemIndex(itemList, 3)

    if (RemoteConfigManager.isSessionInRange &&
      itemList.size > 3 && itemList[3] !is BettingOffer
    ) {
      itemList.add(
        if (index != -1) index
        else 3,
        offer
      )
    }

  }

  override fun markRateAppPositive(): Single<Pair<List<Any>, String>> {
    return Single.fromCallable {
      rateAppInteractor.isRateAppPositive = true
      itemList.removeAll { it is RateAppModel }
      // Emits the live list, not a copy, together with a constant string.
      itemList to "com.example.newsapp"
    }
  }

  override fun hasNextPage(): Boolean =
    state?.byCursor?.hasNextPage ?: false


  override fun updatePoll2(event: PollEvent): Single<Int> {
    return feedInteractor.setPollVote(itemList, event)
      .flatMap { index ->
        return@flatMap if (index == -1) {
          // A vote on an item that is no longer in the list becomes an error instead of index -1.
          Single.error(IndexOutOfBoundsException("item not found"))
        } else {
          Single.just(index)
        }
      }
  }


  override fun deleteItem(objectId: String): Single<Int> {
    // The local item is removed only after fetchItemById succeeds; if that call fails, the error
    // propagates and the list is left unchanged.
    return feedInteractor.fetchItemById(objectId = objectId)
      .map {
        val model = feedInteractor.getContentById(itemList, objectId)
        if (model != null) {
          // The index is taken before removal, so it is the position the item held.
          val index = itemList.indexOf(model)
          itemList.remove(model)
          return@map index
        }
        return@map -1
      }
      .flatMap { index ->
        return@flatMap if (index == -1) {
          Single.error(IndexOutOfBoundsException("item not found"))
        } else {
          Single.just(index)
        }
      }
  }

  override fun markRateAppShown(): Completable {
    return Completable.fromCallable {
      rateAppInteractor.isRateAppShowed = true
      // Stored in epoch milliseconds.
      rateAppInteractor.timeOfRateAppShowed = Date().time
      true
    }
  }

  override fun reactToContent(
    typeAction: ReactionAction,
    type: ObjectType,
    objectId: String,
    userReaction: UserReaction,
    position: Int
  ): Single<Triple<Int, Throwable?, Map<String, Any>?>> {
    // On success the count changes by the server-returned reaction and delta, and the error slot
    // is null.
    return rateInteractor.react(typeAction, type, objectId, userReaction, position)
      .flatMap { (react, reaction, change) ->

        feedInteractor.changeLikesCount(
          feedList = itemList,
          inputUserReaction = reaction,
          newsId = react.objectID,
          changeValue = change,
        ).map { index ->
          val event = buildReactionEvent(typeAction, react, "content")
          Triple<Int, Throwable?, Map<String, Any>?>(index, null, event)
        }
      }
      .onErrorResumeNext { error ->

        error.reportError()

        // Any upstream failure, including one from changeLikesCount, is reported and then handled
        // by rateContent2 with the reaction the user asked for. The error goes out in the Triple,
        // so subscribers get a result rather than onError.
        feedInteractor.rateContent2(
          feedList = itemList,
          typeAction = typeAction,
          inputUserReaction = userReaction,
          newsId = objectId
        ).map { (index, userReaction) ->
          val event = reactionErrorParams(userReaction, error)
          Triple<Int, Throwable?, Map<String, Any>?>(index, error, event)
        }
      }
  }

  override fun markRateAppNegative(): Single<Int> {
    return Single.fromCallable {
      rateAppInteractor.isRateAppNegative = true

      val model = itemList.filterIsInstance<RateAppModel>().firstOrNull()

      model?.run {
        // Inside apply, state refers to the prompt model, so this sets the prompt to NEGATIVE and
        // emits its index. A missing prompt gives -1 rather than an error.
        itemList.indexOf(model).apply {
          state = RateAppState.NEGATIVE
        }
      } ?: -1
    }
  }

  override fun votePoll(objectId: String, pollId: String, optionId: String): Single<Int> {
    return feedInteractor.voteInPoll(pollId = pollId, optionId = optionId)
      .map { option ->
        val model = feedInteractor.getContentById(itemList, objectId)
        if (model != null) {
          applyPollOption(model, option)
          return@map itemList.indexOf(model)
        }
        return@map -1
      }
      .onErrorReturn { err ->
        err.reportError()
        // A failed vote still emits the item's index, without applying an option, so the row can
        // be redrawn.
        val model = feedInteractor.getContentById(itemList, objectId)
        return@onErrorReturn model?.let {
          itemList.indexOf(model)
        } ?: -1
      }
      .flatMap { index ->
        return@flatMap if (index == -1) {
          Single.error(IndexOutOfBoundsException("item not found"))
        } else {
          Single.just(index)
        }
      }
  }

  override fun removeRateApp(): Single<List<Any>> {
    return Single.fromCallable {
      itemList.removeAll { it is RateAppModel }
      // Like setProgressVisible, this emits the live list rather than a snapshot.
      itemList
    }
  }

  override fun loadNextPage(tagId: String?): Single<List<Any>> {
    // When hasNextPage is false the Maybe is empty, and flatMapSingle then signals
    // NoSuchElementException instead of loading.
    return Maybe
      .just(hasNextPage())
      .filter { it }
      .flatMapSingle {
        val endCursor = state?.byCursor?.endCursor?.toLongOrNull()
        endCursor
          ?.let {
            val paginator = pageIndex
            feedInteractor.getFeedList(paginator, endCursor, tagId)
              .subscribeOn(Schedulers.io())
          }
          ?: Single.error(Throwable("EndCursor is empty or null"))
      }
      .map { (feed, page, error) ->
        state = page
        // The new cursor state is stored before the items are added. The returned toList copy lets
        // callers hold a snapshot while the list keeps changing.
        itemList.addAll(feed)
        setData(pageIndex, error)
        return@map itemList.toList()
      }
      .doOnSubscribe {
        state?.run {
          enabled = true
        }
      }
      .doOnTerminate {
        state?.run {
          enabled = false
        }
      }
  }


  override fun reloadFeed(tagId: String?): Single<List<Any>> {
    return Single
      .zip(
        feedInteractor
          .getFeedList(page = 1, tagId = tagId)
          .subscribeOn(Schedulers.io()),
        bettingInteractor
          .loadOffers()
          .subscribeOn(Schedulers.io()),
        { (feed, page, error), offer ->
          reset()
          itemList.addAll(feed)
          // The offer is placed before setData, so the marker and ads inserted afterwards shift
          // its final position.
          showBettingOffers(offer)
          setData(pageIndex, error)
          state = page
          return@zip itemList.toList()
        }
      )
      .doOnSubscribe {
        state?.run {
          enabled = true
        }
      }
      .doOnTerminate {
        state?.run {
          enabled = false
        }
      }
  }

  override fun setProgressVisible(isVisible: Boolean): Single<List<Any>> {
    return Single.fromCallable {
      if (isVisible) {
        itemList.add(ProgressItem())
      } else {
        itemList.removeAll { it is ProgressItem }
      }
      itemList
    }
  }


  override fun openBlogPostEditor(blogPostId: String?): Single<Intent> {
    return appSettingsRepository
      .getTitle()
      .flatMap { token ->
        if (token.isEmpty()) {
          // The value from getTitle is used as the token; an empty one fails with
          // UnauthenticatedErrorException before any intent is built.
          return@flatMap Single.error(UnauthenticatedErrorException {})
        } else {
          return@flatMap Single.just(token)
        }
      }
      .flatMap { token ->

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
          // Below API level N, language and endpoint are fetched in parallel for getProfileIntent;
          // otherwise only the post id is used. A null id becomes an empty string.
          Single.zip(
            appSettingsRepository
              .getAppLanguage()
              .subscribeOn(Schedulers.io()),
            appSettingsRepository
              .getTeamEndpoint()
              .subscribeOn(Schedulers.io()),
            { lang, url -> router.getProfileIntent(token, lang, url, blogPostId.orEmpty()) }
          )
        } else {
          Single.fromCallable { router.getPlayerIntent(blogPostId.orEmpty()) }
        }

      }
  }

  override fun isLoading(): Boolean =
    state?.enabled ?: false


  override fun sendRateAppFeedback2(feedbackText: String): Single<Int> {
    return rateAppInteractor.sendRateApp(
      rateAppFeedback = feedbackText
    )
      .onErrorReturn {
        it.reportError()
        // A send failure is reported and mapped to false, so this Single does not error because of
        // the send; the prompt shows NEGATIVE instead of FEEDBACK_SENT.
        false
      }
      .map { isSuccess: Boolean ->

        val model = itemList.filterIsInstance<RateAppModel>().firstOrNull()

        val index = if (model == null) {
          -1
        } else {
          itemList.indexOf(model)
        }

        val state = if (isSuccess) {
          RateAppState.FEEDBACK_SENT
        } else {
          RateAppState.NEGATIVE
        }

        // The prompt stores the text, stops loading and takes the new state; -1 is emitted when
        // there is no prompt.
        model?.run {
          this.apply {
            this.feedbackText = feedbackText
            isLoading = false
            this.state = state
          }
        }

        return@map index

      }
  }

}
