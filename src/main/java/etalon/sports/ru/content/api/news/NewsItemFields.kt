package etalon.sports.ru.content.api.news

import me.lazmaid.kraph.Kraph

// Selects id, name, logo, kit and the last five results of an item
internal val NewsItemFields: Kraph.FieldBuilder.() -> Unit = {
    field("id")
    field("name")
    fieldObject("logo") { field("main") }
    fieldObject("kit") { field("ID") }
    fieldObject("lastFive") { field("pointsDiff") }
}
