/*
 * Builds the personalized feed rows from the repository's merged tags and keeps them in one
 * mutable list. A header comes first, and a title is placed before the first club and before the
 * first league. toggleTag edits selection in that list and getAnalyticsParams reads it, so neither
 * acts on anything until getFeedItems has succeeded.
 */
package etalon.sports.ru.feed.personalize

import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.feed.FeedStrings
import io.reactivex.Completable
import io.reactivex.Single
import app.sports.mapping.EntityViewMapper
import model.FeedTitleModel
import model.PersonalizedHeaderModel
import model.PersonalizedItem
import model.PersonalizedLeagueItem
import model.SelectableItem
import model.TagFeedClub

/**
 * @see PersonalizedFeedController
 */
class PersonalizedFeedControllerImpl(
    private val repository: PersonalizedFeedRepository,
    private val tagMapper: EntityViewMapper
) : PersonalizedFeedController {
    /**
     * getFeedItems returns this same list instance, so toggles here reach the rows the caller
     * holds.
     */
    private val tagFeedList = mutableListOf<Any>()

    override fun getAnalyticsParams(): Single<Map<String, Any>> {
        // The params are built only after saveTags completes, from the selections at that moment.
        return repository
            .saveTags(mapTags(tagFeedList))
            .toSingle { AnalyticsEvent.PERSONALIZED_FEED_SUCCESS.singleParam(buildAnalyticsParams()) }
    }

    /**
     * An unknown id changes nothing and the Completable still completes; the returned true is
     * discarded.
     */
    override fun toggleTag(isChecked: Boolean, id: String): Completable = Completable
        .fromCallable {
            tagFeedList.filterIsInstance<SelectableItem>().find { it.id == id }?.selected = isChecked
            return@fromCallable true
        }

    override fun observeShowPersonalizedFeed(): Single<Boolean> =
        repository.observeShowPersonalizedFeed()

    override fun disablePersonalizedFeed(): Completable = repository.disablePersonalizedFeed()

    /**
     * Reads the locally stored tags, not tagFeedList, and keeps only mapped entries that are
     * selected.
     */
    override fun getTagTypes(): Single<List<SelectableItem>> = repository
        .getLocalTags()
        .map { tagMapper.mapList(it).filterNotNull().filter { it.selected } }

    override fun getFeedItems(): Single<List<Any>> = repository
        .getMergedTags()
        .map(::updateTagFeedList)

    private fun updateTagFeedList(entity: List<Any>): List<Any> {
        tagFeedList.clear()
        tagFeedList.addAll(tagMapper.mapList(entity.filterIsInstance<entity.Tag>()).filterNotNull())
        tagFeedList.add(0, PersonalizedHeaderModel())

        // Example: mapped tags [P, C1, C2, L] become [Header, P, C1, C2, L] after the header
        // insert; the first club sits at 2, so the clubs title goes there.
        val clubIndex = tagFeedList.firstOrNull { it is TagFeedClub }.let {
            if (it == null) return@let null

            tagFeedList.indexOf(it)
        }

        if (clubIndex != null) tagFeedList.add(clubIndex, FeedTitleModel(FeedStrings.CLUBS_TITLE))

        // Looked up after the clubs title is inserted, so the index already accounts for it
        val leagueIndex = tagFeedList.firstOrNull { it is PersonalizedLeagueItem}.let {
            if (it == null) return@let null

            tagFeedList.indexOf(it)
        }

        // The league then sits at 5, giving [Header, P, ClubsTitle, C1, C2, LeaguesTitle, L]; a
        // type with no items gets no title.
        if (leagueIndex != null) tagFeedList.add(leagueIndex, FeedTitleModel(FeedStrings.LEAGUES_TITLE))

        return tagFeedList
    }

    private fun buildAnalyticsParams(): MutableMap<String, Any> {
        return HashMap<String, Any>().also {
            it["uncategorized"] = tagFeedList
                .filterIsInstance<PersonalizedItem>()
                .filter { it.selected }
                .map(PersonalizedItem::id)
            it["clubs"] = tagFeedList
                .filterIsInstance<TagFeedClub>()
                .filter { it.selected }
                .map(TagFeedClub::id)
            it["league"] = tagFeedList
                .filterIsInstance<PersonalizedLeagueItem>()
                .filter { it.selected }
                .map(PersonalizedLeagueItem::id)
        }
    }
}
