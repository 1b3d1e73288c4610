/*
 * Shows a chat message teaser and swaps in a new message with a two-phase animation.
 * animateAndBind first slides the message layout down by its own height. When that ends, it binds
 * the new message and restarts the same animator with ChatInterpolator. The ChatAnimationListener
 * attached then opens the holder to further animations. While canAnimate is false, calls to
 * animateAndBind are dropped, so a message that arrives mid-animation is never shown. A tap
 * anywhere on the row runs the discuss callback.
 */
package etalon.sports.ru.match.item.summary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.match.databinding.ItemMatchSummaryTeaserChatMessageBinding
import interpolators.ChatInterpolator
import mapper.banIconRes
import summary.ChatMessageModel

class TeaserChatMessageHolder(view: View, discussListener: () -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryTeaserChatMessageBinding::bind)

    /**
     * Becomes false when an animation begins, and only ChatAnimationListener sets it back to true,
     * at the end of the second phase.
     */
    private var canAnimate = true

    init {
        // The listener is set once per holder, so the same callback stays in place across rebinds.
        viewBinding.root.setOnClickListener { discussListener() }
    }

    fun animateAndBind(model: ChatMessageModel) {
        if (canAnimate) {
            // The flag is cleared before the animator starts, so repeated calls during either
            // phase return at once.
            canAnimate = false
            // The target translation equals the layout's current height. If the layout has not
            // been measured yet, the height is 0 and the first phase moves nothing.
            ObjectAnimator.ofFloat(
                viewBinding.ltMessage,
                View.TRANSLATION_Y,
                viewBinding.ltMessage.height.toFloat()
            )
                .setDuration(CHAT_ANIMATION_DURATION)
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The listener list is cleared before the animator is reused. If it
                            // were not, this listener would fire again after the second phase,
                            // rebind the data and restart the animation in a loop.
                            animation.removeAllListeners()
                            // The new content is bound between the two phases, while the message
                            // is moved down.
                            bindData(model)
                            animation.interpolator = ChatInterpolator()
                            animation.addListener(ChatAnimationListener(this@TeaserChatMessageHolder))
                            animation.start()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    })
                }
                .start()

        }
    }

    private fun bindData(model: ChatMessageModel) {
        val context = itemView.context
        // Only the view contents are skipped here, and the second phase still runs. That means
        // canAnimate is reset even when the activity is finishing.
        if (isContextAlive(context)) {
            with(viewBinding) {
                // The avatar URL may be null, and the placeholder comes from the user's ban icon
                // resource.
                imgUser.loadCircleImageWithPlaceholder(
                    url = model.user.avatar?.main,
                    placeholder = model.user.banIconRes()
                )

                valueText.text = model.user.name
                labelText.text = model.text
            }
        }
    }

    // Skips binding when the hosting activity is gone or going away
    private fun isContextAlive(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Only an Activity context is checked. Any other non-null context counts as alive.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * This duration applies to both phases, because setDuration stays on the restarted
         * animator, so a full swap takes about 400 ms.
         */
        private const val CHAT_ANIMATION_DURATION = 200L
    }

    /**
     * This listener is attached only for the second phase, and its end callback is the only place
     * that re-enables animation.
     */
    class ChatAnimationListener(private val holder: TeaserChatMessageHolder) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.canAnimate = true
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
}
