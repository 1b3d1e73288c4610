package etalon.sports.ru.content.api.news

import etalon.sports.ru.content.enums.EntityType
import me.lazmaid.kraph.Kraph

internal object NewsQuery {
  class FeedQuerySelection(private val input: HashMap<String, Any>) {

    fun build(schema: Kraph) {
      schema.query {
        fieldObject("feed") {
          // The "newsList: footballNews" name is a GraphQL alias, so the server runs footballNews
          // but returns its result under the key "newsList". Response parsing must read
          // "newsList".
          func("newsList: footballNews", "input", input) {
            fieldObject("list", builder = NestedSelection::nestedFields)
            addPageInfoFields(this)
          }
        }
      }
    }
  }

  class TagQuerySelection(private val id: String, private val source: EntityType) {
    fun build(schema: Kraph) {
      // Only the first document of the tag is requested
      val queryMetaArgs = mapOf("pagination" to mapOf("first" to 1))
      schema.query {
        fieldObject("tagQueries") {
          fieldObject(
            "fetchDocumentsByTag",
            mapOf("id" to id, "queryMetaArgs" to queryMetaArgs, "source" to source)
          ) {
            fieldObject("list") {
              fieldObject("value") {
                // Inline fragment: only documents of type News return their id, and any other
                // document type comes back as an empty value object.
                fieldObject("... on News") {
                  field("id")
                }
              }
            }
          }
        }
      }
    }
  }

  object ByCursorSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.fieldObject("byCursor") {
        field("endCursor")
        field("hasNextPage")
      }
    }
  }


  object ImageSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("url")
      fieldObject.field("width")
      fieldObject.field("height")
    }
  }

  object BodyBlockSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("type")
      fieldObject.field("raw")
      fieldObject.fieldObject("value") {
        // Each block type needs its own inline fragment. A block whose type is not listed here
        // still returns type and raw, but with an empty value.
        fieldObject("... on Poll", builder = NewsSelections.pollSelection)
        fieldObject("... on BodyAd", builder = NewsSelections.sizeSelection)
        fieldObject("... on BodyList", builder = NewsSelections.listSelection)
        fieldObject("... on BodyParagraph", builder = NewsSelections.elementsBlockSelection)
        fieldObject("... on BodySubtitle", builder = NewsSelections.headerSelection)
        fieldObject("... on BodyImage", builder = NewsSelections.imageCaptionSelection)
        fieldObject("... on BodyTwitter", builder = NewsSelections.linkUrlSelection)
        fieldObject("... on BodyInstagram", builder = NewsSelections.urlSelection)
        fieldObject("... on BodyIframe", builder = NewsSelections.mediaSizeSelection)
        fieldObject("... on BodyYoutube", builder = NewsSelections.imageSelection)
        fieldObject("... on BodyLinkedImage", builder = NewsSelections.linkWithImageSelection)
      }
    }
  }

  object BodyBlockShortSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("type")
      fieldObject.field("raw")
      fieldObject.fieldObject("value") {
        // Only polls, lists and paragraphs get a value here. Every other block type returns just
        // type and raw.
        fieldObject("... on Poll", builder = NewsSelections.pollSelection)
        fieldObject("... on BodyList", builder = NewsSelections.listSelection)
        fieldObject("... on BodyParagraph", builder = NewsSelections.elementsBlockSelection)
      }
    }
  }

  object StatSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("id")
      fieldObject.field("title")
      fieldObject.fieldObject("object") {
        field("type")
        fieldObject("value") {
          // Fragment type names are case-sensitive and must match the schema exactly, including
          // the lowercase "stat" prefix.
          fieldObject("... on statPlayer", builder = NewsSelections.authorSelection)
          fieldObject("... on statTeam", builder = NewsSelections.teamSelection)
          fieldObject("... on statTournament", builder = NewsSelections.competitorSelection)
        }
      }
    }
  }

  object MainFieldSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("main")
    }
  }

  object MainFieldSelectionB {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("main")
    }
  }

  object PointsDiffSelection {
    fun build(fieldObject: Kraph.FieldBuilder) {
      fieldObject.field("pointsDiff")
    }
  }
}
