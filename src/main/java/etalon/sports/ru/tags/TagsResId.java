/*
 * Exposes one layout resource id, annotated with @LayoutRes, under the field name iconId.
 */
package etalon.sports.ru.tags;

import androidx.annotation.LayoutRes;

public final class TagsResId {
    @LayoutRes
    public static final int iconId = R.layout.fragment_tags;
}
