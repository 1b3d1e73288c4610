package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.Attrs;

/**
 * Wraps a context with the theme overlay declared in a view's attributes.
 */
public class ThemeOverlayHelper {

    /*
     * Theme attributes to search for a given overlay id.
     */
    private static final int[] themeAttrs = {
            android.R.attr.theme,
            Attrs.theme
    };

    /*
     * Find themeOverlay attributes
     */
    private static final int[] overlayAttrs = {
            Attrs.themeOverlay
    };

    /**
     * Searches given {@link AttributeSet} for some key attributes:
     * <br>
     * Attribute list:
     * 1. android:theme (if present, it wins over the second one)
     * 2. theme (app custom)
     *
     * @param context Context used to read the attributes
     * @param set     Provides possible attribute resources for a theme overlay
     * @return an integer referring to a resource id
     */
    private static int resolveThemeOverlayId(Context context, AttributeSet set) {
        // Index 0 reads android:theme and index 1 the custom theme, in the order of the themeAttrs
        // field that this local shadows.
        TypedArray themeAttrs = context.obtainStyledAttributes(set, ThemeOverlayHelper.themeAttrs);
        int androidTheme = themeAttrs.getResourceId(0, 0);
        int customTheme = themeAttrs.getResourceId(1, 0);
        // The array is recycled once both ids are read and must not be touched afterwards.
        themeAttrs.recycle();

        return androidTheme == 0 ? customTheme : androidTheme;
    }

    /**
     * Returns the theme overlay resource id for the given attributes and styles, or 0 if none is set.
     */
    private static int resolveOverlayAttr(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // Unlike the theme lookup, this one uses the default style attribute and resource, so an
        // overlay can also come from a style.
        TypedArray attrs = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = attrs.getResourceId(0, 0);
        attrs.recycle();
        return overlayId;
    }

    /**
     * Interacts with the context attrs and style attributes to determine if a theme overlay
     * has been specified and merges it with the context if needed.
     *
     * @param context      The base Context that will be merged with the overlay
     * @param set          The AttributeSet from the constructor
     * @param defStyleAttr the default style attribute from the constructor
     * @param defStyleRes  the default style resource id from the constructor
     * @return If a theme overlay has been specified in the AttributeSet then a newly created
     * Context merged with the new theme, otherwise the given context will be
     * returned.
     */
    public static Context wrapWithOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        // A result of 0 means no overlay was declared, and the given context is then returned
        // unchanged.
        int overlayId = resolveOverlayAttr(context, set, defStyleAttr, defStyleRes);

        // If were already using our overlay theme, theres no need to apply again
        boolean usingThisOverlay = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayId;

        if (overlayId != 0 && !usingThisOverlay) {
            // apply the theme declared on the view on top of the overlay, if there is one
            ContextThemeWrapper overlayContext = new ContextThemeWrapper(context, overlayId);
            // Read from the original context and set, and applied after the overlay, so the view's
            // own theme wins over it.
            int androidOverlayId = resolveThemeOverlayId(context, set);
            if (androidOverlayId != 0) {
                // With force set to true, values the overlay already defined are replaced by those
                // of the view's theme.
                overlayContext.getTheme().applyStyle(androidOverlayId, true);
            }
            return overlayContext;
        }

        // context is already set up properly
        return context;
    }
}
