package etalon.sports.ru.feed.new_.ui

import android.content.Intent
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.content.model.PhotoLabelModel

// The screens the feed tabs open, under the names the tabs call, and the router's members that open them.

internal fun ScreenIntentFactory.getCommentsIntent(type: ObjectType, objectId: String): Intent = getCommentScreenIntent(type, objectId)

internal fun ScreenIntentFactory.getPaidSubscriptionIntent(): Intent = getTransfersIntent()

internal fun ScreenIntentFactory.getUserBanIntent(userId: String): Intent = getArticleIntent(userId)

internal fun ScreenIntentFactory.getUserProfileIntent(userId: String): Intent = getVideoIntent(userId)

internal fun ScreenIntentFactory.getAuthIntent(): Intent = getFeedIntent()

/** A news item: the news screen, with its photo and label shown on top. */
internal fun ScreenIntentFactory.openPhotoLabel(objectId: String, model: PhotoLabelModel): Intent = getLinkIntent(objectId, model)

internal fun ScreenIntentFactory.getPhotoIntent(id: String, model: PhotoLabelModel): Intent = getLinkIntent(id, model)

internal fun ScreenIntentFactory.contentIntent(id: String, model: PhotoLabelModel): Intent = getLinkIntent(id, model)

/** A blog post: the blog post screen. */
internal fun ScreenIntentFactory.getContentIntent(id: String): Intent = getPersonIntent(id)

internal fun AnalyticsEvent.withParam(value: Any?): Map<String, Any> = singleParam(value ?: "")

internal fun AnalyticsEvent.withParams(first: Any, second: Any): Map<String, Any> = pairParams(first, second)
