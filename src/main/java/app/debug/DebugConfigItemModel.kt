/*
 * Holds one title and value pair of strings; as a data class it derives equality, hashing and copy
 * from both fields.
 */
package app.debug

data class DebugConfigItemModel(
    val title: String,
    val value: String
)
