package etalon.sports.ru.experimental.newapp

import io.reactivex.Single

interface NewAppInfoSource {
  /**
   * Emits the info for the entry whose bundleId equals appName, with texts in lang.
   */
  fun getNewAppInfo2(appName: String, lang: String): Single<NewAppInfo>

  /** The presenter's name for the call above. */
  fun getNewAppInfo(appName: String, lang: String): Single<NewAppInfo> = getNewAppInfo2(appName, lang)
}
