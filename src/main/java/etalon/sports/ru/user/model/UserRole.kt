package etalon.sports.ru.user.model

/**
 * A user's role (its server id), made from the stored UserRole2.
 */
data class UserRole(val id: String)
