/*
 * Exposes the splash screen's layout resource id as a constant annotated for layout-resource
 * checks.
 */
package etalon.sports.ru.splash;

import androidx.annotation.LayoutRes;

public final class SplashLayoutRes {
    @LayoutRes
    public static final int layoutId = R.layout.layout_splash;
}
