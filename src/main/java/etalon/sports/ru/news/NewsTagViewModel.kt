/*
 * Drives a tag's news feed. Each input MutableLiveData (tag id, tag plus cursor, vote) is mapped
 * by Transformations.switchMap to a repository LiveData, so setting a new input swaps the observed
 * result to a fresh load. One tag id feeds both the news list and the empty check. The tag source
 * sits in a plain field that every load reads when it runs. The mapper methods turn entities into
 * NewsItem and PollOptionModel for the view.
 */
package etalon.sports.ru.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.content.model.NewsEntity
import app.content.model.PollOptionEntity
import etalon.sports.ru.NullableLiveData
import etalon.sports.ru.Resource
import etalon.sports.ru.content.enums.EntityType
import app.article.mapping.ArticleMapper
import app.article.mapping.OptionMapper
import app.content.model2.NewsItem
import app.content.model2.PollOptionModel

class NewsTagViewModel(
    private val newsRepository: NewsRepository,
    private val pollOptionMapper: OptionMapper,
    private val newsModelDataMapper: ArticleMapper
) : ViewModel() {
    private val voteInput: MutableLiveData<VoteData> = MutableLiveData<VoteData>()
    private val tagIdInput: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * First is the tag id, second the next-page cursor; loadTagNextPage passes them to the
     * repository in that order.
     */
    private val tagCursorInput = MutableLiveData<Pair<String, String>>()
    private val voteResult: LiveData<Resource<PollOptionEntity?>>
    private val newsListByTag: LiveData<Resource<List<NewsEntity>>>
    private val newsListByTagNext: LiveData<Resource<List<NewsEntity>>>
    private val tagEmpty: LiveData<Resource<Boolean>>
    /**
     * Defaults to EntityType.TAG until selectTag replaces it. It is not observable, so changing it
     * alone triggers no reload.
     */
    private var tagSource = EntityType.TAG

    init {
        this.voteResult = Transformations.switchMap<VoteData, Resource<PollOptionEntity?>>(
            this.voteInput,
            { loadVote(this, it) }
        )
        this.newsListByTag = Transformations.switchMap<String, Resource<List<NewsEntity>>>(
            this.tagIdInput,
            { loadNewsByTag(this, it) }
        )
        this.newsListByTagNext = this@NewsTagViewModel.tagCursorInput.let {
            Transformations.switchMap(
                it,
                { pair -> loadTagNextPage(this, pair) }
            )
        }
        // Shares tagIdInput with newsListByTag, so while both results are observed, one selectTag
        // starts both loads.
        this.tagEmpty = Transformations.switchMap<String, Resource<Boolean>>(this.tagIdInput, { loadTagEmpty(this, it) })
    }

    companion object {
        private fun loadTagNextPage(
            viewModel: NewsTagViewModel,
            pair: Pair<String, String>
        ): LiveData<Resource<List<NewsEntity>>> {
            // Uses the current tagSource, the one from the latest selectTag, not one tied to this
            // pair's tag id.
            return viewModel.newsRepository.loadTagNews(
                pair.first,
                pair.second,
                viewModel.tagSource
            )
        }

        private fun loadTagEmpty(viewModel: NewsTagViewModel, id: String): LiveData<Resource<Boolean>> {
            return viewModel.newsRepository.isTagNewsEmpty(
                id,
                viewModel.tagSource
            )
        }

        /**
         * No cursor is passed here, unlike loadTagNextPage.
         */
        private fun loadNewsByTag(viewModel: NewsTagViewModel, id: String): LiveData<Resource<List<NewsEntity>>> {
            return viewModel.newsRepository.loadTagNews(
                id,
                tagSource = viewModel.tagSource
            )
        }

        private fun loadVote(viewModel: NewsTagViewModel, vote: VoteData?): LiveData<Resource<PollOptionEntity?>> {
            // The switchMap input is nullable on LiveData's side. A null vote gets
            // NullableLiveData instead of a repository call.
            if (vote == null) {
                return NullableLiveData.create()
            }
            return viewModel.newsRepository.voteInPoll(vote.newsId, vote.pollId, vote.optionId)
        }
    }

    /**
     * tagSource is not part of the value sent to tagIdInput. The loads read whatever tagSource
     * holds when they run, so it is set before the id is sent.
     */
    fun selectTag(inputTagId: String, inputTagSource: EntityType) {
        this.tagSource = inputTagSource
        this.tagIdInput.value = inputTagId
    }

    fun getNewsListByTagNext(): LiveData<Resource<List<NewsEntity>>> {
        return this.newsListByTagNext
    }

    fun getNewsListByTag(): LiveData<Resource<List<NewsEntity>>> {
        return this.newsListByTag
    }

    fun getVoteResult(): LiveData<Resource<PollOptionEntity?>> {
        return this.voteResult
    }

    fun getTagEmpty(): LiveData<Resource<Boolean>> {
        return this.tagEmpty
    }

    /**
     * Example: requestTagNextPage("t1", "c2") sets the pair ("t1", "c2"), which reaches
     * loadTagNews("t1", "c2", tagSource).
     */
    fun requestTagNextPage(inputTagId: String, inputTagNextCursor: String) {
        this.tagCursorInput.value = inputTagId to inputTagNextCursor
    }

    fun toPollOption(entity: PollOptionEntity): PollOptionModel {
        return this.pollOptionMapper.mapNotNull(entity)
    }

    fun toNewsItems(list: List<NewsEntity>): List<NewsItem> {
        return this.newsModelDataMapper.mapList(list)
    }

    /**
     * Every call sets a new value, so each one reaches loadVote, even when it repeats an equal
     * VoteData.
     */
    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        this.voteInput.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    data class VoteData(val newsId: String, val pollId: String, val optionId: String)
}
