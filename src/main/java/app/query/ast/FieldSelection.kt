/*
 * A kraph Field that takes NamedArguments, so its arguments print as one object under a given
 * name.
 */
package app.query.ast

import me.lazmaid.kraph.lang.Field
import me.lazmaid.kraph.lang.SelectionSet

class FieldSelection(
        name: String,
        arguments: NamedArguments,
        selectionSet: SelectionSet
) : Field(name, arguments, selectionSet)
