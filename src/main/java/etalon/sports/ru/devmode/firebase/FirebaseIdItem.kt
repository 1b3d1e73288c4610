/*
 * Holds the ID string that the row displays and passes to the copy callback.
 */
package etalon.sports.ru.devmode.firebase

class FirebaseIdItem(
    val id: String
)
