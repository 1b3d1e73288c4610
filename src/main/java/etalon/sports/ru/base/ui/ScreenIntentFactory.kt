/*
 * Declares how each app destination is turned into an Intent from the identifiers it needs, such
 * as URLs, api ids or an ObjectType. BaseActivity and BaseFragment get an implementation from Koin
 * and use getFeedIntent when a server call reports the user as unauthenticated. Callers start or
 * forward the returned intents themselves.
 */
package etalon.sports.ru.base.ui

import android.content.Intent
import etalon.sports.ru.ObjectType

interface ScreenIntentFactory {

  /**
   * Defaults declared on this interface apply to every implementation, and Kotlin does not let an
   * override declare its own. Changing a default here therefore changes it for all callers.
   */
  fun getNewsScreenIntent(url: String, preventBack: Boolean = false): Intent
  fun getArticleIntent(url: String): Intent
  fun getMatchScreenIntent(url: String, preventBack: Boolean = false, blogId: String = ""): Intent
  fun getBookmarksIntent(): Intent
  fun getBlogIntent(): Intent
  fun getVideoIntent(url: String): Intent
  fun getSearchResultIntent(query: String): Intent
  fun getTransfersIntent(): Intent
  fun getForwardIntent(intent: Intent): Intent
  /**
   * Only objectType, url and matchId have no default, and matchId must be passed even when it is
   * null. The remaining options can be given by name.
   */
  fun getCommentMiddleScreenIntent(
    objectType: ObjectType,
    url: String,
    matchId: String?,
    anchor: String? = null,
    preventBack: Boolean = false,
    standalone: Boolean = false,
    title: String? = null,
    fullMode: Boolean = false,
    commentRules: String? = null
  ): Intent

  fun getGalleryIntent(url: String): Intent
  fun getFullscreenIntent(matchId: String, seasonId: String?, firstTeamId: String?, lastTeamId: String?): Intent
  fun getPhotoIntent(id: String?, text: String): Intent

  fun getSettingsIntent(): Intent

  fun getChatScreenIntent(tournamentApiId: String, roomId: String? = null): Intent
  fun getCommentScreenIntent(objectType: ObjectType, url: String, anchor: String? = null): Intent
  fun getRatingIntent(): Intent
  fun getSearchIntent(): Intent
  fun getTeamIntent(apiId: String?): Intent
  fun getLoginIntent(): Intent
  fun getMenuIntent(): Intent
  fun getMatchesIntent(refresh: String, dateRange: String): Intent
  fun getTableIntent(apiId: String, seasonApiId: String, showLegends: Boolean): Intent
  fun getTournamentIntent(apiId: String): Intent
  fun getNotificationsIntent(): Intent
  fun getFeedIntent(): Intent
  fun getOfflineIntent(): Intent
  fun getPersonIntent(apiId: String): Intent
  fun getPlayerIntent(apiId: String?): Intent
  fun getClubIntent(apiId: String): Intent
  fun getProfileIntent(userApiId: String, action: String, objectType: String, objectId: String?): Intent
  fun getContactsIntent(): Intent
  fun getAboutIntent(): Intent
  fun getHelpIntent(): Intent
  fun getLinkIntent(type: String, id: Any?): Intent
  fun getShareIntent(global: String, title: String?, sourceView: Any?): Intent
}
