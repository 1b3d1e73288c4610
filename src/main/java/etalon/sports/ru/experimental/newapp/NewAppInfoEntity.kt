/*
 * Gson shape of one app entry in the update feed, each text given as a list of localized variants
 * from which NewAppInfoLoader picks one.
 */
package etalon.sports.ru.experimental.newapp

import com.google.gson.annotations.SerializedName

data class NewAppInfoEntity(
  @SerializedName("bundleId") val bundleId: String,
  @SerializedName("titles") val titleList: List<LocalizedText>,
  @SerializedName("subtitles") val subtitleList: List<LocalizedText>,
  @SerializedName("buttonTitles") val buttonTitleList: List<LocalizedText>,
  @SerializedName("isOptional") val isOptional: Boolean,
  @SerializedName("link") val link: String,
)
