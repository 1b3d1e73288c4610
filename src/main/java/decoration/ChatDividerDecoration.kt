package decoration

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The thin line between the rows of the chat room list. */
class ChatDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
