/*
 * Update prompt data with texts already resolved to one language.
 */
package etalon.sports.ru.experimental.newapp

data class NewAppInfo(
  val bundleId: String,
  val title: String,
  val subtitle: String,
  val buttonTitle: String,
  val isOptional: Boolean,
  val link: String,
)
