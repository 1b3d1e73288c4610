package etalon.sports.ru

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches the nullable list and the item writer; a Unit result means nothing is returned.
 */
@Suppress("NAME_SHADOWING", "unused")
internal object RecentEventListWriter :
    Lambda<Unit>(2),
    (List<UserNotificationQuery.ListOfRecentEvent>?, ResponseWriter.ListItemWriter) -> Unit {
    /** Writes each recent event's marshaller as a list item; a null list writes nothing. */
    override fun invoke(
        value: List<UserNotificationQuery.ListOfRecentEvent>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        // forEach keeps list order, so items are written in the same sequence they were received.
        value?.forEach { value1 -> listItemWriter.writeObject(value1.marshaller()) }
    }
}
