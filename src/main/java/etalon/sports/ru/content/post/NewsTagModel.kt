/*
 * Tags shown as chips by NewsTagHolder; empty list by default.
 */
package etalon.sports.ru.content.post

import java.util.Collections
import app.content.model2.TagModel

data class NewsTagModel(val tagList: List<TagModel> = Collections.emptyList())
