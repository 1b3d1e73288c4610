/*
 * One page of tag values: a list of ValueEntity together with its PageInfoNew.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.PageInfoNew

data class TagListEntity constructor(
        @SerializedName("list") var list: List<ValueEntity>,
        @SerializedName("pageInfo") var pageInfo: PageInfoNew
)
