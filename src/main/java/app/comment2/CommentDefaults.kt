/*
 * Supplies a placeholder UserModel with empty id and name, zero icon resources, no roles, and null
 * avatar and ban.
 */
package app.comment2

import etalon.sports.ru.user.model.UserModel

/**
 * Создание сущностей с параметрами по умолчанию.
 */
internal object CommentDefaults {

    /**
     * Builds a new instance on every call.
     */
    fun getDefaultUser(): UserModel {
        return createDefaultUser()
    }

    /**
     * Базовая модель пользователя.
     */
    private fun createDefaultUser() = UserModel(
        id = "",
        name = "",
        avatarUrl = null,
        banIconRes = 0,
        roleIconRes = 0,
        daysRegistered = 0,
        roles = emptyList(),
        banned = null
    )
}
