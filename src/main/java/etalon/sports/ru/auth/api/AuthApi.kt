/*
 * Builds GraphQL mutation strings with the Kraph DSL for three token-based sign-ins and a logout,
 * and returns each as text ready to send. Every sign-in selects the same result: a session with
 * its token and user, plus a newUser flag.
 */
package etalon.sports.ru.auth.api

import etalon.sports.ru.auth.SignInType
import etalon.sports.ru.user.api.UserQuery
import me.lazmaid.kraph.Kraph

object AuthApi {
    fun facebookSignIn(authToken: String, deviceId: String): String {
        return Kraph {
            mutation {
                fieldObject("facebookSignin", mapOf(
                        "authToken" to authToken,
                        "deviceId" to deviceId
                )) {
                    fieldObject("session") {
                        field("token")
                        fieldObject("user") {
                            // Runs UserQuery's addUserFields inside this user block, so the user
                            // subfields come from that shared definition; changing it changes all
                            // three sign-ins.
                            with(UserQuery) { addUserFields() }
                        }
                    }
                    // This is a sibling of session, not inside it, so the response reports newUser
                    // beside the session object.
                    field("newUser")
                }
            }
        }.toGraphQueryString()
    }

    fun googleSignIn(authToken: String, deviceId: String): String {
        return Kraph {
            mutation {
                fieldObject("googleSignin", mapOf(
                        "authToken" to authToken,
                        "deviceId" to deviceId
                )) {
                    fieldObject("session") {
                        field("token")
                        fieldObject("user") {
                            with(UserQuery) { addUserFields() }
                        }
                    }
                    field("newUser")
                }
            }
        }.toGraphQueryString()
    }

    /**
     * Unlike the other two sign-ins, this sends an idToken and the sign-in type, under the
     * argument key signinType, instead of a device id.
     */
    fun firebaseSignIn(idToken: String, signInType: SignInType): String {
        return Kraph {
            mutation {
                fieldObject("firebaseSignin", mapOf(
                        "idToken" to idToken,
                        "signinType" to signInType
                )) {
                    fieldObject("session") {
                        field("token")
                        fieldObject("user") {
                            with(UserQuery) { addUserFields() }
                        }
                    }
                    field("newUser")
                }
            }
        }.toGraphQueryString()
    }

    /**
     * Takes no arguments; the mutation asks only for a success flag and a message.
     */
    fun logOut(): String {
        return Kraph {
            mutation {
                fieldObject("logOut") {
                    field("success")
                    field("message")
                }
            }
        }.toGraphQueryString()
    }
}
