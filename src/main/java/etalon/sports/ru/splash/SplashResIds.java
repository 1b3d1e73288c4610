/*
 * Gathers three view ids used on the splash screen, each annotated with @IdRes so lint checks they
 * are passed where view ids are expected.
 */
package etalon.sports.ru.splash;

import androidx.annotation.IdRes;

public final class SplashResIds {
    @IdRes
    public static final int logoId = R.id.logo_iv;

    @IdRes
    public static final int contentId = R.id.content_view;

    @IdRes
    public static final int backgroundId = R.id.bg_v;
}
