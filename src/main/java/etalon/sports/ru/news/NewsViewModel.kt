/*
 * Loads one news entry by id and posts poll votes, each through a MutableLiveData input that
 * Transformations.switchMap turns into a repository LiveData. requestNews only pushes an id that
 * differs from the current one. refreshNews always pushes and sets the isRefresh flag, which the
 * load passes to the repository. The mapper methods convert results into NewsItem and
 * PollOptionModel.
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
import app.article.mapping.ArticleMapper
import app.article.mapping.OptionMapper
import app.content.model2.NewsItem
import app.content.model2.PollOptionModel

class NewsViewModel(
    private val newsRepository: NewsRepository,
    private val newsMapper: ArticleMapper,
    private val pollOptionMapper: OptionMapper
) : ViewModel() {
    /**
     * Read by loadNewsById when the load runs, not captured when the id is set. It stays true
     * after a refresh until requestNews pushes a different id.
     */
    private var isRefresh: Boolean = false
    private val newsIdInput: MutableLiveData<String> = MutableLiveData<String>()
    private val voteInput: MutableLiveData<VoteData> = MutableLiveData<VoteData>()
    private val newsResult: LiveData<Resource<NewsEntity?>>
    private val voteResult: LiveData<Resource<PollOptionEntity?>>

    init {
        this.newsResult = Transformations.switchMap<String, Resource<NewsEntity?>>(
            this.newsIdInput,
            { loadNewsById(this, it) }
        )
        this.voteResult = Transformations.switchMap<VoteData, Resource<PollOptionEntity?>>(
            this.voteInput,
            { loadVote(this, it) }
        )
    }

    companion object {
        /**
         * A null id yields NullableLiveData and never reaches the repository.
         */
        private fun loadNewsById(viewModel: NewsViewModel, newsId: String?): LiveData<Resource<NewsEntity?>> {
            if (newsId == null) {
                return NullableLiveData.create()
            }
            return viewModel.newsRepository.loadNewsBySeoId(newsId, viewModel.isRefresh)
        }

        private fun loadVote(
            viewModel: NewsViewModel,
            vote: VoteData?
        ): LiveData<Resource<PollOptionEntity?>> {
            if (vote == null) {
                return NullableLiveData.create()
            }
            return viewModel.newsRepository.voteInPoll(vote.newsId, vote.pollId, vote.optionId)
        }
    }

    fun requestNews(inputNewsId: String) {
        // Example: requestNews("a") loads "a" with isRefresh false, and a second requestNews("a")
        // does nothing. refreshNews("a") then reloads with true, and requestNews("b") sets it back
        // to false.
        if (this.newsIdInput.value == null || this.newsIdInput.value != inputNewsId) {
            this.isRefresh = false
            this.newsIdInput.value = inputNewsId
        }
    }

    fun getNewsResult(): LiveData<Resource<NewsEntity?>> {
        return this.newsResult
    }

    fun getVoteResult(): LiveData<Resource<PollOptionEntity?>> {
        return this.voteResult
    }

    fun toNewsItem(entity: NewsEntity): NewsItem {
        return this.newsMapper.mapNotNull(entity)
    }

    fun toPollOption(entity: PollOptionEntity): PollOptionModel {
        return this.pollOptionMapper.mapNotNull(entity)
    }

    /**
     * Pushes even an unchanged id, so switchMap reruns loadNewsById and the repository receives
     * isRefresh true.
     */
    fun refreshNews(inputNewsId: String) {
        this.isRefresh = true
        this.newsIdInput.value = inputNewsId
    }

    /**
     * Every call reaches loadVote, including a repeat of the same VoteData.
     */
    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        this.voteInput.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    data class VoteData(val newsId: String, val pollId: String, val optionId: String)
}
