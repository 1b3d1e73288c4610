/*
 * Parses the mutation text built by AuthApi.googleSignIn with the test backend's GraphQL parser
 * and walks its selection tree. It checks for one googleSignin field with the token and device id
 * as arguments, selecting session and newUser, and under session.user.banned.value an inline
 * fragment for each of the two ban types.
 */
package etalon.sports.ru.auth.api

import backend.FieldSel
import backend.InlineSel
import backend.Parser
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in mutations sent to the server: the provider's token in, the session and user out. */
class AuthApiTest {
    @Test
    fun signInMutationCarriesTheTokenAndSelectsTheSession() {
        // The token holds a quote, so getting it back unchanged as an argument shows it was
        // escaped in the query text and parsed back.
        val operation = Parser(AuthApi.googleSignIn("to\"ken", "device-1")).parse().operation(null)
        assertEquals("mutation", operation.kind)
        val signIn = operation.selections.single() as FieldSel
        assertEquals("googleSignin", signIn.name)
        assertEquals(mapOf("authToken" to "to\"ken", "deviceId" to "device-1"), signIn.args)
        assertEquals(listOf("session", "newUser"), signIn.selections!!.map { (it as FieldSel).name })
        val session = signIn.selections!![0] as FieldSel
        val user = session.selections!!.filterIsInstance<FieldSel>().single { it.name == "user" }
        // Each step uses single, so a missing or repeated field on the way down fails the test.
        val banValue = user.selections!!.filterIsInstance<FieldSel>().single { it.name == "banned" }
            .selections!!.filterIsInstance<FieldSel>().single { it.name == "value" }
        assertEquals(
            listOf("TemporaryUserBan", "PermanentUserBan"),
            banValue.selections!!.map { (it as InlineSel).typeCondition }
        )
    }
}
