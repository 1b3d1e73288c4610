/*
 * Loads a blog post, deletes a post and submits poll votes, exposing each result as a LiveData
 * stream for the screen. Each public action writes a value into a private trigger, and a switchMap
 * on that trigger turns it into a repository request. The flag isRefresh is shared between
 * loadBlogPost, refreshBlogPost and the blogPost switchMap, which reads it when a new id arrives.
 * The two map methods turn the loaded entities into models.
 */
package etalon.sports.ru.blogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.article.mapping.ExtendedArticleMapper
import app.article.mapping.OptionMapper
import app.content.model.BlogEntity
import app.content.model.BlogPostDetail
import app.content.model.PollOptionEntity
import app.content.model2.BlogModel
import app.content.model2.PollOptionModel
import etalon.sports.ru.NullableLiveData
import etalon.sports.ru.Resource

class BlogPostViewModel(
        private val blogsRepository: BlogsRepository,
        private val blogPostMapper: ExtendedArticleMapper,
        private val pollOptionMapper: OptionMapper) : ViewModel() {

    private val blogPostId = MutableLiveData<String>()
    private val deleteBlogPostId = MutableLiveData<String>()
    private val vote = MutableLiveData<VoteData>()

    /**
     * Must be set before blogPostId changes, because the switchMap reads it at that point to
     * choose between a cached load and a refresh.
     */
    private var isRefresh = false

    val blogPost: LiveData<Resource<BlogEntity>>
    val deleteBlogPostResult: LiveData<Resource<BlogPostDetail?>>
    val voteResult: LiveData<Resource<PollOptionEntity?>>

    init {
        // When a new id arrives, switchMap drops the earlier repository LiveData, so observers see
        // only the latest id's result.
        blogPost = Transformations.switchMap(blogPostId) { blogPostId ->
            if (blogPostId == null) {
                NullableLiveData.create()
            } else {
                blogsRepository.getBlogPost(blogPostId, isRefresh)
            }
        }

        deleteBlogPostResult = Transformations.switchMap(deleteBlogPostId){ blogPostId ->
            if (blogPostId == null) {
                NullableLiveData.create()
            } else {
                blogsRepository.getBlogPostDetails(blogPostId)
            }
        }

        voteResult = Transformations.switchMap(vote) { vote ->
            if (vote == null) {
                NullableLiveData.create()
            } else {
                blogsRepository.getPollVoteResult(
                        vote.newsId,
                        vote.pollId,
                        vote.optionId)
            }
        }
    }

    fun deleteBlogPost(inputBlogPostId: String) {
        deleteBlogPostId.value = inputBlogPostId
    }

    fun loadBlogPost(inputBlogPostId: String) {
        // Calling this again with the current id does nothing, so load("5") followed by load("5")
        // makes one request.
        if (blogPostId.value == null || blogPostId.value != inputBlogPostId) {
            isRefresh = false
            blogPostId.value = inputBlogPostId
        }
    }

    fun mapBlogPost(entity: BlogEntity): BlogModel = blogPostMapper.mapNotNull(entity)

    fun mapPollOption(entity: PollOptionEntity): PollOptionModel = pollOptionMapper.mapNotNull(entity)

    fun refreshBlogPost(inputNewsId: String) {
        // Assigns the id even when it is unchanged, so the same post is fetched again with
        // isRefresh true.
        isRefresh = true
        blogPostId.value = inputNewsId
    }

    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        vote.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    data class VoteData(val newsId: String, val pollId: String, val optionId: String)
}
