/*
 * Row for unknown body items; it shows the inflated placeholder layout unchanged.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.UnknownBodyModel

class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(model: UnknownBodyModel) {

    }
}
