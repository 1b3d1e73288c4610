package etalon.sports.ru.auth.api

import n2.c_2
import app.auth.model.SessionResponse

/**
 * Property names match the mutation fields in AuthApi; a field not present in the response stays
 * null.
 */
class SignInPayload(@c_2("facebookSignin") val facebookSignin: SessionResponse? = null,
                    @c_2("googleSignin") val googleSignin: SessionResponse? = null,
                    @c_2("firebaseSignin") val firebaseSignin: SessionResponse? = null)
