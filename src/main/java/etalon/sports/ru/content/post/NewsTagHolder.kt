/*
 * Fills a chip group with one chip per tag and loads a circle-cropped icon for each chip with
 * Glide. The icon URL depends on the class of the tag value: the player avatar, the tournament
 * logo, or for teams a logo or kit image chosen by a remote-config flag. A chip click reports the
 * tag's id, title, type and value to the constructor's listener.
 */
package etalon.sports.ru.content.post

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import app.ui.binding.ChipScrollBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.ColorRes
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.extension.circleCropOptions
import app.content.model2.EmptyElementModel
import app.content.model2.BlockBody
import app.content.model2.TagModel
import app.content.model2.TagPlayerModel
import app.content.model2.TagTeamModel
import app.content.model2.TagTournamentModel

class NewsTagHolder(
    view: View,
    private val tagClickListener: (String, String, TagTypeEnum, BlockBody) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ChipScrollBinding by viewBinding(TagBindingFactory)

    fun bind(model: NewsTagModel) {
        for (tag in model.tagList) {
            val chip = Chip(viewBinding.root.context).also {
                // Players are labelled by last name unless it is empty
                val title = when (val tagValue = tag.tagValue) {
                    is TagPlayerModel -> tagValue.lastName.takeIf { name -> name.isNotEmpty() } ?: tagValue.name
                    else -> tag.title
                }
                it.text = title
                it.chipBackgroundColor = ContextCompat.getColorStateList(it.context, ColorRes.chipBackground)
                // The icon appears later, set by ChipIconTarget only when Glide delivers a
                // drawable.
                it.loadIcon(iconUrl(tag))
                // The lambda captures this loop's tag, so each chip reports its own tag.
                it.setOnClickListener { onTagClick(tag, it) }
            }
            viewBinding.chipGroup.addView(chip)
        }
    }

    /**
     * bind only appends chips, so chips from an earlier bind stay until this removes every child
     * of the group.
     */
    fun clear() {
        viewBinding.chipGroup.removeAllViews()
    }

    private fun onTagClick(tag: TagModel, view: View) {
        // A tag without a value is reported with a new EmptyElementModel, so the listener always
        // receives a non-null BlockBody.
        tagClickListener(tag.id, tag.title, tag.type, tag.tagValue ?: EmptyElementModel())
    }

    private object TagBindingFactory : (RecyclerView.ViewHolder) -> ChipScrollBinding by { viewHolder ->
        ChipScrollBinding.bind(viewHolder.itemView)
    }

    /**
     * Gives null for any other or missing tag value, and that null is passed to Glide as the
     * model.
     */
    private fun iconUrl(tag: TagModel) = when (val tagValue = tag.tagValue) {
        is TagPlayerModel -> tagValue.avatar.url
        is TagTeamModel -> tagValue.pickLabel(RemoteConfigManager.isCommentsEnabled)
        is TagTournamentModel -> tagValue.logo.url
        else -> null
    }

    /**
     * Example: with the flag true a team chip shows logo.url; with it false it shows kit.url.
     */
    private fun TagTeamModel.pickLabel(showLogo: Boolean) = if (showLogo) logo.url else kit.url

    private fun Chip.loadIcon(url: String?) {
        Glide.with(this)
            .asDrawable()
            .load(url)
            .apply(circleCropOptions)
            .into(ChipIconTarget(this))
    }

    /**
     * Puts the loaded drawable on the chip as its icon.
     */
    private class ChipIconTarget(private val chip: Chip) : CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            chip.chipIcon = resource
        }

        /**
         * Clearing the request leaves the chip's current icon in place.
         */
        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }
}
