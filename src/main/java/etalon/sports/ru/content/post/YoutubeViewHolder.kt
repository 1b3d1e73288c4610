/*
 * Shows a YouTube video row that starts as a preview image with a play button and becomes the
 * embedded player on tap. bind stores the item, restores the placeholders, pauses any playing
 * video and loads the preview. A tap hides the placeholders, then either loads the video into an
 * already ready player or initializes the player once and loads it in onReady. Fullscreen and
 * state changes are forwarded to the constructor callbacks.
 */
package etalon.sports.ru.content.post

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.VideoItem
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.content.StringRes
import app.ui.binding.ItemNewsYoutubeBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.substringAfterLastSlash

class YoutubeViewHolder(
    view: View,
    private val onEnterFullScreenListener: (Int, YouTubePlayerView) -> Unit,
    private val onExitFullScreenListener: () -> Unit,
    private val onYoutubeStateListener: (PlayerState) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemNewsYoutubeBinding::bind)

    /**
     * Set by bind and read later by the click path and onReady, so bind must run before any tap.
     */
    private lateinit var item: VideoItem

    /**
     * Stops the player view from being initialized twice when the user taps again before onReady
     * fires.
     */
    private var playerInitialized = false
    /**
     * Non-null once onReady has run; later taps and rebinds reuse this player instead of
     * initializing again.
     */
    private var readyPlayer: YouTubePlayer? = null
    /**
     * Keeps a single fullscreen listener on the view, since the holder is rebound many times.
     */
    private var fullScreenListenerAdded = false

    /**
     * Both placeholders start playback, so the preview image and the play icon act as one tap
     * target.
     */
    init {
        viewBinding.imgPreview.setOnClickListener {
            hidePlaceholders()
        }
        viewBinding.imgPlay.setOnClickListener {
            hidePlaceholders()
        }
    }

    private fun hidePlaceholders() {
        viewBinding.imgPreview.isGone = true
        viewBinding.imgPlay.isGone = true
        addPlayerListener()
    }

    private fun addPlayerListener() {
        // With a ready player, the current item's id is loaded at 0 seconds and the method stops;
        // a null id loads nothing.
        readyPlayer?.let { player ->
            extractVideoId(item)?.let { player.loadVideo(it, 0f) }
            return
        }
        if (playerInitialized) return
        playerInitialized = true
        viewBinding.player.apply {
            initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    readyPlayer = youTubePlayer
                    // Reads item when the callback fires, so a rebind before onReady loads the
                    // newly bound video.
                    extractVideoId(item)?.let {
                        youTubePlayer.loadVideo(it, 0f)
                    }
                }

                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                    onYoutubeStateListener(state)
                }

            }, true)
        }
    }

    /**
     * A null videoUrl yields null, which callers treat as nothing to load or preview.
     */
    private fun extractVideoId(videoItem: VideoItem): String? {
        return videoItem.videoUrl?.substringAfterLastSlash()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(model: VideoItem) {
        item = model

        // Restored on every bind because a recycled holder may still have them hidden from an
        // earlier tap.
        viewBinding.imgPreview.isGone = false
        viewBinding.imgPlay.isGone = false
        // Stops the previous item's playback when the view is reused.
        readyPlayer?.pause()

        if (!fullScreenListenerAdded) viewBinding.player.apply {
            fullScreenListenerAdded = true
            // The served player (11.x) has no native UI controller with a fullscreen button to
            // hide: it shows the iframe's own controls.
            addFullScreenListener(object :
                YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    // adapterPosition is read when fullscreen starts, so it reflects the row's
                    // position at that moment rather than at bind time.
                    onEnterFullScreenListener(adapterPosition, viewBinding.player)
                }

                override fun onYouTubePlayerExitFullScreen() {
                    onExitFullScreenListener()
                }
            })
        }

        extractVideoId(model)?.let { videoId ->
            viewBinding.imgPreview.loadImage(
                viewBinding.root.context.getString(StringRes.YOUTUBE_PREVIEW_URL, videoId)
            )
        }
    }
}
