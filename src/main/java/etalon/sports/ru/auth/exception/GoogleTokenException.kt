package etalon.sports.ru.auth.exception

/**
 * Google sign-in succeeded but no token could be had for the account.
 */
class GoogleTokenException : Exception("No Google token for the signed-in account")
