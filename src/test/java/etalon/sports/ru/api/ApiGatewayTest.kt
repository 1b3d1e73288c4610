package etalon.sports.ru.api

import backend.BackendRule
import etalon.sports.ru.preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.GraphQLBody

/** The app's Retrofit client, as ApiFactory builds it from the preferences, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ApiGatewayTest {
    @get:Rule
    val server = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    private val api get() = ApiFactory.createApi(app, AppPreferences(app))

    @Test
    fun requestReachesTheGatewaySetting() {
        val rooms = api.request(GraphQLBody("{ chatrooms { id title } }")).blockingGet()
            .asJsonObject["data"].asJsonObject["chatrooms"].asJsonArray.map { it.asJsonObject["title"].asString }
        assertEquals(listOf("Spieltag", "Allgemein", "Transfergerüchte"), rooms)
    }

    @Test
    fun sessionTokenSignsTheRequestsIn() {
        val session = api.request(GraphQLBody("mutation { googleSignin(authToken: \"google-kai\", deviceId: \"d1\") { session { token } } }"))
            .blockingGet().asJsonObject["data"].asJsonObject["googleSignin"].asJsonObject["session"].asJsonObject["token"].asString
        var token by AppPreferences(app).stringProperty("session_token", "")
        token = session
        api.request(GraphQLBody("mutation { createComment(comment: {objectId: \"n2\", objectClass: NEWS, text: \"Auswärts ist Pflicht\"}) { id } }")).blockingGet()
        val first = api.request(GraphQLBody("{ comments(objectClass: NEWS, objectId: \"n2\", sort: NEWEST) { list { text user { name } } } }")).blockingGet()
            .asJsonObject["data"].asJsonObject["comments"].asJsonObject["list"].asJsonArray[0].asJsonObject
        assertEquals("Auswärts ist Pflicht", first["text"].asString)
        assertEquals("Kai Wolf", first["user"].asJsonObject["name"].asString)
    }
}
