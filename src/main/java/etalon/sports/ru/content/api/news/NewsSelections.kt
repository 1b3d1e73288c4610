/*
 * Holds reusable GraphQL field selections for news content as lambdas with a Kraph.FieldBuilder
 * receiver. A caller passes one as the builder of a fieldObject block, and its fields are added
 * under that object. Larger selections reuse smaller ones: the element and list shapes embed the
 * text and link selections as inline fragments, linkWithImageSelection nests
 * imageCaptionSelection, and both poll option objects share applyOptionFields.
 */
package etalon.sports.ru.content.api.news

import me.lazmaid.kraph.Kraph

// Reusable GraphQL field selections for news content, built with Kraph.
internal object NewsSelections {
    /**
     * Used only inside the value fragments of elementsBlockSelection and listSelection;
     * linkTextSelection is the same shape plus href.
     */
    private val textBlockSelection: Kraph.FieldBuilder.() -> Unit = {
        field("text")
        fieldObject("format") {
            field("bold")
            field("italic")
            field("color")
        }
    }

    private val linkTextSelection: Kraph.FieldBuilder.() -> Unit = {
        field("text")
        field("href")
        fieldObject("format") {
            field("bold")
            field("italic")
            field("color")
        }
    }

    val elementsBlockSelection: Kraph.FieldBuilder.() -> Unit = {
        fieldObject("elements") {
            field("type")
            field("raw")
            // Inline fragments for the possible element value types
            fieldObject("value") {
                // The fragment text goes in as the field name, so the query gets an inline
                // fragment for each value type; a value gets only the fields of the branch
                // matching its type.
                fieldObject("... on BodyText", builder = textBlockSelection)
                fieldObject("... on BodyLink", builder = linkTextSelection)
            }
        }
    }

    val headerSelection: Kraph.FieldBuilder.() -> Unit = {
        field("text")
        field("level")
    }

    val sizeSelection: Kraph.FieldBuilder.() -> Unit = {
        field("size")
    }

    val listSelection: Kraph.FieldBuilder.() -> Unit = {
        field("type")
        field("style")
        fieldObject("items") {
            // Repeats the elements/value shape of elementsBlockSelection, one level deeper under
            // items, so a change to one shape should be mirrored in the other.
            fieldObject("elements") {
                field("type")
                field("raw")
                fieldObject("value") {
                    fieldObject("... on BodyText", builder = textBlockSelection)
                    fieldObject("... on BodyLink", builder = linkTextSelection)
                }
            }
        }
    }

    val imageCaptionSelection: Kraph.FieldBuilder.() -> Unit = {
        field("source")
        field("width")
        field("height")
        field("text")
    }

    val pollSelection: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        field("ctime")
        field("title")
        fieldObject("options") { applyOptionFields() }
        fieldObject("voteInfo") {
            // Shares applyOptionFields with options, so the voted option has the same five fields
            // as every listed option.
            fieldObject("votedOption") { applyOptionFields() }
        }
    }

    val linkUrlSelection: Kraph.FieldBuilder.() -> Unit = {
        field("url")
    }

    /**
     * Selects the same field as linkUrlSelection, just as imageSelection matches
     * mediaSizeSelection.
     */
    val urlSelection: Kraph.FieldBuilder.() -> Unit = {
        field("url")
    }

    val mediaSizeSelection: Kraph.FieldBuilder.() -> Unit = {
        field("source")
        field("width")
        field("height")
    }

    val imageSelection: Kraph.FieldBuilder.() -> Unit = {
        field("source")
        field("width")
        field("height")
    }

    val linkWithImageSelection: Kraph.FieldBuilder.() -> Unit = {
        field("href")
        fieldObject("image", builder = imageCaptionSelection)
    }

    val authorSelection: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        fieldObject("avatar") { field("main") }
        field("name")
        field("lastName")
    }

    val teamSelection: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        field("name")
        fieldObject("logo") { field("main") }
        fieldObject("kit") { field("main") }
    }

    val competitorSelection: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        fieldObject("logo") { field("main") }
    }

    // Fields of a single poll option
    private fun Kraph.FieldBuilder.applyOptionFields() {
        // As a FieldBuilder extension, it adds these fields to whichever fieldObject block calls
        // it.
        field("id")
        field("text")
        field("votesCount")
        field("order")
        field("percents")
    }
}
