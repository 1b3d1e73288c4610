/*
 * Shows a post's like, dislike and comment controls, as NewsStatusViewHolder does but with no
 * share button and a pluralized comments label. Handlers wired once in init read the model saved
 * by bind, so bind must come before any tap; bind restores selection, comments label and likes
 * layout.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.AppImageResources
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.ContentIds
import etalon.sports.ru.content.ContentStringIds
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.ViewIds
import app.ui.binding.ExtendedCardBinding
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.isZero
import reaction.ReactionAction
import reaction.UserReaction

 class ReactionPanelViewHolder( 
    view: View, 
    reactionListener: (
        ReactionAction, 
        ObjectType, 
        String, 
        UserReaction, 
        Int
    ) -> Unit, 
    onOpenCommentList: () -> Unit,
) : RecyclerView.ViewHolder(view) { 

    private val viewBinding by viewBinding(ExtendedCardBinding::bind) 
    /**
     * Assigned in bind; the click listeners dereference it, so a tap before the first bind throws.
     */
    private lateinit var model: PostReactionPanelModel 

    init { 
        viewBinding.apply { 
            imageThree.setOnClickListener {
                // Example: with dislike selected, tapping like sends REVERSE, then like becomes
                // selected and dislike is cleared.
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
                // The icons change right after the callback regardless of what the listener does,
                // and the likes count text stays as bound.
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

            subtitleText.setOnClickListener { 
                onOpenCommentList()
            } 

        } 
    }  

    /**
     * Receives likesCount from bind. At zero the count text is hidden and dislikeIcon's start is
     * tied to likeIcon's end to close the gap; otherwise it sits after likesCountText. The
     * ConstraintSet is cloned from the layout so only that link changes.
     */
    private fun updateCommentsCount(count: Int) { 
        viewBinding.apply { 
            titleText.text = count.toString()
            titleText.isVisible = count != 0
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

    fun bind(model: PostReactionPanelModel) { 
        this.model = model 
        viewBinding.apply { 
            imageThree.isSelected = model.userReaction == UserReaction.LIKE
            imageTwo.isSelected = model.userReaction == UserReaction.DISLIKE
            // 0 shows the no-comments string with commentIcon, 1 to 19 a plural label with
            // commentIcon, 20 and more the same label with contentIconId; negative counts hit no
            // branch and keep the old text.
            when { 
                model.commentsCount.isZero() -> { 
                    subtitleText.text = root.getStringRes(StringRes.noComments)
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(AppImageResources.commentIcon, 0, 0, 0)
                }
                model.commentsCount in ratingRange -> { 
                    // The count is passed both as the quantity that selects the plural form and as
                    // the format argument, so 5 picks the form for 5 and fills it with 5.
                    subtitleText.text = root.context.resources.getQuantityString(
                        ContentStringIds.contentTitleStringId, 
                        model.commentsCount, 
                        model.commentsCount
                    )
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(AppImageResources.commentIcon, 0, 0, 0)
                }
                model.commentsCount >= 20 -> { 
                    subtitleText.text = root.context.resources.getQuantityString(
                        ContentStringIds.contentTitleStringId, 
                        model.commentsCount, 
                        model.commentsCount
                    )
                    subtitleText.setCompoundDrawablesWithIntrinsicBounds(ContentIds.contentIconId, 0, 0, 0)
                }
            } 
            updateCommentsCount(model.likesCount)
        } 
    }  

    companion object { 

        /**
         * Its upper bound 19 meets the >= 20 branch, so every positive count lands in exactly one
         * band.
         */
        private val ratingRange = (1..19)
    } 
}
