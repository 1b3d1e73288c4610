/*
 * Wraps the DocumentListEntity read from the "fetchDocumentsByTag" key; it stays null until set.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

class DocumentsByTagData constructor() {
    @SerializedName("fetchDocumentsByTag")
    var documentsByTag: DocumentListEntity? = null
}
