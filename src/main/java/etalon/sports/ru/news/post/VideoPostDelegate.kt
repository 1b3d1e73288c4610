/*
 * Renders VideoItem entries of the news list as YouTube player rows. It creates a
 * YoutubeViewHolder that receives the full-screen and player-state callbacks handed in by
 * FormationModel. It claims a position only when the item there is a VideoItem and binds by
 * passing that item to the holder.
 */
package etalon.sports.ru.news.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.content.model2.VideoItem
import etalon.sports.ru.content.R
import etalon.sports.ru.content.post.YoutubeViewHolder
import etalon.sports.ru.extension.inflate

class VideoPostDelegate(
    private val onEnterFullScreenListener: (index: Int, playerView: YouTubePlayerView) -> Unit,
    private val onExitFullScreenListener: () -> Unit,
    private val onYoutubeStateListener: (state: PlayerConstants.PlayerState) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            YoutubeViewHolder(
                    parent.inflate(R.layout.item_news_post_youtube),
                    onEnterFullScreenListener, onExitFullScreenListener, onYoutubeStateListener,
            )

    override fun isForViewType(items: List<Any>, position: Int) =
            items[position] is VideoItem

    /**
     * Payloads are ignored, so every bind is a full bind. The casts hold because this delegate is
     * asked to bind only positions for which isForViewType returned true.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) { (holder as YoutubeViewHolder).bind(items[position] as VideoItem) }
}
