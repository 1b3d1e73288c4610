/*
 * Gson-mapped page of documents: the DocumentEntity list plus its PageInfo, compared field by
 * field.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.PageInfo

class DocumentListEntity {
    /**
     * Both properties are lateinit and set only by Gson. If either key is absent, equals, hashCode
     * and toString throw on access.
     */
    @SerializedName("list")
    lateinit var list: List<DocumentEntity>
        private set

    @SerializedName("pageInfo")
    lateinit var pageInfo: PageInfo
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentListEntity) return false
        return list == other.list && pageInfo == other.pageInfo
    }

    /**
     * Combines the hashes as list*31 + pageInfo, matching the fields that equals compares.
     */
    override fun hashCode(): Int = list.hashCode() * 31 + pageInfo.hashCode()

    override fun toString(): String = "DocumentListEntity(list=$list, pageInfo=$pageInfo)"
}
