/*
 * Pairs each app store's package name with a display name, NONE meaning no store.
 */
package etalon.sports.ru.other

enum class AppStore(val packageName: String, val storeName: String) {
    PLAY_STORE("com.android.vending", "Google Play"),
    APP_GALLERY("com.huawei.appmarket", "Huawei"),
    NONE("undefined", "undefined")
}
