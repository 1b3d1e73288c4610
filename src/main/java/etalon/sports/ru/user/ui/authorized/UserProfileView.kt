/*
 * Contract for the profile screen, which also acts as a DisposableHost. Unlike UserAuthorizedView,
 * none of these methods has a default body, so every implementer must provide all of them.
 */
package etalon.sports.ru.user.ui.authorized

import android.graphics.Bitmap
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.user.model.CountryModel
import etalon.sports.ru.user.model.UserAuthorizedModel
import java.io.File

interface UserProfileView : DisposableHost {

    fun uploadAvatar2(bitmap: Bitmap, cacheDir: File)

    fun setUserId(bio: String?)

    fun setRefreshing(refresh: Boolean)

    fun setCountry(country: CountryModel?)

    fun showUserName(photo: String?)

    fun refreshUser()

    fun getUserAuthorized(): UserAuthorizedModel?

    fun isAuthorized(): Boolean

    fun showMessage(nickname: String?)
}
