/*
 * Lists the sign-in methods, and the presenter shows one confirmation for each value.
 */
package etalon.sports.ru.auth

enum class SignInType {
    EMAIL_LINK,
    PHONE
}
