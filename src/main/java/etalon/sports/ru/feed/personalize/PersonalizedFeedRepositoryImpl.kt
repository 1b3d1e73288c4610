/*
 * Merges tags stored through the DAO with top tags fetched by a GraphQL query. It also keeps a
 * preference flag that decides, together with remote config, whether the personalized feed is
 * offered. Both tag sources run on the io scheduler and are zipped, and remote tags take their
 * selection from matching local tags. Saving tags or disabling the feed clears the flag, so
 * observeShowPersonalizedFeed emits false afterwards.
 */
package etalon.sports.ru.feed.personalize

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxQuery
import entity.Tag
import entity.TagType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import etalon.sports.ru.TopTagListQuery
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.handleGraphQlErrors as checkErrorRequest
import etalon.sports.ru.feed.whenReady
import etalon.sports.ru.preference.Preferences
import app.sports.mapping.TournamentListMapper

/**
 * Implements saving and getting personalized tags
 */
class PersonalizedFeedRepositoryImpl(
    private val personalizedFeedDao: PersonalizedFeedDao,
    private val apolloClient: ApolloClient,
    private val tagMapper: TournamentListMapper,
    mainPreferences: Preferences,
) : PersonalizedFeedRepository {

    /**
     * Reads and writes go straight to mainPreferences, and the value is true until it is set
     * otherwise.
     */
    private var showPersonalizedFeed by mainPreferences.booleanProperty("content_personalized", defaultValue = true)

    companion object {

        private const val WORLD_FOOTBALL_POSITION = 0
    }

    private fun addWorldFootball() = Tag(
        id = "world_football",
        title = "World football",
        name = "World football",
        image = "",
        type = TagType.UNCATEGORIZED,
        isSelected = true,
    )

    override fun observeShowPersonalizedFeed(): Single<Boolean> {
        return Single.create { emitter ->
            whenReady {
                if (emitter.isDisposed.not()) {
                    emitter.onSuccess(showPersonalizedFeed && RemoteConfigManager.isTagsMode)
                }
            }
        }
    }

    override fun disablePersonalizedFeed(): Completable {
        return Completable.create { emitter ->
            showPersonalizedFeed = false
            emitter.onComplete()
        }
    }

    override fun getLocalTags(): Single<List<Tag>> {
        return personalizedFeedDao.getAllTags()
    }

    override fun getMergedTags(): Single<List<Tag>> {
        val cache = getTagsLocal()
            .subscribeOn(Schedulers.io())
        val network = getTagListRemote()
            .subscribeOn(Schedulers.io())
            .onErrorReturn { emptyList() }

        return Single.zip(cache, network) { localTagList, remoteTagList ->

            for (remoteTag in remoteTagList) {

                // Example: local A and B are selected, and remote A is unselected alongside remote
                // C. Remote A becomes selected and local A is cleared, so the result is A, C and
                // local B, sorted by type then title.
                val localTag = localTagList.find { it.id == remoteTag.id }
                if (localTag != null) {
                    remoteTag.isSelected = localTag.isSelected

                    // the remote tag takes over the selection of the matching local tag
                    localTag.isSelected = false
                }
            }

            // selected local tags that have no matching remote tag are kept
            mutableListOf<Tag>().apply {
                addAll(remoteTagList)
                addAll(
                    localTagList.filter {
                        it.isSelected
                    }
                )
            }.sortedWith(compareBy(Tag::type, Tag::title))
        }
    }

    override fun saveTags(listTagFeed: List<Tag>): Completable {
        return Completable.fromCallable {
            // If the insert throws, the flag is left unchanged and the Completable errors; the
            // returned true is ignored.
            personalizedFeedDao.insertPersonalizedFeed(listTagFeed)
            showPersonalizedFeed = false
            true
        }
    }

    private fun getTagListRemote(): Single<List<Tag>> {
        return apolloClient.rxQuery(TopTagListQuery())
            .singleOrError()
            .flatMap { response ->
                response.checkErrorRequest()
                response.data?.tagQueries?.topTags?.let {
                    tagMapper.map(it)
                        ?.toMutableList()
                        ?.apply {
                            add(
                                index = WORLD_FOOTBALL_POSITION,
                                element = addWorldFootball(),
                            )
                        }
                        .let {
                            Single.just(it)
                        }
                } ?: Single.error(NullPointerException("getTagsRemote"))
            }
    }

    private fun getTagsLocal(): Single<List<Tag>> {
        return personalizedFeedDao.observeTags()
    }
}
