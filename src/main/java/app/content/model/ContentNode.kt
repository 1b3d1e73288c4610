/*
 * Sealed root of inline nodes such as text and links, so a when over it can be exhaustive.
 */
package app.content.model

sealed class ContentNode
