/*
 * Adds only the scalar id field to the object builder it is given.
 */
package etalon.sports.ru.content.api.blogs

import me.lazmaid.kraph.Kraph

/**
 * Selects the "id" field.
 */
object IdFieldSelection : (Kraph.FieldBuilder) -> Unit {
    override fun invoke(fieldObject: Kraph.FieldBuilder) {
        fieldObject.field("id")
    }
}
