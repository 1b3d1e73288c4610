package app.query.ast

import me.lazmaid.kraph.lang.d_2
import me.lazmaid.kraph.lang.i_2

class FieldSelection(
        name: String,
        arguments: NamedArguments,
        selectionSet: i_2
) : d_2(name, arguments, selectionSet)
