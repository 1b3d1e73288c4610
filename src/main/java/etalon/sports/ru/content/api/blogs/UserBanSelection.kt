/*
 * Builds the Kraph selection for a user ban: its type plus a value object whose fields depend on
 * the concrete ban type, with until for a temporary ban and type for a permanent one.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph.FieldBuilder

internal val UserBanSelection: FieldBuilder.() -> Unit = {
    defineUserBanFields()
}

private fun FieldBuilder.defineUserBanFields() {
    // This outer type is separate from the type selected inside the PermanentUserBan fragment.
    field("type")
    fieldObject("value", builder = BanTypeSelection)
}

private val BanTypeSelection: FieldBuilder.() -> Unit = {
    defineBanTypeFields()
}

// Inline fragments select the fields of each concrete ban type.
private fun FieldBuilder.defineBanTypeFields() {
    field("... on TemporaryUserBan", builder = UntilQuery)
    field("... on PermanentUserBan", builder = TypeQuery)
}

private val UntilQuery: FieldBuilder.() -> Unit = {
    defineUntilField()
}

private fun FieldBuilder.defineUntilField() {
    field("until")
}

private val TypeQuery: FieldBuilder.() -> Unit = {
    defineTypeField()
}

private fun FieldBuilder.defineTypeField() {
    field("type")
}
