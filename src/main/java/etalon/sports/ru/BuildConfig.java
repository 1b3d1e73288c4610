package etalon.sports.ru;

/** What the Android build would generate: the app's version, as the manifest states it. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "etalon.sports.ru";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "3.3.2";
    public static final String APP_NAME = "Club News";
}
