/*
 * Drives a news status card with like, dislike, share and comment controls. Click handlers are
 * wired once per holder in init and read the model stored by bind, so bind must run before any
 * tap. Like and dislike taps pick a ReactionAction from the current selection, report it to
 * reactionListener, then toggle the icons locally. bind restores the selection from the model,
 * sets the comments label and icon by count band, and lays out the likes count.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.ContentIds
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.ViewIds
import app.ui.binding.ExtendedCardBinding
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.isZero
import androidx.constraintlayout.widget.ConstraintSet
import resources.AppImageResources
import reaction.ReactionAction
import reaction.UserReaction

internal class NewsStatusViewHolder( 
    view: View, 
    reactionListener: (
        ReactionAction, 
        ObjectType, 
        String, 
        UserReaction, 
        Int
    ) -> Unit, 
    onShareListener: (
        String, 
        String, 
        String
    ) -> Unit, 
    onOpenCommentList: () -> Unit,
) : RecyclerView.ViewHolder(view) { 

    private val viewBinding by viewBinding(ExtendedCardBinding::bind) 
    /**
     * Set only in bind; a tap before the first bind throws because the lateinit property is still
     * uninitialized.
     */
    private lateinit var model: NewsStatusModel 

    init { 
        viewBinding.apply { 
            imageThree.setOnClickListener {
                // Chosen from the selection before the tap: like already selected sends DELETE,
                // dislike selected sends REVERSE, neither sends RATE.
                val reaction = when {
                    imageThree.isSelected -> ReactionAction.DELETE
                    imageTwo.isSelected -> ReactionAction.REVERSE
                    else -> ReactionAction.RATE
                } 
                reactionListener(
                    reaction, 
                    model.type, 
                    model.id, 
                    UserReaction.LIKE, 
                    1
                ) 
                // Selection flips right after the callback without waiting for any result, and
                // like and dislike never stay selected together; the likes count text is not
                // changed here.
                imageThree.isSelected = imageThree.isSelected.not()
                imageTwo.isSelected = false
            }

            imageTwo.setOnClickListener {
                val reaction = when {
                    imageTwo.isSelected -> ReactionAction.DELETE
                    imageThree.isSelected -> ReactionAction.REVERSE
                    else -> ReactionAction.RATE
                } 
                reactionListener(
                    reaction, 
                    model.type, 
                    model.id, 
                    UserReaction.DISLIKE, 
                    1
                ) 
                imageTwo.isSelected = imageTwo.isSelected.not()
                imageThree.isSelected = false
            }

            imageOne.setOnClickListener { 
                onShareListener(
                    model.id, 
                    model.title.orEmpty(), 
                    model.url.orEmpty()
                ) 
            } 

            subtitleText.setOnClickListener { 
                onOpenCommentList()
            } 

        } 
    }  

    /**
     * bind passes likesCount here. A zero count hides titleText and anchors dislikeIcon's start to
     * likeIcon's end so no gap is left; otherwise dislikeIcon follows likesCountText.
     */
    private fun updateCommentsCount(count: Int) { 
        viewBinding.apply { 
            titleText.text = count.toString()
            titleText.isVisible = count != 0
            // Cloning copies the layout's current constraints so that applyTo changes only the one
            // connection set below.
            ConstraintSet().run { 
                clone(constraintLayout)
                val endView = when { 
                    count.isZero() -> ViewIds.likeIcon 
                    else -> ViewIds.likesCountText 
                } 
                connect(ViewIds.dislikeIcon, ConstraintSet.START, endView, ConstraintSet.END)
                applyTo(constraintLayout) 
            } 
        } 
    }  

    fun bind(model: NewsStatusModel) { 
        this.model = model 
        viewBinding.apply { 
            imageThree.isSelected = model.userReaction == UserReaction.LIKE
            imageTwo.isSelected = model.userReaction == UserReaction.DISLIKE
            // Count bands: 0 shows the no-comments string, 1 to 19 show the number with
            // commentIcon, 20 and up the number with contentIconId; a negative count matches no
            // branch and leaves the previous text and icon.
            when { 
                model.commentsCount.isZero() -> { 
                    subtitleText.text = root.getStringRes(StringRes.noComments)
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(AppImageResources.commentIcon, 0, 0, 0)
                }
                model.commentsCount in ratingRange -> { 
                    subtitleText.text = model.commentsCount.toString()
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(AppImageResources.commentIcon, 0, 0, 0)
                }
                model.commentsCount >= 20 -> { 
                    subtitleText.text = model.commentsCount.toString()
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(ContentIds.contentIconId, 0, 0, 0)
                }
            } 
            updateCommentsCount(model.likesCount)
        } 
    }  

    companion object { 

        private val ratingRange = (1..19)
    } 
}
