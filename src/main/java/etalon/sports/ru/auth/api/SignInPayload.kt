/*
 * Gson target for a sign-in response: each field is keyed by one mutation name, and a field
 * missing from the JSON stays null.
 */
package etalon.sports.ru.auth.api

import com.google.gson.annotations.SerializedName
import app.auth.model.SessionResponse

class SignInPayload(@SerializedName("facebookSignin") val facebookSignin: SessionResponse? = null,
                    @SerializedName("googleSignin") val googleSignin: SessionResponse? = null,
                    @SerializedName("firebaseSignin") val firebaseSignin: SessionResponse? = null)
