package newsapi

import app.content.model.DocumentsByTagData
import com.google.gson.annotations.SerializedName

/**
 * The GraphQL data of the tag requests: tagQueries { fetchDocumentsByTag { list pageInfo } }.
 */
data class TagResponseType(@SerializedName("tagQueries") val feed: DocumentsByTagData? = null)
