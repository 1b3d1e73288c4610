/*
 * Tells updateProgressItem whether the loading indicator goes first or last.
 */
package app.commentlist

enum class ScrollDirection {
    TOP, BOTTOM
}
