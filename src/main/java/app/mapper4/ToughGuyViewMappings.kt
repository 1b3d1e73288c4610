/*
 * Creates a ToughGuyViewModel with the entity's red and yellow card counts copied unchanged.
 */
package app.mapper4

import entity.ToughGuy
import model.ToughGuyViewModel

internal object ToughGuyViewMappings {

    fun map(toughGuy: ToughGuy): ToughGuyViewModel {
        return ToughGuyViewModel(
            red = toughGuy.red,
            yellow = toughGuy.yellow,
        )
    }
}
