/*
 * Builds the Retrofit API through ApiFactory from AppPreferences and sends real requests to the
 * backend that BackendRule runs for each test. The tests check three things end to end. A query
 * comes back from the gateway. A signed-in session makes mutations act as that user. A URL
 * returned by an avatar upload becomes the user's avatar.
 */
package etalon.sports.ru.api

import backend.BackendRule
import etalon.sports.ru.preference.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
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
    /**
     * This is a getter, so each access builds a new client from the current preferences.
     */
    private val api get() = ApiFactory.createApi(app, AppPreferences(app))

    @Test
    fun requestReachesTheGatewaySetting() {
        val rooms = api.request(GraphQLBody("{ chatrooms { id title } }")).blockingGet()
            .asJsonObject["data"].asJsonObject["chatrooms"].asJsonArray.map { it.asJsonObject["title"].asString }
        // The three room titles come back in the server's order.
        assertEquals(listOf("Spieltag", "Allgemein", "Transfergerüchte"), rooms)
    }

    @Test
    fun sessionTokenSignsTheRequestsIn() {
        server.signIn("google-kai")
        api.request(GraphQLBody("mutation { createComment(comment: {objectId: \"n2\", objectClass: NEWS, text: \"Auswärts ist Pflicht\"}) { id } }")).blockingGet()
        // The comment is posted as the signed-in account, so the newest comment on n2 is that one
        // and carries that user's name.
        val first = api.request(GraphQLBody("{ comments(objectClass: NEWS, objectId: \"n2\", sort: NEWEST) { list { text user { name } } } }")).blockingGet()
            .asJsonObject["data"].asJsonObject["comments"].asJsonObject["list"].asJsonArray[0].asJsonObject
        assertEquals("Auswärts ist Pflicht", first["text"].asString)
        assertEquals("Kai Wolf", first["user"].asJsonObject["name"].asString)
    }

    @Test
    fun uploadedAvatarBecomesTheUsersAvatar() {
        server.signIn("google-kai")
        // Asks for an upload URL first; uploadAvatar then sends the image to that URL.
        val target = api.request(GraphQLBody("mutation { imageMutations { upload(in: {imageType: AVATAR}) { uploadURL } } }")).blockingGet()
            .asJsonObject["data"].asJsonObject["imageMutations"].asJsonObject["upload"].asJsonObject["uploadURL"].asString
        val image = MultipartBody.Part.createFormData("uploadfile", "avatars.jpg", byteArrayOf(1, 2, 3).toRequestBody("multipart/form-data".toMediaType()))
        val url = api.uploadAvatar(image, target).blockingGet().asJsonObject["data"].asJsonObject["url"].asString
        val avatar = api.request(GraphQLBody("{ currentUser { avatar { main } } }")).blockingGet()
            .asJsonObject["data"].asJsonObject["currentUser"].asJsonObject["avatar"].asJsonObject["main"].asString
        // The URL returned by the upload must equal the main avatar image now read from
        // currentUser.
        assertEquals(url, avatar)
    }
}
