/*
 * Builds the prompt for one app and language from the full entry list that NewAppSource emits. It
 * first takes the entry whose bundleId equals appName, then picks one text per field for lang.
 */
package etalon.sports.ru.experimental.newapp

import io.reactivex.Single

internal class NewAppInfoLoader(
  private val repository: NewAppSource,
) : NewAppInfoSource {
  override fun getNewAppInfo2(appName: String, lang: String): Single<NewAppInfo> {
    return repository.getNewAppInfo()
      .map { findAppEntity(appName, it) }
      .map { toNewAppInfo(lang, it) }
  }

  private class NotFoundException : Throwable()

  private companion object {
    fun findAppEntity(appName: String, list: List<NewAppInfoEntity>): NewAppInfoEntity {
      // No match throws inside map, so the Single ends with an error; with duplicate bundleIds the
      // first wins.
      return list.find { it.bundleId == appName } ?: throw NotFoundException()
    }

    // Texts without a matching localization become empty strings
    fun toNewAppInfo(lang: String, appInfoEntity: NewAppInfoEntity): NewAppInfo {
      // Matching is exact equality, so "en" does not match "en-US".
      val title = appInfoEntity.titleList.find { it.localization == lang }?.value.orEmpty()
      val subtitle = appInfoEntity.subtitleList.find { it.localization == lang }?.value.orEmpty()
      val buttonTitle = appInfoEntity.buttonTitleList.find { it.localization == lang }?.value.orEmpty()
      return NewAppInfo(
        appInfoEntity.bundleId,
        title,
        subtitle,
        buttonTitle,
        appInfoEntity.isOptional,
        appInfoEntity.link,
      )
    }
  }
}
