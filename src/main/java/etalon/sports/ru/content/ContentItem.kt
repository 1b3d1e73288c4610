/*
 * Describes a feed item read by ContentViewHolder: id, title, photo, link, description blocks,
 * comments and count, lock flag, plus mutable rating and reaction.
 */
package etalon.sports.ru.content

import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoModel
import app.content.model2.BlockModel
import reaction.UserReaction

interface ContentItem {
  val id: String
  val title: String
  val photo: PhotoModel?
  val url: String
  val description: List<BlockModel>
  val comments: List<CommentModel>
  val commentCount: Int
  var rating: Int
  var reaction: UserReaction
  val isLocked: Boolean
}
