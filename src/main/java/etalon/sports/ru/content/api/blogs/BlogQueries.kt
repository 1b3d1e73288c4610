/*
 * Builds reusable Kraph field-selection lambdas that state which GraphQL fields are requested for
 * blog content blocks, authors, teams and clubs. Each selector is an extension lambda on
 * Kraph.FieldBuilder, so a caller applies it inside the matching fieldObject to nest the
 * selection. Selectors also nest one another: paragraphs and lists reuse the text-format and link
 * selectors, and the link-image selector reuses the image-with-text selector. The object holds
 * only these constant lambdas, so they can be applied in any order and any number of times.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

internal object BlogQueries {

    private val textFormatSelector: Kraph.FieldBuilder.() -> Unit = {
        field("text")
        fieldObject("format") {
            field("bold")
            field("italic")
            field("color")
        }
    }

    private val textLinkSelector: Kraph.FieldBuilder.() -> Unit = {
        field("text")
        field("href")
    }

    val paragraphSelector: Kraph.FieldBuilder.() -> Unit = {
        fieldObject("elements") {
            field("type")
            field("raw")
            fieldObject("value") {
                // Each "... on" name is passed with null arguments as a plain field name, so a
                // value gets text and format fields when it is a BodyText and text and href when
                // it is a BodyLink.
                fieldObject("... on BodyText", null, textFormatSelector)
                fieldObject("... on BodyLink", null, textLinkSelector)
            }
        }
    }

    val headerSelector: Kraph.FieldBuilder.() -> Unit = {
        field("text")
        field("level")
    }

    val sizeSelector: Kraph.FieldBuilder.() -> Unit = {
        field("size")
    }

    val listSelector: Kraph.FieldBuilder.() -> Unit = {
        field("type")
        field("style")
        fieldObject("items") {
            // List items repeat the paragraph element selection inline instead of reusing
            // paragraphSelector, so any change to element fields must be made in both places.
            fieldObject("elements") {
                field("type")
                field("raw")
                fieldObject("value") {
                    fieldObject("... on BodyText", null, textFormatSelector)
                    fieldObject("... on BodyLink", null, textLinkSelector)
                }
            }
        }
    }

    val imageWithTextSelector: Kraph.FieldBuilder.() -> Unit = {
        field("source")
        field("width")
        field("height")
        field("text")
    }

    val pollSelector: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        field("ctime")
        field("title")
        fieldObject("options") {
            // Passing this hands the nested builder to the shared helper, so the options and
            // votedOption selections request the same five fields.
            addOptionFields(this)
        }
        fieldObject("voteInfo") {
            fieldObject("votedOption") {
                addOptionFields(this)
            }
        }
    }

    val linkSelector: Kraph.FieldBuilder.() -> Unit = {
        field("url")
    }

    val urlSelector: Kraph.FieldBuilder.() -> Unit = {
        field("url")
    }

    val imageSelector: Kraph.FieldBuilder.() -> Unit = {
        field("source")
        field("width")
        field("height")
    }

    val thumbnailSelector: Kraph.FieldBuilder.() -> Unit = {
        field("source")
        field("width")
        field("height")
    }

    val linkImageSelector: Kraph.FieldBuilder.() -> Unit = {
        field("href")
        fieldObject("image", null, imageWithTextSelector)
    }

    val authorSelector: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        fieldObject("avatar") {
            field("main")
        }
        field("name")
        field("lastName")
    }

    val teamSelector: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        fieldObject("logo") {
            field("main")
        }
        fieldObject("kit") {
            field("main")
        }
    }

    val clubSelector: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        fieldObject("logo") {
            field("main")
        }
    }

    // Fields shared by a poll's options and the option the user voted for
    private fun addOptionFields(builder: Kraph.FieldBuilder) = with(builder) {
        field("id")
        field("text")
        field("votesCount")
        field("order")
        field("percents")
    }
}
