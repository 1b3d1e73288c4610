/*
 * Tab state where the selected section starts as NEWS and can be reassigned.
 */
package app.content.model2

import etalon.sports.ru.content.enums.SectionType

data class TabsModel(
    val isNeedTopMargin: Boolean = false,
    var selected: SectionType = SectionType.NEWS
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var needsRefresh: Boolean = false
}
